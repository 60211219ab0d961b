/*
 * Entry point installed in the Hilt fragment component; calling injectQuickStartProductFragment on
 * that component injects the members of a QuickStartProductFragment.
 */
package com.jalmevel.android.ui.main.quick_start_product.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QuickStartProductFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QuickStartProductFragment_GeneratedInjector {
  void injectQuickStartProductFragment(QuickStartProductFragment quickStartProductFragment);
}
