package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.gifting_membership.MembershipGiftingPanelFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_MembershipGiftingPanelFragment.MembershipGiftingPanelFragmentSubcomponent.class)
public abstract class FragmentBuilder_MembershipGiftingPanelFragment {
  private FragmentBuilder_MembershipGiftingPanelFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MembershipGiftingPanelFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MembershipGiftingPanelFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MembershipGiftingPanelFragmentSubcomponent extends AndroidInjector<MembershipGiftingPanelFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MembershipGiftingPanelFragment> {}
  }
}
