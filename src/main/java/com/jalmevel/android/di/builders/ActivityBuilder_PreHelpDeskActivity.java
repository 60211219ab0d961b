package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.help_centre.HelpCentreActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_PreHelpDeskActivity.HelpCentreActivitySubcomponent.class)
public abstract class ActivityBuilder_PreHelpDeskActivity {
  private ActivityBuilder_PreHelpDeskActivity() {}

  @Binds
  @IntoMap
  @ClassKey(HelpCentreActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HelpCentreActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface HelpCentreActivitySubcomponent extends AndroidInjector<HelpCentreActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HelpCentreActivity> {}
  }
}
