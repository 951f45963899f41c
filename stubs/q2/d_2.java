// Stand-in for the rate-prompt library's dialog options: show the neutral (remind me later) button a,
// show the negative (no thanks) button b.
package q2;

public final class d_2 {
    public boolean a, b;
}
