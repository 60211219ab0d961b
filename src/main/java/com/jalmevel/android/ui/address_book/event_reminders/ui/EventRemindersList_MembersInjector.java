package com.jalmevel.android.ui.address_book.event_reminders.ui;

import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersListViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects EventRemindersList. create() and the constructor are two equal ways to build it.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventRemindersList_MembersInjector implements MembersInjector<EventRemindersList> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EventRemindersListViewModel> viewModelProvider;

  public EventRemindersList_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EventRemindersListViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EventRemindersList> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EventRemindersListViewModel> viewModelProvider) {
    return new EventRemindersList_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(EventRemindersList instance) {
    // The inherited injector field is filled first, with a value fetched from its provider on each
    // call.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Only the provider reaches the fragment; no EventRemindersListViewModel is built during
    // injection.
    injectViewModelProvider(instance, viewModelProvider);
  }

  // Public and static so this one field can be set without the full injector.
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersList.viewModelProvider")
  public static void injectViewModelProvider(EventRemindersList instance,
      Provider<EventRemindersListViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
