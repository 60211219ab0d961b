/*
 * Supplies GetDeviceCalendarEventsUseCase objects to Dagger from a device calendar repository and
 * a CalendarImportMatcher. The providers are kept in fields and resolved only when get() runs,
 * repository first and matcher second.
 */
package com.jalmevel.android.use_cases.event_reminders;

import com.jalmevel.android.repositories.calendar.DeviceCalendarRepository;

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
public final class GetDeviceCalendarEventsUseCase_Factory implements Factory<GetDeviceCalendarEventsUseCase> {
  private final Provider<DeviceCalendarRepository> deviceCalendarRepositoryProvider;

  // When this provider is bound to CalendarImportMatcher_Factory, resolving it also pulls an
  // address repository and reminder prefs through that factory's own providers.
  private final Provider<CalendarImportMatcher> calendarImportMatcherProvider;

  public GetDeviceCalendarEventsUseCase_Factory(
      Provider<DeviceCalendarRepository> deviceCalendarRepositoryProvider,
      Provider<CalendarImportMatcher> calendarImportMatcherProvider) {
    this.deviceCalendarRepositoryProvider = deviceCalendarRepositoryProvider;
    this.calendarImportMatcherProvider = calendarImportMatcherProvider;
  }

  @Override
  public GetDeviceCalendarEventsUseCase get() {
    // Each call yields a new use case; this factory caches nothing.
    return newInstance(deviceCalendarRepositoryProvider.get(), calendarImportMatcherProvider.get());
  }

  public static GetDeviceCalendarEventsUseCase_Factory create(
      Provider<DeviceCalendarRepository> deviceCalendarRepositoryProvider,
      Provider<CalendarImportMatcher> calendarImportMatcherProvider) {
    return new GetDeviceCalendarEventsUseCase_Factory(deviceCalendarRepositoryProvider, calendarImportMatcherProvider);
  }

  // Constructor argument order: repository first, matcher second.
  public static GetDeviceCalendarEventsUseCase newInstance(
      DeviceCalendarRepository deviceCalendarRepository,
      CalendarImportMatcher calendarImportMatcher) {
    return new GetDeviceCalendarEventsUseCase(deviceCalendarRepository, calendarImportMatcher);
  }
}
