package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.promotions.MembershipPromotionActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_MembershipPromotionActivity.MembershipPromotionActivitySubcomponent.class)
public abstract class ActivityBuilder_MembershipPromotionActivity {
  private ActivityBuilder_MembershipPromotionActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MembershipPromotionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MembershipPromotionActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MembershipPromotionActivitySubcomponent extends AndroidInjector<MembershipPromotionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MembershipPromotionActivity> {}
  }
}
