/*
 * Uploads a sessions batch by serializing the DTO to JSON, building a request from it and sending
 * it through a NetworkManager on the calling thread. Responses reach the caller's callbacks
 * through a CallbacksDelegate.
 */
package com.instabug.library.session;

import android.content.Context;

import com.instabug.library.internal.data.BaseDataSource;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionsBatchDTO;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.ReachabilityHelper;

public class SessionsUploader extends BaseDataSource {
    public static SessionsUploader instance;
    public final NetworkManager networkManager = new NetworkManager();

    public SessionsUploader(Context context) {
        new ReachabilityHelper(context);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; later calls ignore
     * their context.
     */
    public static synchronized SessionsUploader getInstance(Context context) {
        if (instance == null) {
            instance = new SessionsUploader(context);
        }
        return instance;
    }

    public void upload(SessionsBatchDTO dto, Request.Callbacks callbacks) {
        String batchJSON = SessionMapper.toJson(dto);

        Request request = SessionMapper.toRequest(batchJSON);

        Request.Callbacks callbacksDelegate = new CallbacksDelegate(callbacks);
        networkManager.doRequestOnSameThread(1, request, callbacksDelegate);
    }
}
