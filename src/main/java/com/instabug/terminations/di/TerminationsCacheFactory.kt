/*
 * Function object wrapping TerminationsLocator's crashes cache directory in a new
 * TerminationsCacheDir; the locator caches the result through lazy.
 */
package com.instabug.terminations.di

import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.terminations.cache.TerminationsCacheDir

internal object TerminationsCacheFactory:()-> FileCacheDirectory{
    override fun invoke(): FileCacheDirectory {
       return TerminationsCacheDir(TerminationsLocator.crashesCacheDirectory())
    }

}
