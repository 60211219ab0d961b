/*
 * Supplies the MembersInjector for GiftVariantDialog; its injectMembers does nothing, so it never
 * reads or writes the dialog, even when given null.
 */
package com.jalmevel.android.ui.gifting.variants.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A GiftVariantDialog has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftVariantDialog_MembersInjector implements MembersInjector<GiftVariantDialog> {
  public GiftVariantDialog_MembersInjector() {
  }

  // A new, stateless injector is made per call, so instances are interchangeable.
  public static MembersInjector<GiftVariantDialog> create() {
    return new GiftVariantDialog_MembersInjector();
  }

  @Override
  public void injectMembers(GiftVariantDialog instance) {
  }
}
