/*
 * Four singleton end steps for the themes screen, serializable so ThemesScreenParams can carry
 * one.
 */
package com.jalmevel.android.ui.themes

import java.io.Serializable

sealed class ThemesScreenFinalStep : Serializable {
    object LaunchGC : ThemesScreenFinalStep()
    object LaunchPC : ThemesScreenFinalStep()
    object LaunchSelector : ThemesScreenFinalStep()
    object ReturnThemeSelection : ThemesScreenFinalStep()

    /**
     * True for LaunchGC and LaunchPC, false for the other two steps.
     */
    fun isGCorPC() = this is LaunchPC || this is LaunchGC

    companion object {
        /**
         * Maps true to LaunchGC and false to LaunchPC.
         */
        fun launchGcOrPC(launchGC: Boolean): ThemesScreenFinalStep {
            return if (launchGC) LaunchGC else LaunchPC
        }
    }
}
