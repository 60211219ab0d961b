/*
 * Supplies a MembersInjector for CardTypePickerFragment; create returns a new injector on each
 * call, and injecting any fragment instance leaves it unchanged.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A CardTypePickerFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardTypePickerFragment_MembersInjector implements MembersInjector<CardTypePickerFragment> {
  public CardTypePickerFragment_MembersInjector() {
  }

  public static MembersInjector<CardTypePickerFragment> create() {
    return new CardTypePickerFragment_MembersInjector();
  }

  // The body is empty, so calling it at any point in the fragment's life changes no state.
  @Override
  public void injectMembers(CardTypePickerFragment instance) {
  }
}
