package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.view.PaywallFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_PaywallFragment.PaywallFragmentSubcomponent.class)
public abstract class FragmentBuilder_PaywallFragment {
  private FragmentBuilder_PaywallFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PaywallFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaywallFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PaywallFragmentSubcomponent extends AndroidInjector<PaywallFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaywallFragment> {}
  }
}
