/*
 * Returns the dispatcher AppFlowServiceLocator builds in createFlowDispatcher, one call per
 * invoke.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appStateDispacher.AppStateDispatcher2;
import com.instabug.apm.di.DependencyProvider;

public final class AppStateDispatcherProvider implements DependencyProvider {

    @Override
    public AppStateDispatcher2 invoke() {
        return AppFlowServiceLocator.INSTANCE.createFlowDispatcher();
    }
}
