/*
 * Entry point installed in the fragment component, used to fill an AddCreditNewFragment's injected
 * fields.
 */
package com.jalmevel.android.ui.credits.new_credits_screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddCreditNewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddCreditNewFragment_GeneratedInjector {
  /**
   * Receives the fragment whose members the component should assign.
   */
  void injectAddCreditNewFragment(AddCreditNewFragment addCreditNewFragment);
}
