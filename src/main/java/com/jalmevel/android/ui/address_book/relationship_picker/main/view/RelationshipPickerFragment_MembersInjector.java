package com.jalmevel.android.ui.address_book.relationship_picker.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A RelationshipPickerFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RelationshipPickerFragment_MembersInjector implements MembersInjector<RelationshipPickerFragment> {
  public RelationshipPickerFragment_MembersInjector() {
  }

  public static MembersInjector<RelationshipPickerFragment> create() {
    return new RelationshipPickerFragment_MembersInjector();
  }

  @Override
  public void injectMembers(RelationshipPickerFragment instance) {
  }
}
