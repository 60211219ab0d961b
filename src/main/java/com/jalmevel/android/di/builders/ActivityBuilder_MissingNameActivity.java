package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.main.missing_name.MissingNameActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_MissingNameActivity.MissingNameActivitySubcomponent.class)
public abstract class ActivityBuilder_MissingNameActivity {
  private ActivityBuilder_MissingNameActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MissingNameActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MissingNameActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MissingNameActivitySubcomponent extends AndroidInjector<MissingNameActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MissingNameActivity> {}
  }
}
