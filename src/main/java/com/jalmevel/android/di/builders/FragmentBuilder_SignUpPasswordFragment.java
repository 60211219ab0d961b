package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpPasswordFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_SignUpPasswordFragment.SignUpPasswordFragmentSubcomponent.class)
public abstract class FragmentBuilder_SignUpPasswordFragment {
  private FragmentBuilder_SignUpPasswordFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SignUpPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignUpPasswordFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignUpPasswordFragmentSubcomponent extends AndroidInjector<SignUpPasswordFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpPasswordFragment> {}
  }
}
