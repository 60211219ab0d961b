/*
 * Declares the Hilt entry point, in the fragment component, whose single method fills
 * BaseFragment's injected fields when the component is cast to this interface.
 */
package com.jalmevel.android.ui.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
