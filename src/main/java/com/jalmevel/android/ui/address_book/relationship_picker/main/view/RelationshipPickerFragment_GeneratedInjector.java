/*
 * Declares the entry point, installed in Hilt's FragmentComponent, through which
 * RelationshipPickerFragment receives its injected members. The component supplies the
 * implementation of the inject method.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RelationshipPickerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RelationshipPickerFragment_GeneratedInjector {
  void injectRelationshipPickerFragment(RelationshipPickerFragment relationshipPickerFragment);
}
