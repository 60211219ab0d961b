/*
 * Dagger members injector for RelationshipPickerActivity that sets its
 * relationshipPickerCoordinator field. injectMembers takes one coordinator from the stored
 * provider and passes it to the static injectRelationshipPickerCoordinator, which assigns the
 * field directly. That static method can also be called on its own when a coordinator is already
 * at hand.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.container.view;

import com.jalmevel.android.ui.address_book.relationship_picker.navigation.RelationshipPickerCoordinator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RelationshipPickerActivity_MembersInjector implements MembersInjector<RelationshipPickerActivity> {
  private final Provider<RelationshipPickerCoordinator> relationshipPickerCoordinatorProvider;

  public RelationshipPickerActivity_MembersInjector(
      Provider<RelationshipPickerCoordinator> relationshipPickerCoordinatorProvider) {
    this.relationshipPickerCoordinatorProvider = relationshipPickerCoordinatorProvider;
  }

  public static MembersInjector<RelationshipPickerActivity> create(
      Provider<RelationshipPickerCoordinator> relationshipPickerCoordinatorProvider) {
    return new RelationshipPickerActivity_MembersInjector(relationshipPickerCoordinatorProvider);
  }

  @Override
  public void injectMembers(RelationshipPickerActivity instance) {
    // The provider is queried once per injection, so each activity receives whatever instance the
    // provider's scope yields at that moment.
    injectRelationshipPickerCoordinator(instance, relationshipPickerCoordinatorProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.relationship_picker.container.view.RelationshipPickerActivity.relationshipPickerCoordinator")
  public static void injectRelationshipPickerCoordinator(RelationshipPickerActivity instance,
      RelationshipPickerCoordinator relationshipPickerCoordinator) {
    // Direct assignment requires the field to be non-private and reachable from this package.
    instance.relationshipPickerCoordinator = relationshipPickerCoordinator;
  }
}
