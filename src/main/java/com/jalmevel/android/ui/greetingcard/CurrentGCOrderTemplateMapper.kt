/*
 * Stores the loaded template in the presenter's currentTemplate as a side effect, then returns the
 * uuid list it was built with, unchanged.
 */
package com.jalmevel.android.ui.greetingcard

import com.jalmevel.android.objecttypes.templates.Template

import io.reactivex.functions.Function

class CurrentGCOrderTemplateMapper(private val owner: CurrentGCOrderTemplateList, private val list: List<String>) : Function<Template, List<String>> {
    override fun apply(it: Template): List<String> {
        owner.presenter.currentTemplate = it
        return list
    }

}
