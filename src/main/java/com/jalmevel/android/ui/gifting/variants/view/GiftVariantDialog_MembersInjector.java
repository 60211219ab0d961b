package com.jalmevel.android.ui.gifting.variants.view;

import com.jalmevel.android.ui.gifting.variants.viewmodel.GiftVariantViewModel;

import dagger.MembersInjector;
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
public final class GiftVariantDialog_MembersInjector implements MembersInjector<GiftVariantDialog> {
  private final Provider<GiftVariantViewModel.Factory> mViewModelProvider;

  public GiftVariantDialog_MembersInjector(
      Provider<GiftVariantViewModel.Factory> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<GiftVariantDialog> create(
      Provider<GiftVariantViewModel.Factory> mViewModelProvider) {
    return new GiftVariantDialog_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(GiftVariantDialog instance) {
    injectMViewModelProvider(instance, mViewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.gifting.variants.view.GiftVariantDialog.mViewModelProvider")
  public static void injectMViewModelProvider(GiftVariantDialog instance,
      Provider<GiftVariantViewModel.Factory> mViewModelProvider) {
    // Keeps the Provider unresolved, so the dialog obtains a GiftVariantViewModel.Factory only
    // when it calls get().
    instance.mViewModelProvider = mViewModelProvider;
  }
}
