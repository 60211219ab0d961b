/*
 * Builds a new NetworkManager on every invocation, so no instance is shared between calls.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.networkv2.NetworkManager

internal object NetworkManagerFactory : () -> NetworkManager {
    override fun invoke(): NetworkManager = NetworkManager()
}
