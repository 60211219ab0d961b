/*
 * On migration failure, deletes every bug from the encrypted bug cache fetched from the service
 * locator at construction time. It then logs the stored exception and reports a non-fatal
 * MigrationInterruptedException built from that exception's message.
 */
package com.instabug.bug.cache.migrationpolicy;

import com.instabug.bug.cache.BugCache;
import com.instabug.bug.di.BugServiceLocator;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.internal.storage.cache.dbv2.migration.MigrationInterruptedException;
import com.instabug.library.util.InstabugSDKLogger;

public class EncryptedDbMigrationFailurePolicy implements MigrationFailurePolicy {

    /**
     * The failure cause, kept so onFailure can log it and pass its message on.
     */
    public final Exception exception;

    public final BugCache bugCache;

    public EncryptedDbMigrationFailurePolicy(Exception exception) {
        this.exception = exception;
        this.bugCache = BugServiceLocator.getEncryptedBugCache();
    }

    @Override
    public void onFailure() {
        bugCache.deleteAll();
        InstabugSDKLogger.e("IBG-BR", "Failed to migrate bugs to encrypted DB, dropping them.", exception);
        IBGDiagnostics.reportNonFatal(
                new MigrationInterruptedException(exception.getMessage()),
                "Failed to migrate bugs to encrypted DB, dropping them."
        );
    }
}
