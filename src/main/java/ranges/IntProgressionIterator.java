package ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
public final class IntProgressionIterator extends IntIterator {
    private final int step;
    private final int end;
    private boolean hasMore;
    private int next;

    public IntProgressionIterator(int start, int end, int step) {
        this.step = step;
        this.end = end;
        boolean hasElements = true;
        // A positive step needs start <= end; any other step needs start >= end. Otherwise the
        // progression is empty.
        if (step > 0) {
            hasElements = start <= end;
        } else if (start < end) {
            hasElements = false;
        }
        this.hasMore = hasElements;
        // When empty, next is parked on end, so the first nextInt() call finds hasMore false and throws.
        this.next = !hasElements ? end : start;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        // The value equal to end is returned once and clears hasMore instead of stepping, so next
        // never moves past end.
        if (value == this.end) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else {
            this.next += this.step;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }
}
