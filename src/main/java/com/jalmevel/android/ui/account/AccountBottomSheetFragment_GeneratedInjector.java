/*
 * Declares the injection method that Hilt's fragment component implements; being installed in
 * FragmentComponent, it fills AccountBottomSheetFragment's injected members from fragment-level
 * bindings.
 */
package com.jalmevel.android.ui.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountBottomSheetFragment_GeneratedInjector {
  void injectAccountBottomSheetFragment(AccountBottomSheetFragment accountBottomSheetFragment);
}
