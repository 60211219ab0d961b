package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignInConflictFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_SignInConflictFragment.SignInConflictFragmentSubcomponent.class)
public abstract class FragmentBuilder_SignInConflictFragment {
  private FragmentBuilder_SignInConflictFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SignInConflictFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignInConflictFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignInConflictFragmentSubcomponent extends AndroidInjector<SignInConflictFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignInConflictFragment> {}
  }
}
