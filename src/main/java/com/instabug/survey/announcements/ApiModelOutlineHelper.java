/*
 * Static one-line wrappers over Android framework calls. They set and clear the notification
 * delegate, enable TLS session tickets, read MediaFormat keys with fallback defaults, map
 * inspector properties and bind services on an executor. Each method forwards its arguments and
 * returns the framework result unchanged.
 */
package com.instabug.survey.announcements;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaFormat;
import android.net.ssl.SSLSockets;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

public abstract class ApiModelOutlineHelper {
    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        // Passing null removes any delegate set earlier, for example by
        // setGmsNotificationDelegate.
        notificationManager.setNotificationDelegate(null);
    }

    public static void enableSessionTickets(SSLSocket sSLSocket) {
        // Enables session ticket reuse for this one socket only.
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }

    public static int getEncoderDelay(MediaFormat mediaFormat) {
        // Returns 0 when the format has no encoder delay key.
        return mediaFormat.getInteger(MediaFormat.KEY_ENCODER_DELAY, 0);
    }

    public static int getEncoderPadding(MediaFormat mediaFormat) {
        // Returns 0 when no encoder padding is present.
        return mediaFormat.getInteger(MediaFormat.KEY_ENCODER_PADDING, 0);
    }

    public static float getPixelAspectRatio(MediaFormat mediaFormat) {
        // Falls back to 1.0, meaning square pixels, when the ratio key is absent.
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    public static int getRotationDegrees(MediaFormat mediaFormat) {
        return mediaFormat.getInteger(MediaFormat.KEY_ROTATION, 0);
    }

    public static int getSampleRate(MediaFormat mediaFormat) {
        // Returns -1 when no sample rate is present, a value that no real rate can take.
        return mediaFormat.getInteger("sample-rate", -1);
    }

    public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
        // Returns Long.MAX_VALUE when no subsample offset is set.
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        // Only creates the exception. The caller decides whether to throw it.
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static int mapIconPadding(PropertyMapper propertyMapper, int i) {
        // Registers iconPadding with attribute id i and returns the property id the mapper
        // assigns.
        return propertyMapper.mapInt("iconPadding", i);
    }

    public static void setGmsNotificationDelegate(NotificationManager notificationManager) {
        // Names the Google Play services package as the notification delegate.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static boolean bindServiceWithExecutor(Context context, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        // The framework call puts flags and executor before the connection. It returns whether the
        // bind request was accepted.
        return context.bindService(intent, i, executor, serviceConnection);
    }
}
