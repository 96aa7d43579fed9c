package stdlib.collections;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/** Kotlin's CollectionsKt.arrayListOf under the name TabFragment uses. */
public final class ChatHost {
    private ChatHost() {
    }

    public static <T> ArrayList<T> toList(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
