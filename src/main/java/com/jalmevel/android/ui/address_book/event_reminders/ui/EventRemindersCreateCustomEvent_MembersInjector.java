package com.jalmevel.android.ui.address_book.event_reminders.ui;

import com.jalmevel.android.ui.address_book.event_reminders.viewmodel.EventRemindersCreateCustomEventViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects EventRemindersCreateCustomEvent through the two providers given at construction. Nothing
 * is cached between calls.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventRemindersCreateCustomEvent_MembersInjector implements MembersInjector<EventRemindersCreateCustomEvent> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Kept as a provider and passed on unchanged to the fragment.
  private final Provider<EventRemindersCreateCustomEventViewModel> viewModelProvider;

  public EventRemindersCreateCustomEvent_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EventRemindersCreateCustomEventViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<EventRemindersCreateCustomEvent> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<EventRemindersCreateCustomEventViewModel> viewModelProvider) {
    return new EventRemindersCreateCustomEvent_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(EventRemindersCreateCustomEvent instance) {
    // The supertype comes before the subtype: DaggerFragment's androidInjector is set, from a
    // get() made on every call, before the subclass field.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Assigns the Provider, not an instance. The fragment calls get() when it needs its view
    // model.
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateCustomEvent.viewModelProvider")
  public static void injectViewModelProvider(EventRemindersCreateCustomEvent instance,
      Provider<EventRemindersCreateCustomEventViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
