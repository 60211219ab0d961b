/*
 * Implements Dagger's MembersInjector for AddRelationshipBottomSheetDialog as a no-op. Each call
 * to create builds a fresh injector, since the class holds no state worth sharing.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * An AddRelationshipBottomSheetDialog has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddRelationshipBottomSheetDialog_MembersInjector implements MembersInjector<AddRelationshipBottomSheetDialog> {
  public AddRelationshipBottomSheetDialog_MembersInjector() {
  }

  public static MembersInjector<AddRelationshipBottomSheetDialog> create() {
    return new AddRelationshipBottomSheetDialog_MembersInjector();
  }

  // Leaves the dialog untouched and never reads the argument, so even a null instance returns
  // without error.
  @Override
  public void injectMembers(AddRelationshipBottomSheetDialog instance) {
  }
}
