/*
 * Dagger members injector for ChristmasListFragment: create hands out injectors, and injectMembers
 * leaves the fragment as it is.
 */
package com.jalmevel.android.ui.address_book.christmas_list.main.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A ChristmasListFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChristmasListFragment_MembersInjector implements MembersInjector<ChristmasListFragment> {
  public ChristmasListFragment_MembersInjector() {
  }

  // Builds a new injector on every call; it holds no state, so any copy acts alike.
  public static MembersInjector<ChristmasListFragment> create() {
    return new ChristmasListFragment_MembersInjector();
  }

  // The body is empty, so even a null instance returns without error.
  @Override
  public void injectMembers(ChristmasListFragment instance) {
  }
}
