/*
 * Holds two values, either of which may be null, with equality and hashing based on both values
 * and a "(first, second)" text form.
 */
package lang.core;

import intrinsics.Checks;

import java.io.Serializable;

public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return Checks.areEqual(this.first, pair.first) && Checks.areEqual(this.second, pair.second);
    }

    public final int hashCode() {
        Object first = this.first;
        int hashCode = first == null ? 0 : first.hashCode();
        Object second = this.second;
        // Combines the two hashes as 31 * h1 + h2, with null counted as 0; hashes 2 and 5 give 67.
        return (hashCode * 31) + (second != null ? second.hashCode() : 0);
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
