/*
 * Declares a Hilt entry point installed in the fragment component. The component implements its
 * one method, which fills the injectable members of a CreditBundlesFragment.
 */
package com.jalmevel.android.ui.credits.compose;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CreditBundlesFragment.class
)
public interface CreditBundlesFragment_GeneratedInjector {
  void injectCreditBundlesFragment(CreditBundlesFragment creditBundlesFragment);
}
