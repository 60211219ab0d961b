/*
 * Makes AboutActivity injectable through Dagger's Android injector map. The module installs a
 * subcomponent for the activity and contributes that subcomponent's factory under the
 * AboutActivity class key.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.account.about.AboutActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_AboutActivity.AboutActivitySubcomponent.class
)
public abstract class ActivityBuilder_AboutActivity {
  private ActivityBuilder_AboutActivity() {}

  /**
   * Binds is used rather than a provider method, so the factory Dagger builds for the subcomponent
   * becomes the map value itself.
   */
  @Binds
  @IntoMap
  @ClassKey(AboutActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AboutActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AboutActivitySubcomponent extends AndroidInjector<AboutActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutActivity> {}
  }
}
