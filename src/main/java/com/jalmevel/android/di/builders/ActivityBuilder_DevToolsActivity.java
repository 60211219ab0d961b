/*
 * Makes DevToolsActivity injectable through Dagger's Android injector map. The module installs one
 * subcomponent for the activity and contributes that subcomponent's Factory under the
 * DevToolsActivity class key.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.dev_tools.DevToolsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_DevToolsActivity.DevToolsActivitySubcomponent.class
)
public abstract class ActivityBuilder_DevToolsActivity {
  private ActivityBuilder_DevToolsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(DevToolsActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DevToolsActivitySubcomponent.Factory builder);

  /**
   * Created fresh through its Factory for each activity instance handed to it.
   */
  @Subcomponent
  public interface DevToolsActivitySubcomponent extends AndroidInjector<DevToolsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DevToolsActivity> {}
  }
}
