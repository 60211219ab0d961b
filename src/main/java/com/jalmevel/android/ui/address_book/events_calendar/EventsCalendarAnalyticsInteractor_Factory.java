/*
 * Builds EventsCalendarAnalyticsInteractor instances for Dagger by pulling one AnalyticsSender
 * from the held provider on each get() call and passing it to the constructor. The static create()
 * wraps a provider in a new factory, while newInstance() lets a caller that already holds an
 * AnalyticsSender build the interactor directly, without any provider.
 */
package com.jalmevel.android.ui.address_book.events_calendar;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventsCalendarAnalyticsInteractor_Factory implements Factory<EventsCalendarAnalyticsInteractor> {
  /**
   * This is queried again on every get(), so interactors share one sender only if this provider
   * returns a shared instance.
   */
  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public EventsCalendarAnalyticsInteractor_Factory(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  @Override
  public EventsCalendarAnalyticsInteractor get() {
    return newInstance(analyticsSenderProvider.get());
  }

  public static EventsCalendarAnalyticsInteractor_Factory create(
      Provider<AnalyticsSender> analyticsSenderProvider) {
    return new EventsCalendarAnalyticsInteractor_Factory(analyticsSenderProvider);
  }

  public static EventsCalendarAnalyticsInteractor newInstance(AnalyticsSender analyticsSender) {
    return new EventsCalendarAnalyticsInteractor(analyticsSender);
  }
}
