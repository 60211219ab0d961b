package com.jalmevel.android.ui.history.order_summary.report_issue;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Unlike the other injectors here, this one asks for ViewModelProvider.Factory, so a binding for
 * that exact interface type must exist. A binding for ViewModelFactory alone does not satisfy it.
 */
@QualifierMetadata
@DaggerGenerated
public final class ReportIssueActivity_MembersInjector implements MembersInjector<ReportIssueActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ReportIssueActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReportIssueActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReportIssueActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReportIssueActivity instance) {
    // Called once per injectMembers; nothing in this class caches the result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.history.order_summary.report_issue.ReportIssueActivity.viewModelFactory")
  public static void injectViewModelFactory(ReportIssueActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
