package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.account.settings.user.ChangePasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.class)
public abstract class FragmentBuilder_ChangePasswordFragment {
  private FragmentBuilder_ChangePasswordFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChangePasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePasswordFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ChangePasswordFragmentSubcomponent extends AndroidInjector<ChangePasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangePasswordFragment> {}
  }
}
