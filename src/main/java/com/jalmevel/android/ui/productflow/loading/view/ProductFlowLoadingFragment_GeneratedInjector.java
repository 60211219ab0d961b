/*
 * Interface that Hilt installs in the fragment component; calling injectProductFlowLoadingFragment
 * on that component fills the injected members of the given ProductFlowLoadingFragment.
 */
package com.jalmevel.android.ui.productflow.loading.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProductFlowLoadingFragment.class
)
public interface ProductFlowLoadingFragment_GeneratedInjector {
  void injectProductFlowLoadingFragment(ProductFlowLoadingFragment productFlowLoadingFragment);
}
