package com.google.android.material.chip;

import app.gallery.BaseMediaFragment;
import app.gallery.SelectAllListener;

/**
 * The app's select-all listener (app.gallery.SelectAllListener) under the obfuscated name both
 * grids use; not part of Material.
 */
public final class a extends SelectAllListener {

    public a(int kind, BaseMediaFragment fragment) {
        super(kind, fragment);
    }
}
