/*
 * Keeps only present templates whose componentIds is non-null and non-empty; the == true
 * comparison makes a null list count as false.
 */
package com.jalmevel.android.ui.greetingcard

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.templates.Template
import io.reactivex.functions.Predicate

object TemplateHasComponentsFilter : Predicate<Optional<Template>> {
    override fun test(it: Optional<Template>): Boolean {
        return it.isPresent && it.get().componentIds?.isNotEmpty() == true
    }
}
