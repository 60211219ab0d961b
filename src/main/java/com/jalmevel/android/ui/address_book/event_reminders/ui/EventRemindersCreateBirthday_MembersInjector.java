package com.jalmevel.android.ui.address_book.event_reminders.ui;

import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersCreateBirthdayViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects EventRemindersCreateBirthday and keeps no state beyond the two providers passed to
 * create() or the constructor.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventRemindersCreateBirthday_MembersInjector implements MembersInjector<EventRemindersCreateBirthday> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EventRemindersCreateBirthdayViewModel> viewModelProvider;

  public EventRemindersCreateBirthday_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EventRemindersCreateBirthdayViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EventRemindersCreateBirthday> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EventRemindersCreateBirthdayViewModel> viewModelProvider) {
    return new EventRemindersCreateBirthday_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(EventRemindersCreateBirthday instance) {
    // The base DaggerFragment field is set before the subclass field, with the injector taken from
    // its provider right away.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The field receives the provider, so creating the view model waits until the fragment asks
    // for one.
    injectViewModelProvider(instance, viewModelProvider);
  }

  // Writes the field directly, so the field must stay visible from this package.
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateBirthday.viewModelProvider")
  public static void injectViewModelProvider(EventRemindersCreateBirthday instance,
      Provider<EventRemindersCreateBirthdayViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
