package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.family_plan.paywall.FamilyPlansPaywallActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_FamilyPlansPaywallActivity.FamilyPlansPaywallActivitySubcomponent.class)
public abstract class ActivityBuilder_FamilyPlansPaywallActivity {
  private ActivityBuilder_FamilyPlansPaywallActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FamilyPlansPaywallActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyPlansPaywallActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface FamilyPlansPaywallActivitySubcomponent extends AndroidInjector<FamilyPlansPaywallActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FamilyPlansPaywallActivity> {}
  }
}
