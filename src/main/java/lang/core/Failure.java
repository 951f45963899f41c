/*
 * Wraps a Throwable as a failed result. Equality and hashing follow the wrapped exception, and
 * ResultKt.exceptionOrNull unwraps it.
 */
package lang.core;

import intrinsics.Checks;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        Checks.checkParameter("exception", exception);
        this.exception = exception;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof Failure) && Checks.areEqual(this.exception, ((Failure) obj).exception);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
