package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.cancel_membership.main.view.CancelMembershipFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_CancelMembershipFragment.CancelMembershipFragmentSubcomponent.class)
public abstract class FragmentBuilder_CancelMembershipFragment {
  private FragmentBuilder_CancelMembershipFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CancelMembershipFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CancelMembershipFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CancelMembershipFragmentSubcomponent extends AndroidInjector<CancelMembershipFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CancelMembershipFragment> {}
  }
}
