/*
 * Integer mode values stored in the configs provider and checked by the configs handler.
 */
package com.instabug.library.featuresflags.constants

annotation class FFMode {
    companion object {
        const val DISABLED = 0
        const val FF = 1
        const val EXPERIMENTS = 2
    }
}
