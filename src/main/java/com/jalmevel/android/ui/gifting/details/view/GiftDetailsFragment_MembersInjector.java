package com.jalmevel.android.ui.gifting.details.view;

import com.jalmevel.android.ui.gifting.details.viewmodel.GiftDetailsViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftDetailsFragment_MembersInjector implements MembersInjector<GiftDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GiftDetailsViewModel.Factory> mViewModelProvider;

  public GiftDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GiftDetailsViewModel.Factory> mViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<GiftDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GiftDetailsViewModel.Factory> mViewModelProvider) {
    return new GiftDetailsFragment_MembersInjector(androidInjectorProvider, mViewModelProvider);
  }

  @Override
  public void injectMembers(GiftDetailsFragment instance) {
    // The android injector is resolved now, once per injection, and set before the fragment's own
    // field, so the superclass field is filled first.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMViewModelProvider(instance, mViewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.gifting.details.view.GiftDetailsFragment.mViewModelProvider")
  public static void injectMViewModelProvider(GiftDetailsFragment instance,
      Provider<GiftDetailsViewModel.Factory> mViewModelProvider) {
    // Stores the Provider itself, not a Factory, so the fragment obtains a Factory only when it
    // calls get().
    instance.mViewModelProvider = mViewModelProvider;
  }
}
