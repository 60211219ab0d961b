package com.jalmevel.android.network.managers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalmevel.android.ApplicationController;

/**
 * Each subclass instance builds its own request builders, error builder and Gson. The api services
 * are taken from ApplicationController.
 */
public abstract class BaseHttp {

    public Gson gson;

    public RequestBuilder requestBuilder;

    public RequestBuilder2 requestBuilder2;

    public ErrorBuilder errorBuilder;

    public RestApi api;

    public RestApi3rdParty api3rdParty;

    public CMSApi legacyCmsApi;

    public BaseHttp() {

        // ApplicationController.instance must already be set when any subclass is constructed, or
        // the field reads below throw NullPointerException.
        ApplicationController instance = ApplicationController.instance;
        legacyCmsApi = instance.legacyCmsRetrofit;
        api = instance.retrofit2;
        api3rdParty = instance.retrofitFor3rdParty;
        requestBuilder = new RequestBuilder(ApplicationController.appContext);
        requestBuilder2 = new RequestBuilder2();
        errorBuilder = new ErrorBuilder();
        // Keeps characters such as <, > and & literal in JSON instead of escaping them.
        gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
    }

}
