package com.jalmevel.android.ui.event_reminder.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Keeps the saved screen's row content lambda as one shared composable instance.
object `ComposableSingletons$EventReminderSavedScreenKt` {
    /**
     * Passing false leaves this lambda untracked; its body is empty, so the row draws nothing and
     * reads no parameters.
     */
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1620625759, false) { _: RowScope, _: Composer, _: Int -> }
            as Function3<RowScope, Composer, Int, Unit>
}
