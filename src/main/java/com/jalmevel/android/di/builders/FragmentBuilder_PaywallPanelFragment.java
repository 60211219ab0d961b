package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.panel.view.PaywallPanelFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_PaywallPanelFragment.PaywallPanelFragmentSubcomponent.class)
public abstract class FragmentBuilder_PaywallPanelFragment {
  private FragmentBuilder_PaywallPanelFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PaywallPanelFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaywallPanelFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PaywallPanelFragmentSubcomponent extends AndroidInjector<PaywallPanelFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaywallPanelFragment> {}
  }
}
