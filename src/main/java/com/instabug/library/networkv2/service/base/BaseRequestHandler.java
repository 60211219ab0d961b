/*
 * Abstract base that keeps the network manager and request callbacks given at construction so that
 * subclasses can reach them through the getters. Both fields are final and are set once in the
 * constructor.
 */
package com.instabug.library.networkv2.service.base;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.Request;

public abstract class BaseRequestHandler {
    public final NetworkManager networkManager;
    public final Request.Callbacks callbacks;

    public BaseRequestHandler(NetworkManager networkManager, BaseService baseService, Request.Callbacks callbacks) {
        this.networkManager = networkManager;
        this.callbacks = callbacks;
    }

    public Request.Callbacks getCallbacks() {
        return callbacks;
    }

    public NetworkManager getNetworkManager() {
        return networkManager;
    }
}
