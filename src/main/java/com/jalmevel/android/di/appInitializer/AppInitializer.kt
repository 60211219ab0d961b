/*
 * One startup step, handed the Application so it can set itself up.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application

interface AppInitializer {
    fun init(application: Application)
}
