package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.gifting_membership.MembershipGiftingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_MembershipGiftingActivity.MembershipGiftingActivitySubcomponent.class)
public abstract class ActivityBuilder_MembershipGiftingActivity {
  private ActivityBuilder_MembershipGiftingActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MembershipGiftingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MembershipGiftingActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MembershipGiftingActivitySubcomponent extends AndroidInjector<MembershipGiftingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MembershipGiftingActivity> {}
  }
}
