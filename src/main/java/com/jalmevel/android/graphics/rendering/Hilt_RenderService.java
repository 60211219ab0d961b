/*
 * Base for RenderService that wires Hilt injection into an IntentService. The component manager is
 * built lazily, once, under double-checked locking. onCreate injects the subclass's fields before
 * the service starts, and the injected flag stops a second injection.
 */
package com.jalmevel.android.graphics.rendering;

import android.app.IntentService;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_RenderService extends IntentService implements GeneratedComponentManagerHolder {

    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_RenderService(String name) {
        super(name);
    }

    public ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((RenderService_GeneratedInjector) generatedComponent()).injectRenderService(UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Must come before super.onCreate, which starts the worker thread that later runs
        // onHandleIntent and reads the injected fields.
        inject();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
