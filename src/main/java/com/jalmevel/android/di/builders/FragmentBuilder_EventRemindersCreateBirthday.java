package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateBirthday;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_EventRemindersCreateBirthday.EventRemindersCreateBirthdaySubcomponent.class)
public abstract class FragmentBuilder_EventRemindersCreateBirthday {
  private FragmentBuilder_EventRemindersCreateBirthday() {}

  @Binds
  @IntoMap
  @ClassKey(EventRemindersCreateBirthday.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventRemindersCreateBirthdaySubcomponent.Factory builder);

  @Subcomponent
  public interface EventRemindersCreateBirthdaySubcomponent extends AndroidInjector<EventRemindersCreateBirthday> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventRemindersCreateBirthday> {}
  }
}
