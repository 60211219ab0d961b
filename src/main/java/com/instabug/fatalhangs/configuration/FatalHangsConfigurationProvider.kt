/*
 * Exposes the fatal-hangs configuration as a no-argument function, through one shared instance
 * that reads it from FatalHangsDi on each call.
 */
package com.instabug.fatalhangs.configuration

import com.instabug.fatalhangs.di.FatalHangsDi

internal class FatalHangsConfigurationProvider : Function0<Any?> {

    companion object {
        val instance = FatalHangsConfigurationProvider()
    }

    override fun invoke(): FatalHangsConfiguration? {
        return FatalHangsDi.getFatalHangsConfiguration()
    }
}
