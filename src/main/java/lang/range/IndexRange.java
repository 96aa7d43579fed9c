package lang.range;

/**
 * A range of string indexes, first to last inclusive, like Kotlin's IntRange.
 */
public class IndexRange {

    public final int first;
    public final int last;

    public IndexRange(int first, int last) {
        this.first = first;
        // last is inclusive, so an empty range has last = first - 1.
        this.last = last;
    }
}
