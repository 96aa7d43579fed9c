package lang.text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;
import lang.range.IndexRange;
import lang.sequence.RangeSequence;

/**
 * Kotlin's string functions (kotlin.text.StringsKt) under the names the files give them. The
 * trailing int of some is the mask of defaulted arguments that Kotlin passes; the values given
 * are used as they are.
 */
public class StringExtensions {

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        // The mask is not used; every argument is passed as given.
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static String removeSurrounding(String text, CharSequence prefix, CharSequence suffix) {
        return StringsKt.removeSurrounding(text, prefix, suffix);
    }

    /** Parts between the delimiter; limit 0 keeps them all. */
    public static List<String> split(CharSequence text, String delimiter, boolean ignoreCase, int limit) {
        // Kotlin rejects a negative limit with IllegalArgumentException.
        return StringsKt.split(text, new String[]{delimiter}, ignoreCase, limit);
    }

    /**
     * The ranges between the delimiters from startIndex on, as Kotlin cuts them: an empty
     * delimiter cuts between every two characters and at both ends.
     */
    public static RangeSequence rangesDelimitedBy(CharSequence text, String[] delimiters, int startIndex,
                                                  boolean ignoreCase, int limit, int mask) {
        List<IndexRange> ranges = new ArrayList<>();
        int start = startIndex;
        int searchFrom = startIndex;
        while (true) {
            // The search stops once searchFrom passes the end. With limit n, after n - 1 ranges
            // the rest of the text becomes the last range.
            Pair<Integer, String> match = searchFrom > text.length() || (limit > 0 && ranges.size() == limit - 1)
                    ? null : StringsKt.findAnyOf(text, Arrays.asList(delimiters), searchFrom, ignoreCase);
            if (match == null) {
                // The final range runs to the end of the text; a trailing delimiter gives an empty
                // range there.
                ranges.add(new IndexRange(start, text.length() - 1));
                return new RangeSequence(ranges);
            }
            // For example, "a,b" cut by "," from 0 gives (0,0) here, then (2,2) at the end.
            ranges.add(new IndexRange(start, match.getFirst() - 1));
            start = match.getFirst() + match.getSecond().length();
            // An empty delimiter matches at the same index again, so the next search starts one
            // character later.
            searchFrom = start + (match.getSecond().isEmpty() ? 1 : 0);
        }
    }

    public static String substring(String text, IndexRange range) {
        // Adds 1 because last is inclusive; an empty range gives "".
        return text.substring(range.first, range.last + 1);
    }
}
