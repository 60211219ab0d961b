/*
 * Translates a plan set in place with the application's translation manager, then returns the same
 * instance for the next stage.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.objecttypes.subscriptions.PlanSetModel

internal object DefaultPlanSetTranslator: (PlanSetModel) -> PlanSetModel {
    override fun invoke(it: PlanSetModel): PlanSetModel {
        it.translate(ApplicationController.instance.translationManagerObject)
        return it
    }
}
