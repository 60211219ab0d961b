/*
 * Meets the MembersInjector contract for a GCPacksMessageOptionsBottomSheetDialog that needs no
 * injected fields, so it stores nothing and takes no Providers.
 */
package com.jalmevel.android.ui.themes.bottom_sheet;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A GCPacksMessageOptionsBottomSheetDialog has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GCPacksMessageOptionsBottomSheetDialog_MembersInjector implements MembersInjector<GCPacksMessageOptionsBottomSheetDialog> {
  public GCPacksMessageOptionsBottomSheetDialog_MembersInjector() {
  }

  public static MembersInjector<GCPacksMessageOptionsBottomSheetDialog> create() {
    return new GCPacksMessageOptionsBottomSheetDialog_MembersInjector();
  }

  // The empty body leaves the instance untouched; it can be called any number of times, even with
  // null, without effect.
  @Override
  public void injectMembers(GCPacksMessageOptionsBottomSheetDialog instance) {
  }
}
