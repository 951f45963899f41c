// Stand-in for the billing client's builder options (the number names the option set; pending purchases are on).
package e1;

public final class z_2 {
    public final int a;

    public z_2(int options) {
        this.a = options;
    }
}
