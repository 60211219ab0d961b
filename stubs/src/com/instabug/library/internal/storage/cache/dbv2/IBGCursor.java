// Stands in for the Instabug SDK internal com.instabug.library.internal.storage.cache.dbv2.IBGCursor
// (com.instabug.library:instabug, not served): the SDK's database cursor, a plain wrapper over the
// cursor a query returns.
package com.instabug.library.internal.storage.cache.dbv2;

import android.database.Cursor;
import android.database.CursorWrapper;

public class IBGCursor extends CursorWrapper {
    public IBGCursor(Cursor cursor) {
        super(cursor);
    }
}
