package com.jalmevel.android.ui.account

import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import com.jalmevel.android.TestApp.app
import com.jalmevel.android.TestApp.until
import com.jalmevel.android.modules.database.AppDatabase
import java.security.Permission

/**
 * Runs [action], which ends in ApplicationController.restartApp: that deletes the database file and
 * ends the process. Returns the exit statuses asked for. The process stays, and the database is one per
 * JVM: its pool is kept to the one open connection, so later tests still see the tables (a new
 * connection would open an empty file at the deleted path). Turning write-ahead logging off (once a JVM) reopens
 * that connection, which drops the table and triggers Room keeps on it to track changes, so Room sets them up again
 * (else later tests' flows and LiveData never hear of a change).
 */
fun endsTheProcess(action: () -> Unit): List<Int> {
    val db = AppDatabase.getInstance(app).openHelper.writableDatabase
    if (db.isWriteAheadLoggingEnabled) {
        db.disableWriteAheadLogging()
        val tracker = AppDatabase.getInstance(app).invalidationTracker
        InvalidationTracker::class.java.getDeclaredMethod("onAutoCloseCallback").apply { isAccessible = true }.invoke(tracker)
        InvalidationTracker::class.java.getMethod("internalInit\$room_runtime_release", SupportSQLiteDatabase::class.java).invoke(tracker, db)
    }
    val exits = mutableListOf<Int>()
    System.setSecurityManager(object : SecurityManager() {
        override fun checkPermission(perm: Permission) = Unit
        override fun checkExit(status: Int) { exits += status; throw SecurityException("exit") }
    })
    try {
        action()
        runCatching { until("the process's end") { exits.isNotEmpty() } } // the exit throws out of the looper's task
    } finally {
        System.setSecurityManager(null)
    }
    return exits
}
