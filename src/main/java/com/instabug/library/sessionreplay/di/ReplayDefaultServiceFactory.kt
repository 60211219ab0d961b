/*
 * Creates a new ReplayDefaultService on every invocation, passing it no dependencies.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.sessionreplay.ReplayDefaultService

internal object ReplayDefaultServiceFactory : () -> ReplayDefaultService {
    override fun invoke(): ReplayDefaultService = ReplayDefaultService()
}
