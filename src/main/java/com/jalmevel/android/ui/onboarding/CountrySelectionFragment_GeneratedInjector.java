/*
 * Entry point interface installed in the fragment component. Calling
 * injectCountrySelectionFragment fills the fragment's injected members from that component's
 * bindings.
 */
package com.jalmevel.android.ui.onboarding;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CountrySelectionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CountrySelectionFragment_GeneratedInjector {
  void injectCountrySelectionFragment(CountrySelectionFragment countrySelectionFragment);
}
