/*
 * Runs on the logs executor to write one entry through the owner's current writer thread, deciding
 * at run time rather than at enqueue time. Both branches drop the entry when the SDK state is
 * DISABLED, when no logging settings are resolved, or when the owner's writer is null, as it is
 * after a level 0 config interrupts it.
 */
package com.instabug.library.logging.disklogs;

import com.instabug.library.InstabugState;
import com.instabug.library.InstabugStateProvider;
import com.instabug.library.model.LoggingSettings;

public final class LogWriteTask implements Runnable {

    public final DiskLogsManager owner;
    public final String tag;
    public final String source;
    public final String message;
    public final long timestamp;
    /**
     * 0 for regular logs; enqueueCrashLog passes 1, which falls to the default branch.
     */
    public final int type;

    public LogWriteTask(DiskLogsManager owner, String tag, String source, String message, long timestamp, int type) {
        this.type = type;
        this.owner = owner;
        this.tag = tag;
        this.source = source;
        this.message = message;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // type 0 writes unless logging is disabled, any other type writes only at logging level 2
        switch (type) {
            case 0: {
                if (InstabugStateProvider.getInstance().getState() == InstabugState.DISABLED) return;
                LoggingSettings config = owner.stateResolver.getLoggingSettings();
                if (config != null && config.getLevel() != 0) {
                    // Reading the field once into a local keeps the null check and the call on the
                    // same writer even if onLogConfigChanged nulls the field meanwhile.
                    LogWriterThread writer = owner.logWriter;
                    if (writer != null) {
                        writer.writeLog(tag, source, message, timestamp);
                    }
                }
            }
            break;
            default: {
                if (InstabugStateProvider.getInstance().getState() == InstabugState.DISABLED) return;
                LoggingSettings config = owner.stateResolver.getLoggingSettings();
                if (config != null && config.getLevel() == 2) {
                    LogWriterThread writer = owner.logWriter;
                    if (writer != null) {
                        writer.writeLog(tag, source, message, timestamp);
                    }
                }
            }
        }

    }
}
