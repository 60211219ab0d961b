package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.events_calendar.main.ui.EventsCalendarFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_EventsCalendarFragment.EventsCalendarFragmentSubcomponent.class)
public abstract class FragmentBuilder_EventsCalendarFragment {
  private FragmentBuilder_EventsCalendarFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EventsCalendarFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventsCalendarFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EventsCalendarFragmentSubcomponent extends AndroidInjector<EventsCalendarFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventsCalendarFragment> {}
  }
}
