package com.instabug.apm.webview.webview_trace.model

import android.database.Cursor
import com.instabug.library.parse.Parser

internal class WebViewCacheModelParser : Parser<Cursor?, List<WebViewCacheModel>?> {
    /**
     * A null cursor yields null, and a cursor with no rows left yields an empty list. Rows are
     * read from the cursor's current position onward, and the cursor is not closed here.
     */
    override fun parse(input: Cursor?): List<WebViewCacheModel>? = input?.run {
        buildList {
            while (moveToNext()) {
                // A missing column makes getColumnIndexOrThrow throw, and is_full_screen maps to
                // true only when it holds 1.
                add(
                    WebViewCacheModel(
                        url = getString(getColumnIndexOrThrow("url")),
                        startTimeStampMicro = getLong(
                            getColumnIndexOrThrow(
                                "start_timestamp_micro"
                            )
                        ),
                        durationMicro = getLong(getColumnIndexOrThrow("duration_micro")),
                        isFullScreen = getInt(getColumnIndexOrThrow("is_full_screen")) == 1,
                        vitalsJson = getString(getColumnIndexOrThrow("vitals_json"))
                    )
                )
            }
        }
    }
}
