package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.account.settings.user.ConnectedAccountsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_ConnectedAccountsFragment.ConnectedAccountsFragmentSubcomponent.class)
public abstract class FragmentBuilder_ConnectedAccountsFragment {
  private FragmentBuilder_ConnectedAccountsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ConnectedAccountsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ConnectedAccountsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ConnectedAccountsFragmentSubcomponent extends AndroidInjector<ConnectedAccountsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConnectedAccountsFragment> {}
  }
}
