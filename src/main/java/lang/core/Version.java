/*
 * Represents the fixed version 1.8.22 as one comparable integer, with a single shared instance,
 * CURRENT, created when the class loads.
 */
package lang.core;

import intrinsics.Checks;
import ranges.NumberRange;

public final class Version implements Comparable {
    public static final Version CURRENT = new Version();
    public final int code;

    public Version() {
        // Each component must lie in 0 to 255 so that it fits the byte it is packed into.
        if (!new NumberRange(0, 255, 1).contains(1) || !new NumberRange(0, 255, 1).contains(8) || !new NumberRange(0, 255, 1).contains(22)) {
            throw new IllegalArgumentException("Version components are out of range: 1.8.22");
        }
        // major, minor and patch packed into one int
        this.code = (1 << 16) + (8 << 8) + 22;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Version version = (Version) obj;
        Checks.checkParameter("other", version);
        // Plain subtraction orders the codes without overflow, since 1.8.22 packs to 65536 + 2048
        // + 22 = 67606.
        return this.code - version.code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Version version = obj instanceof Version ? (Version) obj : null;
        return version != null && this.code == version.code;
    }

    @Override
    public final int hashCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return "1.8.22";
    }
}
