/*
 * Hilt entry point installed in the activity component; Hilt_RelationshipPickerActivity.inject
 * casts the activity's component to this interface and calls its one method to fill the activity's
 * members.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.container.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RelationshipPickerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RelationshipPickerActivity_GeneratedInjector {
  void injectRelationshipPickerActivity(RelationshipPickerActivity relationshipPickerActivity);
}
