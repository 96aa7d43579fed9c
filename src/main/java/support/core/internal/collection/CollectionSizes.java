package support.core.internal.collection;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's collection size helper (kotlin.collections.CollectionsKt) under the name
 * CollectionSizes.
 */
public class CollectionSizes {

    /** The size of a Collection, else the default. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        // A plain Iterable can't be sized without iterating, so it gets defaultSize; a Collection
        // gives its size.
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
