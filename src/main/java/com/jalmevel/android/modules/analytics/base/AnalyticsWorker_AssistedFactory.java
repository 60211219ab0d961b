/*
 * Builds AnalyticsWorker instances for the AnalyticsWorker.Factory binding, taking the context and
 * worker parameters on each call and Gson and AnalyticsHttp from injected providers.
 */
package com.jalmevel.android.modules.analytics.base;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.jalmevel.android.modules.network.http.AnalyticsHttp;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AnalyticsWorker_AssistedFactory implements AnalyticsWorker.Factory {
  private final Provider<Gson> gson;

  private final Provider<AnalyticsHttp> analyticsHttp;

  @Inject
  public AnalyticsWorker_AssistedFactory(Provider<Gson> gson, Provider<AnalyticsHttp> analyticsHttp) {
    this.gson = gson;
    this.analyticsHttp = analyticsHttp;
  }

  @Override
  public AnalyticsWorker create(Context appContext, WorkerParameters params) {
    // Both providers are resolved on every create call, so each worker gets whatever instances
    // they return at that time.
    return new AnalyticsWorker(appContext, params, gson.get(), analyticsHttp.get());
  }
}
