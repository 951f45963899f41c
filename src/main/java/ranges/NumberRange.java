package ranges;

/**
 * Progression from first up to last (inclusive) in steps of step.
 */
public final class NumberRange {
    public final int first;
    public final int last;
    public final int step;

    public NumberRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    // value lies between first and last and is reached from first in whole steps
    public final boolean contains(int value) {
        return this.first <= value && value <= this.last && (value - this.first) % this.step == 0;
    }
}
