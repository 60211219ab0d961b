/*
 * Places an EventRemindersDialogCoordinator into the eventRemindersDialogCoordinator field of an
 * existing EventRemindersDialog. injectMembers resolves one coordinator from the Provider and
 * passes it to the static setter, which writes the field. Until injectMembers runs, the dialog has
 * no coordinator in that field.
 */
package com.jalmevel.android.ui.address_book.event_reminders.ui;

import com.jalmevel.android.ui.address_book.event_reminders.navigation.EventRemindersDialogCoordinator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EventRemindersDialog_MembersInjector implements MembersInjector<EventRemindersDialog> {
  /**
   * The coordinator Provider is resolved on each injectMembers call, so each injected dialog may
   * get its own coordinator.
   */
  private final Provider<EventRemindersDialogCoordinator> eventRemindersDialogCoordinatorProvider;

  public EventRemindersDialog_MembersInjector(
      Provider<EventRemindersDialogCoordinator> eventRemindersDialogCoordinatorProvider) {
    this.eventRemindersDialogCoordinatorProvider = eventRemindersDialogCoordinatorProvider;
  }

  public static MembersInjector<EventRemindersDialog> create(
      Provider<EventRemindersDialogCoordinator> eventRemindersDialogCoordinatorProvider) {
    return new EventRemindersDialog_MembersInjector(eventRemindersDialogCoordinatorProvider);
  }

  @Override
  public void injectMembers(EventRemindersDialog instance) {
    injectEventRemindersDialogCoordinator(instance, eventRemindersDialogCoordinatorProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersDialog.eventRemindersDialogCoordinator")
  public static void injectEventRemindersDialogCoordinator(EventRemindersDialog instance,
      EventRemindersDialogCoordinator eventRemindersDialogCoordinator) {
    // A direct assignment, so the dialog's field must stay non-private and reachable from this
    // package.
    instance.eventRemindersDialogCoordinator = eventRemindersDialogCoordinator;
  }
}
