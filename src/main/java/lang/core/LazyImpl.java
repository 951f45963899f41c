/*
 * Computes a value on first request and caches it with double-checked locking. A volatile read
 * returns the cached value without locking. Only while value is still the UNINITIALIZED marker
 * does getValue take the lock, check again and run the producer. toString never starts the
 * computation.
 */
package lang.core;

import functions.Producer;
import intrinsics.Checks;

import java.io.Serializable;

public final class LazyImpl implements Serializable {
    public Producer initializer;
    public volatile Object value;
    public final Object lock;

    public final Object getValue() {
        Object current = this.value;
        Marker uninitialized = Marker.UNINITIALIZED;
        if (current != uninitialized) {
            return current;
        }
        synchronized (this.lock) {
            current = this.value;
            if (current == uninitialized) {
                Producer producer = this.initializer;
                Checks.checkNotNull(producer);
                // If invoke throws, value stays the marker and the producer is kept, so the next
                // getValue tries again.
                current = producer.invoke();
                this.value = current;
                // The producer is dropped only after the value is stored; later calls never reach
                // it because value is no longer the marker.
                this.initializer = null;
            }
        }
        return current;
    }

    public final String toString() {
        return this.value != Marker.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public LazyImpl(Producer initializer) {
        this.initializer = initializer;
        this.value = Marker.UNINITIALIZED;
        this.lock = this;
    }
}
