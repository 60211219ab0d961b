package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.family_plan.account.FamilyAccountFormFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_FamilyAccountFormFragment.FamilyAccountFormFragmentSubcomponent.class)
public abstract class FragmentBuilder_FamilyAccountFormFragment {
  private FragmentBuilder_FamilyAccountFormFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FamilyAccountFormFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyAccountFormFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface FamilyAccountFormFragmentSubcomponent extends AndroidInjector<FamilyAccountFormFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FamilyAccountFormFragment> {}
  }
}
