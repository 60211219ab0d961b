/*
 * Dagger-generated injector for a NestedPanelsActivity that takes no providers: create returns a
 * new instance on every call, and injection leaves the activity unchanged.
 */
package com.jalmevel.android.ui.nested_panels;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A NestedPanelsActivity has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NestedPanelsActivity_MembersInjector implements MembersInjector<NestedPanelsActivity> {
  public NestedPanelsActivity_MembersInjector() {
  }

  public static MembersInjector<NestedPanelsActivity> create() {
    return new NestedPanelsActivity_MembersInjector();
  }

  // Returns at once without reading the instance, so even null is accepted.
  @Override
  public void injectMembers(NestedPanelsActivity instance) {
  }
}
