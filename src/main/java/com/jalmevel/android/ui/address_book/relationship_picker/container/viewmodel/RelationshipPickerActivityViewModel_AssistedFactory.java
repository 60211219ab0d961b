/*
 * Builds a RelationshipPickerActivityViewModel with no arguments, returning a new view model on
 * each create call and keeping no state.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.container.viewmodel;

import javax.inject.Inject;

public final class RelationshipPickerActivityViewModel_AssistedFactory {
  @Inject
  public RelationshipPickerActivityViewModel_AssistedFactory() {
  }

  public RelationshipPickerActivityViewModel create() {
    return new RelationshipPickerActivityViewModel();
  }
}
