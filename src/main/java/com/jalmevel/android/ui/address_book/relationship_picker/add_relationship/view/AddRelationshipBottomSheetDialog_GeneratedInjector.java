/*
 * Hilt entry point installed in the fragment component; its one method fills the injectable
 * members of a given AddRelationshipBottomSheetDialog from that component's bindings.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.add_relationship.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddRelationshipBottomSheetDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddRelationshipBottomSheetDialog_GeneratedInjector {
  void injectAddRelationshipBottomSheetDialog(
      AddRelationshipBottomSheetDialog addRelationshipBottomSheetDialog);
}
