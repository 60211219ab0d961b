/*
 * Dagger factory for RelationshipPickerActivityViewModel, whose constructor takes no arguments.
 * create returns one shared, stateless factory held in InstanceHolder, and each get goes through
 * newInstance to build a new view model.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RelationshipPickerActivityViewModel_Factory implements Factory<RelationshipPickerActivityViewModel> {
  @Override
  public RelationshipPickerActivityViewModel get() {
    return newInstance();
  }

  public static RelationshipPickerActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RelationshipPickerActivityViewModel newInstance() {
    return new RelationshipPickerActivityViewModel();
  }

  // Lazy holder idiom: the JVM creates INSTANCE on first access to this class, which gives a
  // thread-safe single factory without locks.
  public static final class InstanceHolder {
    private static final RelationshipPickerActivityViewModel_Factory INSTANCE = new RelationshipPickerActivityViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
