/*
 * Exposes the one navigation action out of the relationship picker, which opens the
 * add-relationship bottom sheet dialog. The action takes no arguments, so only its id is wrapped.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.main.view;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.jalmevel.android.R;

public class RelationshipPickerFragmentDirections {
  private RelationshipPickerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionRelationshipsFragmentToAddRelationshipBottomSheetDialog(
      ) {
    return new ActionOnlyNavDirections(R.id.action_relationshipsFragment_to_addRelationshipBottomSheetDialog);
  }
}
