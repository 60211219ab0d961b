/*
 * Gives a composable the Activity behind the current Compose context, or null when the wrapper
 * chain holds no Activity.
 */
package com.jalmevel.android.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

object ComposeUtils {
    /**
     * Tail recursion follows baseContext through nested wrappers; any context that is neither a
     * wrapper nor an Activity ends the search with null.
     */
    private tailrec fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    @Composable
    fun rememberActivityOrNull(): Activity? {
        val context = LocalContext.current

        return remember(context) {
            findActivity(context)
        }
    }
}
