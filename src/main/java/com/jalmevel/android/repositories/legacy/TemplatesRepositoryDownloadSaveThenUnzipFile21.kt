/*
 * Identity predicate on a Boolean: keeps true values and drops false ones.
 */
package com.jalmevel.android.repositories.legacy

import kotlin.jvm.functions.Function1

internal object TemplatesRepositoryDownloadSaveThenUnzipFile21 : Function1<Boolean, Boolean> {
    override fun invoke(success: Boolean): Boolean {
        return success
    }
}
