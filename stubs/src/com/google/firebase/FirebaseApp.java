// Stand-in for Firebase's FirebaseApp (firebase-common). The real Firebase SDKs need the project's
// google-services keys and talk to Google's servers at start, so the app's Firebase calls go to these
// stand-ins, which keep what they are given and send nothing.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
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
