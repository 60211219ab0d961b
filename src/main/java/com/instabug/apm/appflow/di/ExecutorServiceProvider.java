/*
 * Returns the ExecutorService that AppFlowServiceLocator's getExecutor provides on each invoke.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.di.DependencyProvider;

import java.util.concurrent.ExecutorService;

public final class ExecutorServiceProvider implements DependencyProvider {

    @Override
    public ExecutorService invoke() {
        return AppFlowServiceLocator.INSTANCE.getExecutor();
    }
}
