/*
 * Forwards screen-recording start, clear, delete, file lookup and the enabled check to the
 * InternalAutoScreenRecorderHelper singleton. The helper is fetched afresh on each call, so this
 * class keeps no recording state of its own.
 */
package com.instabug.crash.screenrecording;

import android.net.Uri;

import com.instabug.library.internal.video.InternalAutoScreenRecorderHelper;
import com.instabug.library.internal.video.ScreenRecordingContract;

public class AutoScreenRecorder implements ScreenRecordingContract {

    public static AutoScreenRecorder instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static AutoScreenRecorder getInstance() {
        if (instance == null)
            instance = new AutoScreenRecorder();
        return instance;
    }

    public void start() {
        InternalAutoScreenRecorderHelper.getInstance().start();
    }

    @Override
    public void clear() {
        InternalAutoScreenRecorderHelper.getInstance().clear();
    }

    @Override
    public void delete() {
        InternalAutoScreenRecorderHelper.getInstance().delete();
    }

    @Override
    public Uri getAutoScreenRecordingFileUri() {
        return InternalAutoScreenRecorderHelper.getInstance().getAutoScreenRecordingFileUri();
    }

    @Override
    public boolean isEnabled() {
        return InternalAutoScreenRecorderHelper.getInstance().isEnabled();
    }
}
