/*
 * Supplies a function object that accepts a PreviewView and ignores it.
 */
package com.jalmevel.android.ui.productflow.handwriting

import androidx.camera.view.PreviewView

internal object TakePhotoScreenPreviewGCLandscape1 : Function1<PreviewView, Unit> by ({})
