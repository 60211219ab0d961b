package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.onboarding_v2.trial_screen.view.OnBoardingV2TrialFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_OnBoardingV2TrialFragment.OnBoardingV2TrialFragmentSubcomponent.class)
public abstract class FragmentBuilder_OnBoardingV2TrialFragment {
  private FragmentBuilder_OnBoardingV2TrialFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OnBoardingV2TrialFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnBoardingV2TrialFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OnBoardingV2TrialFragmentSubcomponent extends AndroidInjector<OnBoardingV2TrialFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnBoardingV2TrialFragment> {}
  }
}
