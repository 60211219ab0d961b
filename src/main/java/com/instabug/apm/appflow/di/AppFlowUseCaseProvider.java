/*
 * Supplies the use case that AppFlowServiceLocator returns from getUpdateFlowUseCase each time
 * invoke is called.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.usecases.AppFlowNewSessionUseCase;
import com.instabug.apm.di.DependencyProvider;

public final class AppFlowUseCaseProvider implements DependencyProvider {
    @Override
    public AppFlowNewSessionUseCase invoke() {
        return AppFlowServiceLocator.INSTANCE.getUpdateFlowUseCase();
    }
}
