/*
 * Holds the api clients, the request and error builders, and the Gson instance that every network
 * manager reads through its public fields. The constructor pulls the rest and cms apis out of the
 * Hilt singleton component through ApisEntryPoint. ApplicationController.instance must therefore
 * be set before any subclass is created. Each subclass instance builds its own builders and Gson.
 */
package com.jalmevel.android.network.managers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.di.CmsApiService;
import com.jalmevel.android.di.RestApiService;
import com.jalmevel.android.modules.network.api.CMSApi;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public abstract class BaseHttp {

    public Gson gson;

    public RequestBuilder requestBuilder;

    public RequestBuilder2 requestBuilder2;

    public ErrorBuilder errorBuilder;

    public RestApi api;

    public RestApi3rdParty api3rdParty;

    public CMSApi legacyCmsApi;

    public CMSApi cmsApi;

    /**
     * The api services the app's singleton component provides.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface ApisEntryPoint {
        @RestApiService
        RestApi restApi();

        @CmsApiService
        CMSApi cmsApi();
    }

    public BaseHttp() {

        ApplicationController instance = ApplicationController.instance;
        ApisEntryPoint apis = EntryPoints.get(instance, ApisEntryPoint.class);
        legacyCmsApi = apis.cmsApi();
        // legacyCmsApi and cmsApi refer to the same CMSApi instance.
        cmsApi = legacyCmsApi;
        api = apis.restApi();
        // The application's third-party api (Instagram, Google Photos) has no binding in the app's
        // singleton component, and nothing reads it through here: api3rdParty stays unset.
        requestBuilder = new RequestBuilder(ApplicationController.appContext);
        requestBuilder2 = new RequestBuilder2();
        errorBuilder = new ErrorBuilder();
        gson = new GsonBuilder()
                .disableHtmlEscaping()
                .create();
    }

}
