package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.family_plan.account.FamilyAccountFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_FamilyAccountFragment.FamilyAccountFragmentSubcomponent.class)
public abstract class FragmentBuilder_FamilyAccountFragment {
  private FragmentBuilder_FamilyAccountFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FamilyAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyAccountFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FamilyAccountFragmentSubcomponent extends AndroidInjector<FamilyAccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FamilyAccountFragment> {}
  }
}
