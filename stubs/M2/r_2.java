// Stand-in for the billing client's call parameters: h is the product type of a purchases query (kind 3)
// or the purchase token to acknowledge (kind 2).
package M2;

public class r_2 {
    public String h;

    public r_2(int kind) {
    }

    public r_2(r_2 other) {
        this.h = other.h;
    }
}
