/*
 * Gives an IncentiveOfferBottomSheetDialog its ViewModelFactory. The provider is stored at
 * construction or through create(). Each injectMembers call takes one value from it and writes it
 * through the static setter.
 */
package com.jalmevel.android.ui.incentive_offer;

import com.jalmevel.android.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class IncentiveOfferBottomSheetDialog_MembersInjector implements MembersInjector<IncentiveOfferBottomSheetDialog> {
  /**
   * Asked once per injectMembers call; nothing is fetched until then.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public IncentiveOfferBottomSheetDialog_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<IncentiveOfferBottomSheetDialog> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new IncentiveOfferBottomSheetDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IncentiveOfferBottomSheetDialog instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so a caller that already has a factory can set the field without this
   * injector; the annotation names the target field.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.incentive_offer.IncentiveOfferBottomSheetDialog.viewModelFactory")
  public static void injectViewModelFactory(IncentiveOfferBottomSheetDialog instance,
      ViewModelFactory viewModelFactory) {
    // Stores the given value as it is, null included, replacing any earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
