package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.member_tab.MemberTabFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_MemberTabFragment.MemberTabFragmentSubcomponent.class)
public abstract class FragmentBuilder_MemberTabFragment {
  private FragmentBuilder_MemberTabFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MemberTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MemberTabFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MemberTabFragmentSubcomponent extends AndroidInjector<MemberTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MemberTabFragment> {}
  }
}
