/*
 * Declares the entry point through which Hilt's fragment component injects
 * ProductFlowPickerFragment; calling its one method fills the fragment's injected fields.
 */
package com.jalmevel.android.ui.productflow.picker.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductFlowPickerFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ProductFlowPickerFragment_GeneratedInjector {
  void injectProductFlowPickerFragment(
      ProductFlowPickerFragment productFlowPickerFragment);
}
