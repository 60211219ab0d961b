package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.discount.view.DiscountedPaywallFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_DiscountedPaywallFragment.DiscountedPaywallFragmentSubcomponent.class)
public abstract class FragmentBuilder_DiscountedPaywallFragment {
  private FragmentBuilder_DiscountedPaywallFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DiscountedPaywallFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DiscountedPaywallFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DiscountedPaywallFragmentSubcomponent extends AndroidInjector<DiscountedPaywallFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DiscountedPaywallFragment> {}
  }
}
