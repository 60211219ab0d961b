/*
 * Hilt entry point installed in the fragment component, whose implementation of
 * injectGiftDetailsFragment fills the injected members of a GiftDetailsFragment.
 */
package com.jalmevel.android.ui.gifting.details.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GiftDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GiftDetailsFragment_GeneratedInjector {
  void injectGiftDetailsFragment(GiftDetailsFragment giftDetailsFragment);
}
