/*
 * Supplies a ScreenLoadingHandler to the dependency framework, delegating each invoke call to
 * ScreenLoadingServiceLocator.INSTANCE.createHandler().
 */
package com.instabug.apm.screenloading.di;

import com.instabug.apm.di.DependencyProvider;
import com.instabug.apm.screenloading.handler.ScreenLoadingHandler;

public final class ScreenLoadingHandlerProvider implements DependencyProvider {

    @Override
    public ScreenLoadingHandler invoke() {
        return ScreenLoadingServiceLocator.INSTANCE.createHandler();
    }
}
