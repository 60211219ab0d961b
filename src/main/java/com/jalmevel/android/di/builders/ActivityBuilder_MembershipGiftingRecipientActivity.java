package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_MembershipGiftingRecipientActivity.MembershipGiftingRecipientActivitySubcomponent.class)
public abstract class ActivityBuilder_MembershipGiftingRecipientActivity {
  private ActivityBuilder_MembershipGiftingRecipientActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MembershipGiftingRecipientActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MembershipGiftingRecipientActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MembershipGiftingRecipientActivitySubcomponent extends AndroidInjector<MembershipGiftingRecipientActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MembershipGiftingRecipientActivity> {}
  }
}
