package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.onboarding_v2.relationship_screen.view.OnBoardingV2RelationshipsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_OnBoardingV2RelationshipsFragment.OnBoardingV2RelationshipsFragmentSubcomponent.class)
public abstract class FragmentBuilder_OnBoardingV2RelationshipsFragment {
  private FragmentBuilder_OnBoardingV2RelationshipsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OnBoardingV2RelationshipsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OnBoardingV2RelationshipsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OnBoardingV2RelationshipsFragmentSubcomponent extends AndroidInjector<OnBoardingV2RelationshipsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnBoardingV2RelationshipsFragment> {}
  }
}
