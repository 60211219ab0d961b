package com.jalmevel.android.core.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical layout manager for block lists. Blocks are added and removed on a ConcatAdapter with
 * coarse notifications, so predictive item animations are off: they would compare pre- and
 * post-layout positions that those notifications do not describe.
 */
class LinearLayoutManagerWrapper(context: Context?) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
