package com.jalmevel.android.ui.productflow.editor.gc_add_message.view;

import com.jalmevel.android.ui.productflow.editor.gc_add_message.viewmodel.GreetingCardAddMessageViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the fragment's injected fields in a fixed order: first the Android injector its base class
 * needs, then the view-model factory provider.
 */
@DaggerGenerated
@QualifierMetadata
public final class GreetingCardAddMessageFragment_MembersInjector implements MembersInjector<GreetingCardAddMessageFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GreetingCardAddMessageViewModel.Factory> viewModelProvider;

  public GreetingCardAddMessageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GreetingCardAddMessageViewModel.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<GreetingCardAddMessageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GreetingCardAddMessageViewModel.Factory> viewModelProvider) {
    return new GreetingCardAddMessageFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(GreetingCardAddMessageFragment instance) {
    // The base-class field is set through DaggerFragment's own injector, keeping that field's
    // wiring in one place.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The Provider itself is stored, not a resolved Factory, so the factory is only looked up when
    // the fragment calls get() on it.
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment.viewModelProvider")
  public static void injectViewModelProvider(GreetingCardAddMessageFragment instance,
      Provider<GreetingCardAddMessageViewModel.Factory> viewModelProvider) {
    // Direct assignment, so the fragment's viewModelProvider field must stay non-private and
    // reachable from this package.
    instance.viewModelProvider = viewModelProvider;
  }
}
