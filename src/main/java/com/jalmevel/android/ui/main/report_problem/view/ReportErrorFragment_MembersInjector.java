package com.jalmevel.android.ui.main.report_problem.view;

import com.jalmevel.android.ui.main.report_problem.viewmodel.ReportErrorViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects a single field of a ReportErrorFragment, the view model provider.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReportErrorFragment_MembersInjector implements MembersInjector<ReportErrorFragment> {
  private final Provider<ReportErrorViewModel> mViewModelProvider;

  public ReportErrorFragment_MembersInjector(Provider<ReportErrorViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<ReportErrorFragment> create(
      Provider<ReportErrorViewModel> mViewModelProvider) {
    return new ReportErrorFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(ReportErrorFragment instance) {
    // The provider itself is passed, not a view model. No ReportErrorViewModel is obtained during
    // injection; the fragment asks the binding each time it calls get().
    injectMViewModelProvider(instance, mViewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.main.report_problem.view.ReportErrorFragment.mViewModelProvider")
  public static void injectMViewModelProvider(ReportErrorFragment instance,
      Provider<ReportErrorViewModel> mViewModelProvider) {
    instance.mViewModelProvider = mViewModelProvider;
  }
}
