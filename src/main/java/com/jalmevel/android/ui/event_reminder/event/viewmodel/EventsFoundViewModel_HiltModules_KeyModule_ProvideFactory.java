/*
 * Supplies the string key under which EventsFoundViewModel is registered in the Hilt view model
 * key set, as the qualifier names it. Both get() and provide() return the value of
 * KeyModule.provide(), and create() always hands out one shared, stateless instance.
 */
package com.jalmevel.android.ui.event_reminder.event.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EventsFoundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventsFoundViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(EventsFoundViewModel_HiltModules.KeyModule.provide());
  }

  // The instance is made when this holder class is first loaded, which happens on the first
  // create() call.
  public static final class InstanceHolder {
    private static final EventsFoundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventsFoundViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
