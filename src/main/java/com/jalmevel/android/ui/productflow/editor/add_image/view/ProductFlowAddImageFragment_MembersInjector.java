/*
 * Provides a MembersInjector for ProductFlowAddImageFragment whose injectMembers leaves the
 * fragment unchanged. create() returns a new stateless injector on each call.
 */
package com.jalmevel.android.ui.productflow.editor.add_image.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A ProductFlowAddImageFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFlowAddImageFragment_MembersInjector implements MembersInjector<ProductFlowAddImageFragment> {
  public ProductFlowAddImageFragment_MembersInjector() {
  }

  // Each call allocates a new injector, but with no fields, any instance behaves the same.
  public static MembersInjector<ProductFlowAddImageFragment> create() {
    return new ProductFlowAddImageFragment_MembersInjector();
  }

  @Override
  public void injectMembers(ProductFlowAddImageFragment instance) {
  }
}
