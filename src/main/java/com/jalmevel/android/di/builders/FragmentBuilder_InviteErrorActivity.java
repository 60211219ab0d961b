package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.family_plan.invite.InviteErrorFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_InviteErrorActivity.InviteErrorFragmentSubcomponent.class)
public abstract class FragmentBuilder_InviteErrorActivity {
  private FragmentBuilder_InviteErrorActivity() {}

  @Binds
  @IntoMap
  @ClassKey(InviteErrorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InviteErrorFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface InviteErrorFragmentSubcomponent extends AndroidInjector<InviteErrorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InviteErrorFragment> {}
  }
}
