/*
 * Supplies EventBannerDismissUseCase instances to Dagger, each built from an EventReminderPrefs
 * fetched from the stored provider when get() runs.
 */
package com.jalmevel.android.use_cases.blocks;

import com.jalmevel.android.prefs.EventReminderPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class EventBannerDismissUseCase_Factory implements Factory<EventBannerDismissUseCase> {
  private final Provider<EventReminderPrefs> eventReminderPrefsProvider;

  public EventBannerDismissUseCase_Factory(
      Provider<EventReminderPrefs> eventReminderPrefsProvider) {
    // Only the provider is stored and nothing is resolved yet, so a null provider shows up as a
    // NullPointerException on the first get(), not here.
    this.eventReminderPrefsProvider = eventReminderPrefsProvider;
  }

  @Override
  public EventBannerDismissUseCase get() {
    return newInstance(eventReminderPrefsProvider.get());
  }

  public static EventBannerDismissUseCase_Factory create(
      Provider<EventReminderPrefs> eventReminderPrefsProvider) {
    return new EventBannerDismissUseCase_Factory(eventReminderPrefsProvider);
  }

  /**
   * Builds the use case directly from a prefs object with no provider involved; get() goes through
   * this method as well.
   */
  public static EventBannerDismissUseCase newInstance(
      EventReminderPrefs eventReminderPrefs) {
    return new EventBannerDismissUseCase(eventReminderPrefs);
  }
}
