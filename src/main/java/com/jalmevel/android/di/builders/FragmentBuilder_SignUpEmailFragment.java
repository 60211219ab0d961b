package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpEmailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_SignUpEmailFragment.SignUpEmailFragmentSubcomponent.class)
public abstract class FragmentBuilder_SignUpEmailFragment {
  private FragmentBuilder_SignUpEmailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SignUpEmailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignUpEmailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignUpEmailFragmentSubcomponent extends AndroidInjector<SignUpEmailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpEmailFragment> {}
  }
}
