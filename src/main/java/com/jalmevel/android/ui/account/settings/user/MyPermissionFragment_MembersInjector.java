/*
 * Gives a MyPermissionFragment an injector that takes no providers and changes nothing on the
 * instance it is handed.
 */
package com.jalmevel.android.ui.account.settings.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A MyPermissionFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyPermissionFragment_MembersInjector implements MembersInjector<MyPermissionFragment> {
  public MyPermissionFragment_MembersInjector() {
  }

  public static MembersInjector<MyPermissionFragment> create() {
    return new MyPermissionFragment_MembersInjector();
  }

  // The body is empty, so any instance, even null, is accepted and left as it was.
  @Override
  public void injectMembers(MyPermissionFragment instance) {
  }
}
