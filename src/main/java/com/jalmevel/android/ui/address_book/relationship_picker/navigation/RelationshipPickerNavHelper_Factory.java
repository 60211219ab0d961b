/*
 * Constructs RelationshipPickerNavHelper, which needs no dependencies. create() returns one shared
 * factory held in InstanceHolder, while get() and newInstance() return a new helper on every call.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.navigation;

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
public final class RelationshipPickerNavHelper_Factory implements Factory<RelationshipPickerNavHelper> {
  @Override
  public RelationshipPickerNavHelper get() {
    return newInstance();
  }

  public static RelationshipPickerNavHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RelationshipPickerNavHelper newInstance() {
    return new RelationshipPickerNavHelper();
  }

  public static final class InstanceHolder {
    /**
     * Initialised the first time InstanceHolder is accessed, which gives one lazily created
     * factory per class loader.
     */
    private static final RelationshipPickerNavHelper_Factory INSTANCE = new RelationshipPickerNavHelper_Factory();

    private InstanceHolder() {
    }
  }
}
