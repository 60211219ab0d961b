/*
 * Supplies RelationshipPickerActivityViewModel_AssistedFactory through Dagger's Factory interface
 * without any dependencies. Create returns one shared instance of this class, while get and
 * newInstance build a new assisted factory on every call.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RelationshipPickerActivityViewModel_AssistedFactory_Factory implements Factory<RelationshipPickerActivityViewModel_AssistedFactory> {
  @Override
  public RelationshipPickerActivityViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static RelationshipPickerActivityViewModel_AssistedFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RelationshipPickerActivityViewModel_AssistedFactory newInstance() {
    return new RelationshipPickerActivityViewModel_AssistedFactory();
  }

  /**
   * The JVM initializes this nested class only when create first reads INSTANCE, so the shared
   * factory is built lazily and once, with no locking needed.
   */
  public static final class InstanceHolder {
    private static final RelationshipPickerActivityViewModel_AssistedFactory_Factory INSTANCE = new RelationshipPickerActivityViewModel_AssistedFactory_Factory();

    private InstanceHolder() {
    }
  }
}
