/*
 * Supplies the String key under which ReminderViewModel is registered in Hilt's view model key
 * set, taken from ReminderViewModel_HiltModules.KeyModule.provide() and checked for null.
 */
package com.jalmevel.android.ui.event_reminder.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReminderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReminderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing key fails here rather than later in the map.
    return Preconditions.checkNotNullFromProvides(ReminderViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ReminderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReminderViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
