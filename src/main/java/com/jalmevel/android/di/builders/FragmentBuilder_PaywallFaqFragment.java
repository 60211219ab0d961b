package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.view.PaywallFaqFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_PaywallFaqFragment.PaywallFaqFragmentSubcomponent.class)
public abstract class FragmentBuilder_PaywallFaqFragment {
  private FragmentBuilder_PaywallFaqFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PaywallFaqFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaywallFaqFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PaywallFaqFragmentSubcomponent extends AndroidInjector<PaywallFaqFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaywallFaqFragment> {}
  }
}
