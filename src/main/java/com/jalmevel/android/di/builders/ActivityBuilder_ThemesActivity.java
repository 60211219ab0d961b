package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.themes.ThemesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_ThemesActivity.ThemesActivitySubcomponent.class)
public abstract class ActivityBuilder_ThemesActivity {
  private ActivityBuilder_ThemesActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ThemesActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ThemesActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ThemesActivitySubcomponent extends AndroidInjector<ThemesActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ThemesActivity> {}
  }
}
