/*
 * Returns the SessionDataReadiness that AppFlowServiceLocator's getFlowReadiness provides on each
 * invoke.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.di.DependencyProvider;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadiness;

public final class SessionDataReadinessProvider implements DependencyProvider {

    @Override
    public SessionDataReadiness invoke() {
        return AppFlowServiceLocator.INSTANCE.getFlowReadiness();
    }
}
