package lang.sequence;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;
import lang.range.IndexRange;

/**
 * The ranges that delimiters cut a text into, as a Kotlin Sequence.
 */
public class RangeSequence implements Sequence<IndexRange> {

    final List<IndexRange> ranges;

    public RangeSequence(List<IndexRange> ranges) {
        this.ranges = ranges;
    }

    @Override
    public Iterator<IndexRange> iterator() {
        // Each call gives a new iterator over the same list, so the sequence can be walked more
        // than once.
        return ranges.iterator();
    }
}
