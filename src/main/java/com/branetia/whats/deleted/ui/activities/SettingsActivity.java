/*
 * Places a SettingsFragment as the whole content view.
 */
package com.branetia.whats.deleted.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.gallery.SettingsFragment;

/**
 * Hosts the settings screen, opened from MainActivity's drawer.
 */
public final class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a rotation or restore, the fragment manager brings back the existing fragment, so
        // adding one here would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment())
                    .commit();
        }
    }
}
