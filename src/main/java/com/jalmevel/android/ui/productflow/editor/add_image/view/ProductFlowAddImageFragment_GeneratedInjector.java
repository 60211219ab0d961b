/*
 * Declares the hook that the Hilt fragment component implements, so it can fill in the injected
 * members of a ProductFlowAddImageFragment through injectProductFlowAddImageFragment.
 */
package com.jalmevel.android.ui.productflow.editor.add_image.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProductFlowAddImageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductFlowAddImageFragment_GeneratedInjector {
  void injectProductFlowAddImageFragment(ProductFlowAddImageFragment fragment);
}
