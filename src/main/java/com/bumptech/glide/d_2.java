package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewGroupKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/**
 * Kotlin / AndroidX static helpers under the obfuscated name the app calls (not part of Glide):
 * P = listOf, z = lastIndex, w = ViewGroup.children.
 */
public final class d_2 {

    private d_2() {
    }

    public static List P(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static int z(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static Sequence<View> w(ViewGroup viewGroup) {
        return ViewGroupKt.getChildren(viewGroup);
    }
}
