/*
 * Injects an UnlimitedUpsellModalFragment by handing it the view-model Provider itself rather than
 * a resolved view model, so the fragment decides when, and how many times, to call get().
 */
package com.jalmevel.android.ui.main.unlimited_upsell.view;

import com.jalmevel.android.ui.main.unlimited_upsell.viewmodel.UnlimitedUpsellModalViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnlimitedUpsellModalFragment_MembersInjector implements MembersInjector<UnlimitedUpsellModalFragment> {
  private final Provider<UnlimitedUpsellModalViewModel> mViewModelProvider;

  public UnlimitedUpsellModalFragment_MembersInjector(
      Provider<UnlimitedUpsellModalViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<UnlimitedUpsellModalFragment> create(
      Provider<UnlimitedUpsellModalViewModel> mViewModelProvider) {
    return new UnlimitedUpsellModalFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(UnlimitedUpsellModalFragment instance) {
    // There is no get() here, so injection never constructs UnlimitedUpsellModalViewModel, and a
    // failure in building it appears only when the fragment later asks for it.
    injectMViewModelProvider(instance, mViewModelProvider);
  }

  // Direct field write, so mViewModelProvider must not be private in the fragment.
  @InjectedFieldSignature("com.jalmevel.android.ui.main.unlimited_upsell.view.UnlimitedUpsellModalFragment.mViewModelProvider")
  public static void injectMViewModelProvider(UnlimitedUpsellModalFragment instance,
      Provider<UnlimitedUpsellModalViewModel> mViewModelProvider) {
    instance.mViewModelProvider = mViewModelProvider;
  }
}
