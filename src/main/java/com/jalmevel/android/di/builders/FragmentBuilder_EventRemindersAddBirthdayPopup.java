package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersAddBirthdayPopup;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_EventRemindersAddBirthdayPopup.EventRemindersAddBirthdayPopupSubcomponent.class)
public abstract class FragmentBuilder_EventRemindersAddBirthdayPopup {
  private FragmentBuilder_EventRemindersAddBirthdayPopup() {}

  @Binds
  @IntoMap
  @ClassKey(EventRemindersAddBirthdayPopup.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventRemindersAddBirthdayPopupSubcomponent.Factory builder);

  @Subcomponent
  public interface EventRemindersAddBirthdayPopupSubcomponent extends AndroidInjector<EventRemindersAddBirthdayPopup> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventRemindersAddBirthdayPopup> {}
  }
}
