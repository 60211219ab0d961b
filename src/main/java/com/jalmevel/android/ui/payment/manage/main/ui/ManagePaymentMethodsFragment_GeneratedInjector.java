/*
 * Declares the fragment-component entry point through which Hilt injects dependencies into a
 * ManagePaymentMethodsFragment, once per fragment instance.
 */
package com.jalmevel.android.ui.payment.manage.main.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ManagePaymentMethodsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ManagePaymentMethodsFragment_GeneratedInjector {
  void injectManagePaymentMethodsFragment(ManagePaymentMethodsFragment managePaymentMethodsFragment);
}
