/*
 * Returns the list unchanged as an Iterable, so flatMapIterable can emit each Template in order.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.templates.Template

import io.reactivex.functions.Function

internal object TemplatesFlatten : Function<List<Template>, Iterable<Template>> {
    override fun apply(templates: List<Template>): Iterable<Template> {
        return templates
    }
}
