package com.jalmevel.android

import android.content.Context

/**
 * The application's context, for code that has none at hand.
 */
object ApplicationContext {

    @JvmStatic
    fun get(): Context = ApplicationController.appContext
}
