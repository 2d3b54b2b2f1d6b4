/*
 * Stand-in for com.google.firebase.FirebaseApp (Firebase, a Google server SDK that cannot be had
 * here). initializeApp only creates the one default app object; no server is contacted.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }
}
