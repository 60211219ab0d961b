package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.UnlimitedPaywallFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_UnlimitedPaywallFragment.UnlimitedPaywallFragmentSubcomponent.class)
public abstract class FragmentBuilder_UnlimitedPaywallFragment {
  private FragmentBuilder_UnlimitedPaywallFragment() {}

  @Binds
  @IntoMap
  @ClassKey(UnlimitedPaywallFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UnlimitedPaywallFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface UnlimitedPaywallFragmentSubcomponent extends AndroidInjector<UnlimitedPaywallFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UnlimitedPaywallFragment> {}
  }
}
