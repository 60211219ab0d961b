/*
 * Supplies the String key under which ReportIssueViewModel is entered in Hilt's view-model key
 * set, as the qualifier names. The factory holds no state, so create() returns one shared instance
 * from InstanceHolder, which the JVM initializes on first access.
 */
package com.jalmevel.android.ui.history.order_summary.report_issue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReportIssueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportIssueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws instead of returning if KeyModule.provide() yields null, so
    // a null key never enters the set.
    return Preconditions.checkNotNullFromProvides(ReportIssueViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ReportIssueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportIssueViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
