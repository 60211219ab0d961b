/*
 * Creates RelationshipPickerCoordinator with its single dependency, a RelationshipPickerNavHelper
 * taken from the injected provider.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RelationshipPickerCoordinator_Factory implements Factory<RelationshipPickerCoordinator> {
  private final Provider<RelationshipPickerNavHelper> navHelperProvider;

  public RelationshipPickerCoordinator_Factory(
      Provider<RelationshipPickerNavHelper> navHelperProvider) {
    this.navHelperProvider = navHelperProvider;
  }

  @Override
  public RelationshipPickerCoordinator get() {
    // Each call builds a new coordinator around whatever helper the provider returns at that
    // moment. Whether coordinators share one helper therefore depends on the provider's scope.
    return newInstance(navHelperProvider.get());
  }

  public static RelationshipPickerCoordinator_Factory create(
      Provider<RelationshipPickerNavHelper> navHelperProvider) {
    // Returns a new factory wrapping the given provider, with no caching.
    return new RelationshipPickerCoordinator_Factory(navHelperProvider);
  }

  public static RelationshipPickerCoordinator newInstance(RelationshipPickerNavHelper navHelper) {
    return new RelationshipPickerCoordinator(navHelper);
  }
}
