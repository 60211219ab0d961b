package com.jalmevel.android.ui.gifting.browsing.view;

import com.jalmevel.android.ui.gifting.browsing.viewmodel.GiftsViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets only the DaggerFragment android injector and the view-model provider. Unlike
 * ImagePickerFragment, there is no BaseFragment step.
 */
@QualifierMetadata
@DaggerGenerated
public final class GiftsFragment_MembersInjector implements MembersInjector<GiftsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GiftsViewModel.Factory> mViewModelProvider;

  public GiftsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GiftsViewModel.Factory> mViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<GiftsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GiftsViewModel.Factory> mViewModelProvider) {
    return new GiftsFragment_MembersInjector(androidInjectorProvider, mViewModelProvider);
  }

  @Override
  public void injectMembers(GiftsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The Provider itself is stored rather than a value from it. The fragment only gets a
    // GiftsViewModel.Factory when it calls get(), and may get one on each call.
    injectMViewModelProvider(instance, mViewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.gifting.browsing.view.GiftsFragment.mViewModelProvider")
  public static void injectMViewModelProvider(GiftsFragment instance,
      Provider<GiftsViewModel.Factory> mViewModelProvider) {
    instance.mViewModelProvider = mViewModelProvider;
  }
}
