package com.instabug.crash.configurations

import com.instabug.crash.di.CrashLocator
import com.instabug.library.visualusersteps.ReproRuntimeConfigurationsHandler

/**
 * This class is used to handle the repro steps modes enabled from the runtime configurations
 */
internal class ReproModesHandler : ReproRuntimeConfigurationsHandler {

    /**
     * A missing key leaves both settings unchanged; 0 disables both, 1 enables steps only, 2 or
     * more enables steps and screenshots.
     */
    override fun handle(modesMap: Map<*, *>) {
        (modesMap[6] as Int?)?.let { value ->
            CrashLocator.getReproConfigurations().apply {
                setReproStepsEnabledSDK(value > 0)
                setReproScreenShotsEnabledSDK(value > 1)
            }
        }
    }
}
