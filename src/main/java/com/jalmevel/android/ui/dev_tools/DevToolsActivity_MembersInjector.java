/*
 * Meets Dagger's MembersInjector contract for DevToolsActivity: create returns a new injector each
 * time, and injectMembers changes nothing.
 */
package com.jalmevel.android.ui.dev_tools;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A DevToolsActivity has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DevToolsActivity_MembersInjector implements MembersInjector<DevToolsActivity> {
  public DevToolsActivity_MembersInjector() {
  }

  public static MembersInjector<DevToolsActivity> create() {
    return new DevToolsActivity_MembersInjector();
  }

  // The body never uses instance, so any argument, null included, is accepted.
  @Override
  public void injectMembers(DevToolsActivity instance) {
  }
}
