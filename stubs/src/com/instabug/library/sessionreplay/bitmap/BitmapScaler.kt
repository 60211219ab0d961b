// Stand-in for Instabug's session-replay bitmap scaler type (com.instabug.library:instabug, not served): the
// one member the tree's DefaultBitmapScaler implements.
package com.instabug.library.sessionreplay.bitmap

import android.graphics.Bitmap

interface BitmapScaler {
    fun scale(bitmap: Bitmap): Bitmap
}
