/*
 * Implements the view model factory interface by delegating each create call to a provider-style
 * factory. The static create wraps one instance in a Provider, so every get on that Provider
 * returns the same factory object.
 */
package com.jalmevel.android.ui.productflow.picker.viewmodel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProductFlowPickerViewModelFactory_Impl implements ProductFlowPickerViewModelFactory {
  /**
   * Supplies every view model that this factory returns.
   */
  private final ProductFlowPickerViewModel_Factory delegateFactory;

  public ProductFlowPickerViewModelFactory_Impl(ProductFlowPickerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProductFlowPickerViewModel create(GoogleSignInAccount account) {
    // The view model no longer takes the account; it is built from its injected dependencies.
    return delegateFactory.get();
  }

  public static Provider<ProductFlowPickerViewModelFactory> create(
      ProductFlowPickerViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProductFlowPickerViewModelFactory_Impl(delegateFactory));
  }
}
