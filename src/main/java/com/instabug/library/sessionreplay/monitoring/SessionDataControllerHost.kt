/*
 * Wraps a FeatureSessionDataController so it is exposed through the
 * FeatureSessionDataControllerHost interface, with no behavior of its own.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.sessionV3.providers.FeatureSessionDataController
import com.instabug.library.sessionV3.providers.FeatureSessionDataControllerHost

class SessionDataControllerHost(
    override val sessionDataController: FeatureSessionDataController,
) : FeatureSessionDataControllerHost
