/*
 * Adapts a Sequence for for-each loops: each iterator() call asks the wrapped sequence for a fresh
 * iterator.
 */
package lang.sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * A Kotlin Sequence seen as an Iterable.
 */
public class SequenceIterable<T> implements Iterable<T> {

    final Sequence<T> sequence;

    public SequenceIterable(Sequence<T> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
