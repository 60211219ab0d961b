/*
 * Declares a Hilt entry point, installed in the fragment component, through which that component
 * injects the dependencies of a FlowerShopFragment.
 */
package com.jalmevel.android.ui.gifting.flower_shop.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FlowerShopFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FlowerShopFragment_GeneratedInjector {
  void injectFlowerShopFragment(FlowerShopFragment flowerShopFragment);
}
