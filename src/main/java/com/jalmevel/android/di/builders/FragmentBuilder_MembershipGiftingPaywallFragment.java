package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.gifting_membership.MembershipGiftingPaywallFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_MembershipGiftingPaywallFragment.MembershipGiftingPaywallFragmentSubcomponent.class)
public abstract class FragmentBuilder_MembershipGiftingPaywallFragment {
  private FragmentBuilder_MembershipGiftingPaywallFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MembershipGiftingPaywallFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MembershipGiftingPaywallFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MembershipGiftingPaywallFragmentSubcomponent extends AndroidInjector<MembershipGiftingPaywallFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MembershipGiftingPaywallFragment> {}
  }
}
