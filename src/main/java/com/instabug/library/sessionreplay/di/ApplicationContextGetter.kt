/*
 * Returns the Instabug application context on each call; the result may be null.
 */
package com.instabug.library.sessionreplay.di

import android.content.Context
import com.instabug.library.Instabug

internal object ApplicationContextGetter : () -> Context? {
    override fun invoke(): Context? = Instabug.getApplicationContext()
}
