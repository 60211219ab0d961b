/*
 * Stateless RxJava mapping function that turns one template group entity into a single-element
 * list, so one group can flow where a list of groups is expected.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.TemplateGroupEntity

import io.reactivex.functions.Function

import kotlin.collections.mutableListOf

object BundledGroupToList : Function<TemplateGroupEntity, List<TemplateGroupEntity>> {
    override fun apply(templateGroupEntity: TemplateGroupEntity): List<TemplateGroupEntity> {
        return mutableListOf(templateGroupEntity)
    }
}
