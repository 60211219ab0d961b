/*
 * Wraps the given name string in a new ReplayName on every call.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.sessionreplay.ReplayName

internal object ReplayNameFactory : (String) -> ReplayName {
    override fun invoke(name: String): ReplayName = ReplayName(name)
}
