/*
 * Forwards view clicks to an ImageCropActivity and picks the handler from the classId set at
 * construction.
 */
package com.jalmevel.android.core.utils

import android.view.View

class ImageCropActivityClickListener(
    private val activity: ImageCropActivity,
    private val classId: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // classId 0 goes to onClickFirst, and any other value, negatives included, goes to
        // onClickSecond.
        when (this.classId) {
            0 -> {
                this.activity.onClickFirst(
                    view,
                )
            }

            else -> {
                this.activity.onClickSecond(
                    view,
                )
            }
        }
    }
}
