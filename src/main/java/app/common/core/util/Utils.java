package app.common.core.util;

import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class Utils {
    public static Collection<String> listOf(String... items) {
        return CollectionsKt.listOf(items);
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
