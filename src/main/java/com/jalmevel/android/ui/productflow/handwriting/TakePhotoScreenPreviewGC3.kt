/*
 * Supplies a no-argument function object whose invocation does nothing.
 */
package com.jalmevel.android.ui.productflow.handwriting

internal object TakePhotoScreenPreviewGC3 : Function0<Unit> by ({ })
