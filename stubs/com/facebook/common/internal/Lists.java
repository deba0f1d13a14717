// Stand-in for com.facebook.common.internal.Lists, which no served Fresco fbcore carries
// (0.9.0 to 1.x have no such class): builds a mutable list from the given elements.
package com.facebook.common.internal;

import java.util.ArrayList;
import java.util.Collections;

public final class Lists {
    private Lists() {
    }

    @SafeVarargs
    public static <E> ArrayList<E> newArrayList(E... elements) {
        ArrayList<E> list = new ArrayList<E>(elements.length);
        Collections.addAll(list, elements);
        return list;
    }
}
