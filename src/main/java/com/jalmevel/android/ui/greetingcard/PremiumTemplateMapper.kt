/*
 * Maps an optional template to whether it is premium; an absent template counts as not premium, so
 * the result is false.
 */
package com.jalmevel.android.ui.greetingcard

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.templates.Template
import io.reactivex.functions.Function

object PremiumTemplateMapper : Function<Optional<Template>, Boolean> {
    override fun apply(tOpt: Optional<Template>): Boolean {
        return if (tOpt.isPresent) tOpt.get().isPremium() else false
    }
}
