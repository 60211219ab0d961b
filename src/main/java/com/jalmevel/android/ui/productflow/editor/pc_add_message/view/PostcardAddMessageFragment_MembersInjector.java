package com.jalmevel.android.ui.productflow.editor.pc_add_message.view;

import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.PostcardAddMessageViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PostcardAddMessageFragment_MembersInjector implements MembersInjector<PostcardAddMessageFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Typed as a Provider of the assisted Factory rather than of the view model. The view model also
   * needs an isReviewMode flag, which create() takes from the caller.
   */
  private final Provider<PostcardAddMessageViewModel.Factory> viewModelProvider;

  public PostcardAddMessageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PostcardAddMessageViewModel.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PostcardAddMessageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PostcardAddMessageViewModel.Factory> viewModelProvider) {
    return new PostcardAddMessageFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  /**
   * The base fragment's member is filled first, and its Provider is resolved here, at injection
   * time. The view model factory Provider is handed over unresolved.
   */
  @Override
  public void injectMembers(PostcardAddMessageFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment.viewModelProvider")
  public static void injectViewModelProvider(PostcardAddMessageFragment instance,
      Provider<PostcardAddMessageViewModel.Factory> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
