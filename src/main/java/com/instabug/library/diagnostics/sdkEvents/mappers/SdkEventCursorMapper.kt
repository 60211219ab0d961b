package com.instabug.library.diagnostics.sdkEvents.mappers

import android.database.Cursor
import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent

internal class SdkEventCursorMapper {

    // Returns null when there is no cursor or it yields no rows; the cursor is always closed.
    fun readEvents(cursor: Cursor?): List<SdkEvent>? {
        if (cursor == null) return null

        val events = mutableListOf<SdkEvent>()
        try {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the query has no key or
                // count column.
                val key = cursor.getString(cursor.getColumnIndexOrThrow("key"))
                val count = cursor.getInt(cursor.getColumnIndexOrThrow("count"))
                events.add(SdkEvent(key, count))
            }

            return events.takeIf { it.isNotEmpty() }
        } finally {
            // Runs on every path, including a throw from a column lookup, so the cursor is never
            // left open.
            cursor.close()
        }
    }
}
