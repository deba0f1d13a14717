// Stand-in for the platform's hidden com.android.internal.util.Predicate, which Fresco 0.9.0
// (AndroidPredicates, used by Fresco.initialize) needs and the SDK 35 runtime no longer has.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
