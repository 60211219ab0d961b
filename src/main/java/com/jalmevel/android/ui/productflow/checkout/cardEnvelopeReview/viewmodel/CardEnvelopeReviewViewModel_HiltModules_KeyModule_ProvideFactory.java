/*
 * Supplies the String key under which Hilt registers CardEnvelopeReviewViewModel in its view model
 * key set. The factory holds no state, so create always returns the one instance kept in
 * InstanceHolder. get and provide both return the key from KeyModule.provide.
 */
package com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardEnvelopeReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CardEnvelopeReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws at this point if KeyModule.provide returns null, instead of letting a null key reach
    // the view model key set.
    return Preconditions.checkNotNullFromProvides(CardEnvelopeReviewViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final CardEnvelopeReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardEnvelopeReviewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
