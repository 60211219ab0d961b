/*
 * Dagger members injector for YourChristmasListFragment, made through create and called through
 * injectMembers, which changes nothing on the fragment.
 */
package com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A YourChristmasListFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YourChristmasListFragment_MembersInjector implements MembersInjector<YourChristmasListFragment> {
  public YourChristmasListFragment_MembersInjector() {
  }

  // Returns a fresh injector each time rather than a shared one; all of them behave the same.
  public static MembersInjector<YourChristmasListFragment> create() {
    return new YourChristmasListFragment_MembersInjector();
  }

  // Nothing is read or written here, so a null argument does not throw.
  @Override
  public void injectMembers(YourChristmasListFragment instance) {
  }
}
