/*
 * Entry point in the fragment component; calling injectFamilyAccountFragment with a
 * FamilyAccountFragment sets that fragment's injected members from the component's bindings.
 */
package com.jalmevel.android.ui.family_plan.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FamilyAccountFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FamilyAccountFragment_GeneratedInjector {
  void injectFamilyAccountFragment(FamilyAccountFragment familyAccountFragment);
}
