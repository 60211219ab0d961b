/*
 * Interface that Hilt installs in the fragment component; calling injectProductFlowMainFragment on
 * that component fills the injected members of the given ProductFlowMainFragment.
 */
package com.jalmevel.android.ui.productflow.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProductFlowMainFragment.class
)
public interface ProductFlowMainFragment_GeneratedInjector {
  void injectProductFlowMainFragment(ProductFlowMainFragment productFlowMainFragment);
}
