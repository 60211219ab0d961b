/*
 * Dagger factory for BranchAnalytics, whose only dependency is the application context. The get
 * method resolves the context provider on each call and hands the value to newInstance, which runs
 * the constructor. The factory keeps no instance, so each call returns a new object unless the
 * component caches it.
 */
package com.jalmevel.android.modules.analytics.base;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BranchAnalytics_Factory implements Factory<BranchAnalytics> {
  private final Provider<Context> contextProvider;

  public BranchAnalytics_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BranchAnalytics get() {
    return newInstance(contextProvider.get());
  }

  public static BranchAnalytics_Factory create(Provider<Context> contextProvider) {
    return new BranchAnalytics_Factory(contextProvider);
  }

  public static BranchAnalytics newInstance(Context context) {
    return new BranchAnalytics(context);
  }
}
