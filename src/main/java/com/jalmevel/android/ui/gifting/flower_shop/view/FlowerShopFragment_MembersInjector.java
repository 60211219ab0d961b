/*
 * Supplies the MembersInjector for FlowerShopFragment; injectMembers has an empty body, so calling
 * it touches neither the fragment nor any dependency, and a null argument is harmless.
 */
package com.jalmevel.android.ui.gifting.flower_shop.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A FlowerShopFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlowerShopFragment_MembersInjector implements MembersInjector<FlowerShopFragment> {
  public FlowerShopFragment_MembersInjector() {
  }

  // Creates a fresh injector each call; having no fields, all are equivalent.
  public static MembersInjector<FlowerShopFragment> create() {
    return new FlowerShopFragment_MembersInjector();
  }

  @Override
  public void injectMembers(FlowerShopFragment instance) {
  }
}
