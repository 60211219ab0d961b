package com.jalmevel.android.ui.address_book.events_calendar.main.ui;

import com.jalmevel.android.ui.address_book.events_calendar.main.viewmodel.EventsCalendarViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class EventsCalendarFragment_MembersInjector implements MembersInjector<EventsCalendarFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EventsCalendarViewModel> viewModelProvider;

  public EventsCalendarFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EventsCalendarViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EventsCalendarFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EventsCalendarViewModel> viewModelProvider) {
    return new EventsCalendarFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(EventsCalendarFragment instance) {
    // The base fragment's injector field is resolved and set first, then this fragment's own field
    // below.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Only the provider is stored, so no view model is built here. The fragment gets one on each
    // get call, shared or new depending on that binding's scope.
    injectViewModelProvider(instance, viewModelProvider);
  }

  /**
   * The string must name the field assigned below and has to change with any rename of that field.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.events_calendar.main.ui.EventsCalendarFragment.viewModelProvider")
  public static void injectViewModelProvider(EventsCalendarFragment instance,
      Provider<EventsCalendarViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
