/*
 * Adds EventsCalendarActivity to Dagger's Android injection. The module declares a subcomponent
 * for the activity, and its abstract binding exposes the subcomponent's Factory in the injector
 * map keyed by EventsCalendarActivity.class.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.events_calendar.container.ui.EventsCalendarActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_EventsCalendarActivity.EventsCalendarActivitySubcomponent.class
)
public abstract class ActivityBuilder_EventsCalendarActivity {
  private ActivityBuilder_EventsCalendarActivity() {}

  /**
   * The Factory parameter type must match the subcomponent named in the module annotation above.
   */
  @Binds
  @IntoMap
  @ClassKey(EventsCalendarActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventsCalendarActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface EventsCalendarActivitySubcomponent extends AndroidInjector<EventsCalendarActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventsCalendarActivity> {}
  }
}
