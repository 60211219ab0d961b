package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.family_plan.invite.InviteConfirmationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_InviteConfirmationFragment.InviteConfirmationFragmentSubcomponent.class)
public abstract class FragmentBuilder_InviteConfirmationFragment {
  private FragmentBuilder_InviteConfirmationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(InviteConfirmationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InviteConfirmationFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InviteConfirmationFragmentSubcomponent extends AndroidInjector<InviteConfirmationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteConfirmationFragment> {}
  }
}
