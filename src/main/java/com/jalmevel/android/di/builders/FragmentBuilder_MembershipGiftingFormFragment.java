package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.gifting_membership.MembershipGiftingFormFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_MembershipGiftingFormFragment.MembershipGiftingFormFragmentSubcomponent.class)
public abstract class FragmentBuilder_MembershipGiftingFormFragment {
  private FragmentBuilder_MembershipGiftingFormFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MembershipGiftingFormFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MembershipGiftingFormFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MembershipGiftingFormFragmentSubcomponent extends AndroidInjector<MembershipGiftingFormFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MembershipGiftingFormFragment> {}
  }
}
