/*
 * Hands back the same list unchanged as an Iterable, the shape flatMapIterable needs to emit each
 * group in order.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.objecttypes.templates.TemplateGroup

import io.reactivex.functions.Function

internal object GroupsFlatten : Function<List<TemplateGroup>, Iterable<TemplateGroup>> {
    override fun apply(groups: List<TemplateGroup>): Iterable<TemplateGroup> {
        return groups
    }
}
