/*
 * Builds a GiftVariantViewModel for one chosen gift, fetching the analytics interactor from the
 * injected provider on every call.
 */
package com.jalmevel.android.ui.gifting.variants.viewmodel;

import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor;
import com.jalmevel.android.ui.gifting.data.GiftUi;

import androidx.lifecycle.SavedStateHandle;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Provider;

public final class GiftVariantViewModel_AssistedFactory {
  private final Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractor;

  @Inject
  public GiftVariantViewModel_AssistedFactory(
      Provider<GiftingUpSellsAnalyticsInteractor> analyticsInteractor) {
    this.analyticsInteractor = analyticsInteractor;
  }

  public GiftVariantViewModel create(GiftUi gift) {
    // The gift goes into a fresh SavedStateHandle under the key "selected_gift", so the view model
    // must read it back by that exact key.
    return new GiftVariantViewModel(new SavedStateHandle(Collections.singletonMap("selected_gift", gift)), analyticsInteractor.get());
  }
}
