/*
 * Restricts annotated string types to the FORCE_RESTART value for lint checks, and source
 * retention keeps the annotation out of compiled output.
 */
package com.instabug.library.frustratingexperience

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@StringDef(FrustratingExperienceType.FORCE_RESTART)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
internal annotation class FrustratingExperienceType {
    companion object {
        const val FORCE_RESTART = "Force restarts"
    }
}
