/*
 * Binds an injector factory for BaseActivity into Dagger's Android map. The module carries a
 * subcomponent for BaseActivity and contributes that subcomponent's Factory under the BaseActivity
 * class key.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.activities.BaseActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_BaseActivity.BaseActivitySubcomponent.class
)
public abstract class ActivityBuilder_BaseActivity {
  /**
   * The private constructor keeps this abstract module from being subclassed outside the class.
   */
  private ActivityBuilder_BaseActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BaseActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BaseActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BaseActivity> {}
  }
}
