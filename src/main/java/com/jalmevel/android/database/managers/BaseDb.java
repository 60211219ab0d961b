/*
 * Gives every database manager subclass the StorIO SQLite instance and the Room database held by
 * ApplicationController.instance, read when the subclass is constructed.
 */
package com.jalmevel.android.database.managers;

import com.pushtorefresh.storio3.sqlite.StorIOSQLite;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.TNRoomDatabase;

public abstract class BaseDb {

    public StorIOSQLite database;
    public TNRoomDatabase tnRoomDatabase;

    public BaseDb() {
        database = ApplicationController.instance.getStorIo();
        tnRoomDatabase = ApplicationController.instance.getTnRoomDatabase();
    }
}
