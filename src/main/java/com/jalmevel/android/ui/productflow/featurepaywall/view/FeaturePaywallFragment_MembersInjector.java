/*
 * Sets the three Provider fields on a FeaturePaywallFragment: the PayPal helper factory, the
 * Google Pay helper factory and the view model factory. injectMembers calls the three static
 * setters. Each setter stores the Provider itself rather than an object taken from it, so nothing
 * behind it is built until the fragment calls get(). The setters are public and static, so a
 * component can also call them directly with its own providers.
 */
package com.jalmevel.android.ui.productflow.featurepaywall.view;

import com.jalmevel.android.payment.GPayBraintreeHelperFactory;
import com.jalmevel.android.payment.PayPalBraintreeHelperFactory;
import com.jalmevel.android.ui.productflow.featurepaywall.viewmodel.FeaturePaywallViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeaturePaywallFragment_MembersInjector implements MembersInjector<FeaturePaywallFragment> {
  private final Provider<PayPalBraintreeHelperFactory> payPalHelperProvider;

  private final Provider<GPayBraintreeHelperFactory> gPayHelperProvider;

  // This provider yields the assisted Factory, not a view model, so the fragment still has to pass
  // a FeaturePaywallParams to create before it has a FeaturePaywallViewModel.
  private final Provider<FeaturePaywallViewModel.Factory> mViewModelProvider;

  public FeaturePaywallFragment_MembersInjector(
      Provider<PayPalBraintreeHelperFactory> payPalHelperProvider,
      Provider<GPayBraintreeHelperFactory> gPayHelperProvider,
      Provider<FeaturePaywallViewModel.Factory> mViewModelProvider) {
    this.payPalHelperProvider = payPalHelperProvider;
    this.gPayHelperProvider = gPayHelperProvider;
    this.mViewModelProvider = mViewModelProvider;
  }

  // create only wraps the constructor and checks nothing, so a null provider shows up only when
  // the fragment first uses that field.
  public static MembersInjector<FeaturePaywallFragment> create(
      Provider<PayPalBraintreeHelperFactory> payPalHelperProvider,
      Provider<GPayBraintreeHelperFactory> gPayHelperProvider,
      Provider<FeaturePaywallViewModel.Factory> mViewModelProvider) {
    return new FeaturePaywallFragment_MembersInjector(payPalHelperProvider, gPayHelperProvider, mViewModelProvider);
  }

  @Override
  public void injectMembers(FeaturePaywallFragment instance) {
    // The three calls write separate fields and read nothing back, so their order carries no
    // dependency.
    injectPayPalHelper(instance, payPalHelperProvider);
    injectGPayHelper(instance, gPayHelperProvider);
    injectMViewModelProvider(instance, mViewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.featurepaywall.view.FeaturePaywallFragment.payPalHelper")
  public static void injectPayPalHelper(FeaturePaywallFragment instance,
      Provider<PayPalBraintreeHelperFactory> payPalHelper) {
    // Because the Provider is stored and not resolved, each get() by the fragment returns whatever
    // the binding's scope dictates, either a shared object or a new one.
    instance.payPalHelper = payPalHelper;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.featurepaywall.view.FeaturePaywallFragment.gPayHelper")
  public static void injectGPayHelper(FeaturePaywallFragment instance,
      Provider<GPayBraintreeHelperFactory> gPayHelper) {
    instance.gPayHelper = gPayHelper;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.featurepaywall.view.FeaturePaywallFragment.mViewModelProvider")
  public static void injectMViewModelProvider(FeaturePaywallFragment instance,
      Provider<FeaturePaywallViewModel.Factory> mViewModelProvider) {
    instance.mViewModelProvider = mViewModelProvider;
  }
}
