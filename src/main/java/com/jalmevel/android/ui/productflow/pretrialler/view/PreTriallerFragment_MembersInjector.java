/*
 * Sets the pre-trialler fragment's viewModelProvider field. Instead of injecting a resolved value,
 * it hands over the provider itself, so the fragment decides when to request a
 * PreTriallerViewModel.
 */
package com.jalmevel.android.ui.productflow.pretrialler.view;

import com.jalmevel.android.ui.productflow.pretrialler.viewmodel.PreTriallerViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects this fragment's view model provider.
 */
@SuppressWarnings("KotlinInternalInJava")
public final class PreTriallerFragment_MembersInjector implements MembersInjector<PreTriallerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreTriallerViewModel> viewModelProvider;

  public PreTriallerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreTriallerViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PreTriallerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreTriallerViewModel> viewModelProvider) {
    return new PreTriallerFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PreTriallerFragment instance) {
    // No get() call here: the provider object is assigned as is, so injection creates no view
    // model, and each later get() on the field returns whatever the provider binding supplies,
    // possibly a new instance per call.
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.pretrialler.view.PreTriallerFragment.viewModelProvider")
  public static void injectViewModelProvider(PreTriallerFragment instance,
      Provider<PreTriallerViewModel> viewModelProvider) {
    // A direct field write, so the fragment's viewModelProvider must be visible to this class and
    // typed as Provider<PreTriallerViewModel>.
    instance.viewModelProvider = viewModelProvider;
  }
}
