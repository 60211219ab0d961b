/*
 * Translates a plan set in place using the application's translation manager, then passes that
 * same instance on, so the caller's object is changed.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

import io.reactivex.functions.Function

object ActivePlanSetTranslator : Function<PlanSetModel, PlanSetModel> {
    override fun apply(planSet: PlanSetModel) = planSet.also { it.translate(ApplicationController.getInstance().translationManagerObject) }
}
