package com.jalmevel.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import io.reactivex.Flowable;

/**
 * The app's granted state of a runtime permission as an Rx stream. The state is read when a
 * subscriber subscribes (the permission dialogs are shown by the screens themselves).
 */
public class RxPermissions {

    private static RxPermissions instance;

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static synchronized RxPermissions get(Context context) {
        if (instance == null) {
            instance = new RxPermissions(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the permission is granted, read at subscription.
     */
    public Flowable<Boolean> observe(String permission) {
        return Flowable.fromCallable(() -> isGranted(permission));
    }

    /**
     * The same state as observe, for the callers that chain it as a stream.
     */
    public Flowable<Boolean> observeStream(String permission) {
        return observe(permission);
    }
}
