// Stands in for the Instabug SDK internal com.instabug.library.BuildFieldsProvider (com.instabug.library:instabug,
// not served): called members only - the device's Android API level.
package com.instabug.library

import android.os.Build

object BuildFieldsProvider {
    @JvmStatic
    fun provideBuildVersion(): Int = Build.VERSION.SDK_INT
}
