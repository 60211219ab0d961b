/*
 * Supplies, as a no-argument function, the seven Plugin2 detectors CrashLocator's lazy detectors
 * property holds; the instances are created once, on the first getDetectors call, and every later
 * call returns that same list in this order.
 */
package com.instabug.crash.di

import com.instabug.anr.AnrPlugin
import com.instabug.bganr.BackgroundAnrPlugin
import com.instabug.commons.Plugin2
import com.instabug.commons.diagnostics.DiagnosticsPlugin
import com.instabug.crash.CrashPlugin
import com.instabug.early_crash.EarlyCrashManager
import com.instabug.fatalhangs.FatalHangsDetector
import com.instabug.terminations.TerminationTracker

/**
 * the factory used to lazy initialize [List<Plugin2>] detectors list
 */
internal object DetectorsListFactory : () -> List<Plugin2>{
    override fun invoke(): List<Plugin2> = listOf(
        CrashPlugin(),
        EarlyCrashManager(),
        AnrPlugin(),
        FatalHangsDetector(),
        TerminationTracker(),
        BackgroundAnrPlugin(),
        DiagnosticsPlugin()
    )
}
