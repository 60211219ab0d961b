/*
 * Declares the fragment-component entry point that field-injects HelpCentreHomeFragment; calling
 * injectHelpCentreHomeFragment on the component fills that fragment's injected members.
 */
package com.jalmevel.android.ui.help_centre.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HelpCentreHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HelpCentreHomeFragment_GeneratedInjector {
  void injectHelpCentreHomeFragment(HelpCentreHomeFragment helpCentreHomeFragment);
}
