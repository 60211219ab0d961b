package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpNameFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_SignUpNameFragment.SignUpNameFragmentSubcomponent.class)
public abstract class FragmentBuilder_SignUpNameFragment {
  private FragmentBuilder_SignUpNameFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SignUpNameFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignUpNameFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignUpNameFragmentSubcomponent extends AndroidInjector<SignUpNameFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpNameFragment> {}
  }
}
