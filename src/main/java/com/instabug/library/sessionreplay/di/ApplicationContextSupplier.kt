/*
 * Returns the Instabug application context, looked up again on every invocation; it may be null.
 */
package com.instabug.library.sessionreplay.di

import android.content.Context
import com.instabug.library.Instabug

internal object ApplicationContextSupplier : () -> Context? {
    override fun invoke(): Context? = Instabug.getApplicationContext()
}
