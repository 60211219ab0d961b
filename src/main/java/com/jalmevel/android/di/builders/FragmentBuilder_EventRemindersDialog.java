package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_EventRemindersDialog.EventRemindersDialogSubcomponent.class)
public abstract class FragmentBuilder_EventRemindersDialog {
  private FragmentBuilder_EventRemindersDialog() {}

  @Binds
  @IntoMap
  @ClassKey(EventRemindersDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EventRemindersDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface EventRemindersDialogSubcomponent extends AndroidInjector<EventRemindersDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventRemindersDialog> {}
  }
}
