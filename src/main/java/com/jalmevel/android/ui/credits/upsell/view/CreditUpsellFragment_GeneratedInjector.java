/*
 * Declares the injection method that Hilt's fragment component implements for
 * CreditUpsellFragment, so that injection happens through FragmentComponent.
 */
package com.jalmevel.android.ui.credits.upsell.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreditUpsellFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreditUpsellFragment_GeneratedInjector {
  void injectCreditUpsellFragment(CreditUpsellFragment creditUpsellFragment);
}
