package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.family_plan.invite.InviteGetStartedFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_InviteGetStartedFragment.InviteGetStartedFragmentSubcomponent.class)
public abstract class FragmentBuilder_InviteGetStartedFragment {
  private FragmentBuilder_InviteGetStartedFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InviteGetStartedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InviteGetStartedFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InviteGetStartedFragmentSubcomponent extends AndroidInjector<InviteGetStartedFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteGetStartedFragment> {}
  }
}
