package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersAddAnniversaryPopup;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_EventRemindersAddAnniversaryPopup.EventRemindersAddAnniversaryPopupSubcomponent.class)
public abstract class FragmentBuilder_EventRemindersAddAnniversaryPopup {
  private FragmentBuilder_EventRemindersAddAnniversaryPopup() {}

  @Binds
  @IntoMap
  @ClassKey(EventRemindersAddAnniversaryPopup.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventRemindersAddAnniversaryPopupSubcomponent.Factory builder);

  @Subcomponent
  public interface EventRemindersAddAnniversaryPopupSubcomponent extends AndroidInjector<EventRemindersAddAnniversaryPopup> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventRemindersAddAnniversaryPopup> {}
  }
}
