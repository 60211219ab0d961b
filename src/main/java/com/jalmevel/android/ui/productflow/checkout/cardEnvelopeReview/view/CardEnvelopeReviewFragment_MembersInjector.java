package com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.view;

import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewmodel.CardEnvelopeReviewViewModel;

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
public final class CardEnvelopeReviewFragment_MembersInjector implements MembersInjector<CardEnvelopeReviewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CardEnvelopeReviewViewModel> viewModelProvider;

  public CardEnvelopeReviewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CardEnvelopeReviewViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CardEnvelopeReviewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CardEnvelopeReviewViewModel> viewModelProvider) {
    return new CardEnvelopeReviewFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CardEnvelopeReviewFragment instance) {
    // The inherited android injector is set first, through the base fragment's injector, before
    // this fragment's own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The provider itself is stored, not a view model, so none is built during injection. The
    // fragment decides when, and how often, to call get.
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.view.CardEnvelopeReviewFragment.viewModelProvider")
  public static void injectViewModelProvider(CardEnvelopeReviewFragment instance,
      Provider<CardEnvelopeReviewViewModel> viewModelProvider) {
    // Assigned directly, so viewModelProvider must stay visible within this package, and it is
    // null until injectMembers runs.
    instance.viewModelProvider = viewModelProvider;
  }
}
