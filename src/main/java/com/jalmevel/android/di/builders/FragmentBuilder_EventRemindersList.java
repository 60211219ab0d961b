package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersList;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_EventRemindersList.EventRemindersListSubcomponent.class)
public abstract class FragmentBuilder_EventRemindersList {
  private FragmentBuilder_EventRemindersList() {}

  @Binds
  @IntoMap
  @ClassKey(EventRemindersList.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventRemindersListSubcomponent.Factory builder);

  @Subcomponent
  public interface EventRemindersListSubcomponent extends AndroidInjector<EventRemindersList> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventRemindersList> {}
  }
}
