package com.instabug.library.logging.disklogs;

import com.instabug.apm.ApmSurveyTask;
import com.instabug.library.Instabug;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.internal.resolver.LoggingSettingResolver;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.model.LogEntry;
import com.instabug.library.model.LoggingSettings;

import java.util.concurrent.Executor;

import zendesk.commonui.AlmostRealProgressBar$2;

/**
 * Hands log work to the shared logs executor. Writes go through logWriter, which is dropped while
 * the logging level is 0.
 */
public final class DiskLogsManager {

    public final Executor logsExecutor;
    public LogWriterThread logWriter;
    public final LoggingSettingResolver stateResolver;
    public final FileDiskOperator fileOperator;

    public DiskLogsManager() {
        this.logsExecutor = CoreServiceLocator.getLogsFileExecutor();
        this.logWriter = new LogWriterThread();
        stateResolver = LoggingSettingResolver.getInstance();
        fileOperator = CoreServiceLocator.getFileDiskOperator();
    }

    /**
     * Delegates log writing task to a worker; the log is written unless logging is disabled.
     *
     * @param tag       log tag to be written to the file
     * @param priority  priority of the log message
     * @param msg       log body to be written to the file
     * @param timestamp timestamp of the log to be written to the file.
     */
    public void enqueueLog(String tag, String priority, String msg, long timestamp) {
        // Type 0 is written at any non-zero logging level. That check happens when the task runs,
        // not here.
        LogWriteTask logWriteTask = new LogWriteTask(DiskLogsManager.this, tag, priority, msg, timestamp, 0);
        logsExecutor.execute(logWriteTask);
    }

    /**
     * Delegates log writing task to a worker; the log is written only when the logging level is 2.
     *
     * @param tag       log tag to be written to the file
     * @param priority  priority of the log message
     * @param msg       log body to be written to the file
     * @param timestamp timestamp of the log to be written to the file.
     */
    public void enqueueCrashLog(String tag, String priority, String msg, long timestamp) {
        // Type 1 is written only at logging level 2, so crash logs are skipped at lower levels.
        LogWriteTask crashLogWriteTask = new LogWriteTask(DiskLogsManager.this, tag, priority, msg, timestamp, 1);
        logsExecutor.execute(crashLogWriteTask);
    }

    /**
     * Hands the {@link LogEntry} to a task on the logs executor.
     */
    public void persistEntry(LogEntry entry) {
        final ApmSurveyTask addLogEntryTask = new ApmSurveyTask(
                24,
                DiskLogsManager.this,
                entry
        );
        logsExecutor.execute(addLogEntryTask);
    }

    /**
     * Schedules a task for the given value on the logs executor.
     */
    public void trimOldLogs(long ignoreSentOn) {
        AlmostRealProgressBar$2 trimLogsTask = new AlmostRealProgressBar$2(DiskLogsManager.this, ignoreSentOn, 1);
        logsExecutor.execute(trimLogsTask);
    }

    /**
     * Level 0 stops and discards the writer before clearing files, so tasks still queued find no
     * writer and write nothing.
     */
    public void onLogConfigChanged(LoggingSettings config) {
        if (config.getLevel() == 0) {
            if (logWriter != null) {
                logWriter.interrupt();
                logWriter = null;
            }
            fileOperator.clear();
        } else if (logWriter == null && Instabug.getApplicationContext() != null) {
            logWriter = new LogWriterThread();
        }
        // This runs at every level, so at level 0 the files are cleared twice.
        if (config.shouldClearDiskLogs()) {
            fileOperator.clear();
        }
    }

    public void onSdkVersionChanged(IBGSdkCoreEvent event) {
        // This is an identity check against the singleton event; any other event is ignored.
        if (event == IBGSdkCoreEvent.SdkVersionChanged.INSTANCE) {
            LoggingSettings config = stateResolver.getLoggingSettings();
            if (config != null) {
                config.setSdkVersionChanged(true);
            }
            // Files are cleared even when no logging settings exist yet.
            fileOperator.clear();
        }
    }

}
