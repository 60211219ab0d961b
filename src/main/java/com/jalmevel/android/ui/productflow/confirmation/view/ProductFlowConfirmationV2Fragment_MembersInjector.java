/*
 * Provides a MembersInjector for ProductFlowConfirmationV2Fragment whose injectMembers does
 * nothing, so injecting this fragment's fields leaves it unchanged. create() hands out a fresh,
 * stateless injector on each call.
 */
package com.jalmevel.android.ui.productflow.confirmation.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A ProductFlowConfirmationV2Fragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFlowConfirmationV2Fragment_MembersInjector implements MembersInjector<ProductFlowConfirmationV2Fragment> {
  public ProductFlowConfirmationV2Fragment_MembersInjector() {
  }

  // Each call returns a new object, but the class holds no state, so every instance behaves the
  // same.
  public static MembersInjector<ProductFlowConfirmationV2Fragment> create() {
    return new ProductFlowConfirmationV2Fragment_MembersInjector();
  }

  @Override
  public void injectMembers(ProductFlowConfirmationV2Fragment instance) {
  }
}
