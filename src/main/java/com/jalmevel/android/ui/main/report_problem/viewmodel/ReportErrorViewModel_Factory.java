/*
 * Dagger factory for ReportErrorViewModel, which takes no dependencies. create() returns one
 * shared factory, and each get() builds a new view model through newInstance.
 */
package com.jalmevel.android.ui.main.report_problem.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportErrorViewModel_Factory implements Factory<ReportErrorViewModel> {
  @Override
  public ReportErrorViewModel get() {
    return newInstance();
  }

  public static ReportErrorViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportErrorViewModel newInstance() {
    return new ReportErrorViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens on the first create() call.
     */
    private static final ReportErrorViewModel_Factory INSTANCE = new ReportErrorViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
