package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersCreateCustomEvent;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_EventRemindersCreateCustomEvent.EventRemindersCreateCustomEventSubcomponent.class)
public abstract class FragmentBuilder_EventRemindersCreateCustomEvent {
  private FragmentBuilder_EventRemindersCreateCustomEvent() {}

  @Binds
  @IntoMap
  @ClassKey(EventRemindersCreateCustomEvent.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventRemindersCreateCustomEventSubcomponent.Factory builder);

  @Subcomponent
  public interface EventRemindersCreateCustomEventSubcomponent extends AndroidInjector<EventRemindersCreateCustomEvent> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventRemindersCreateCustomEvent> {}
  }
}
