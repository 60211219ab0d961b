package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.family_plan.account.FamilyAccountActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_FamilyAccountActivity.FamilyAccountActivitySubcomponent.class)
public abstract class ActivityBuilder_FamilyAccountActivity {
  private ActivityBuilder_FamilyAccountActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FamilyAccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyAccountActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface FamilyAccountActivitySubcomponent extends AndroidInjector<FamilyAccountActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FamilyAccountActivity> {}
  }
}
