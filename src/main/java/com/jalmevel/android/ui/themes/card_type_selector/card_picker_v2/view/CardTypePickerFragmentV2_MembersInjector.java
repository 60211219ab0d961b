/*
 * Supplies a MembersInjector for CardTypePickerFragmentV2; create returns a new injector on each
 * call, and injecting any fragment instance leaves it unchanged.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A CardTypePickerFragmentV2 has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardTypePickerFragmentV2_MembersInjector implements MembersInjector<CardTypePickerFragmentV2> {
  public CardTypePickerFragmentV2_MembersInjector() {
  }

  public static MembersInjector<CardTypePickerFragmentV2> create() {
    return new CardTypePickerFragmentV2_MembersInjector();
  }

  // The body is empty, so calling it at any point in the fragment's life changes no state.
  @Override
  public void injectMembers(CardTypePickerFragmentV2 instance) {
  }
}
