package com.jalmevel.android.ui.productflow.howToVideo.view;

import com.jalmevel.android.ui.productflow.howToVideo.viewmodel.VideoDialogViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoDialogFragment_MembersInjector implements MembersInjector<VideoDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<VideoDialogViewModel.Factory> viewModelProvider;

  public VideoDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<VideoDialogViewModel.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<VideoDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<VideoDialogViewModel.Factory> viewModelProvider) {
    return new VideoDialogFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(VideoDialogFragment instance) {
    // The base-class field is filled first, with an already resolved DispatchingAndroidInjector.
    // The ViewModel factory below is stored as a Provider and resolved only when the fragment
    // calls get().
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.howToVideo.view.VideoDialogFragment.viewModelProvider")
  public static void injectViewModelProvider(VideoDialogFragment instance,
      Provider<VideoDialogViewModel.Factory> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
