package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.family_plan.invite.InviteFormFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_InviteFormFragment.InviteFormFragmentSubcomponent.class)
public abstract class FragmentBuilder_InviteFormFragment {
  private FragmentBuilder_InviteFormFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InviteFormFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InviteFormFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InviteFormFragmentSubcomponent extends AndroidInjector<InviteFormFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteFormFragment> {}
  }
}
