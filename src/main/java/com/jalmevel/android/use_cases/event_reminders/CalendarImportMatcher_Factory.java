/*
 * Supplies CalendarImportMatcher objects to Dagger, each built from an address repository and
 * event-reminder preferences taken from stored providers. Nothing is resolved until get() runs;
 * get() then fetches both values and passes them to newInstance.
 */
package com.jalmevel.android.use_cases.event_reminders;

import com.jalmevel.android.prefs.EventReminderPrefs;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;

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
public final class CalendarImportMatcher_Factory implements Factory<CalendarImportMatcher> {
  // Held as a provider so that constructing the factory never creates the repository or the prefs.
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<EventReminderPrefs> eventReminderPrefsProvider;

  public CalendarImportMatcher_Factory(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<EventReminderPrefs> eventReminderPrefsProvider) {
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.eventReminderPrefsProvider = eventReminderPrefsProvider;
  }

  @Override
  public CalendarImportMatcher get() {
    // The address repository is fetched before the prefs, and every call produces a new matcher.
    return newInstance(addressRepositoryRefactoredProvider.get(), eventReminderPrefsProvider.get());
  }

  public static CalendarImportMatcher_Factory create(
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<EventReminderPrefs> eventReminderPrefsProvider) {
    return new CalendarImportMatcher_Factory(addressRepositoryRefactoredProvider, eventReminderPrefsProvider);
  }

  // Argument order mirrors the matcher's constructor: repository first, prefs second.
  public static CalendarImportMatcher newInstance(
      AddressRepositoryRefactored addressRepositoryRefactored,
      EventReminderPrefs eventReminderPrefs) {
    return new CalendarImportMatcher(addressRepositoryRefactored, eventReminderPrefs);
  }
}
