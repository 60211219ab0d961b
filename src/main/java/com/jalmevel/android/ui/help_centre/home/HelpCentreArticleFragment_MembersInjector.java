package com.jalmevel.android.ui.help_centre.home;

import com.jalmevel.android.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets HelpCentreArticleFragment.viewModelFactory by direct field assignment, so that field must
 * stay visible to this package and cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
public final class HelpCentreArticleFragment_MembersInjector implements MembersInjector<HelpCentreArticleFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public HelpCentreArticleFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HelpCentreArticleFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new HelpCentreArticleFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HelpCentreArticleFragment instance) {
    // Provider.get() runs on every injection; whether fragments share one factory depends on the
    // binding's scope, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.help_centre.home.HelpCentreArticleFragment.viewModelFactory")
  public static void injectViewModelFactory(HelpCentreArticleFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
