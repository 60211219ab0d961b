/*
 * Ends the scan with RESULT_CANCELED and no data intent, then closes the activity.
 */
package com.jalmevel.android.ui.productflow.handwriting

import android.app.Activity

internal fun HandwritingScanActivity.handwritingScanCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
