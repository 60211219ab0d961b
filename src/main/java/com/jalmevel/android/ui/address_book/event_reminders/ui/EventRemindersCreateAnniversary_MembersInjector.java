package com.jalmevel.android.ui.address_book.event_reminders.ui;

import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersCreateAnniversaryViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects EventRemindersCreateAnniversary, a DaggerFragment subtype, with an Android injector and
 * a view model provider.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventRemindersCreateAnniversary_MembersInjector implements MembersInjector<EventRemindersCreateAnniversary> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<EventRemindersCreateAnniversaryViewModel> viewModelProvider;

  public EventRemindersCreateAnniversary_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EventRemindersCreateAnniversaryViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EventRemindersCreateAnniversary> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EventRemindersCreateAnniversaryViewModel> viewModelProvider) {
    return new EventRemindersCreateAnniversary_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(EventRemindersCreateAnniversary instance) {
    // Superclass members go first, and androidInjectorProvider.get() runs once per injectMembers
    // call.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // No view model is created here; only the provider is assigned.
    injectViewModelProvider(instance, viewModelProvider);
  }

  // Static and public so it can write this one field on its own. The signature string must keep
  // naming that field if the field is renamed.
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateAnniversary.viewModelProvider")
  public static void injectViewModelProvider(EventRemindersCreateAnniversary instance,
      Provider<EventRemindersCreateAnniversaryViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
