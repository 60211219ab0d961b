package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.account.settings.user.ChangeEmailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_ChangeEmailFragment.ChangeEmailFragmentSubcomponent.class)
public abstract class FragmentBuilder_ChangeEmailFragment {
  private FragmentBuilder_ChangeEmailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChangeEmailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangeEmailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ChangeEmailFragmentSubcomponent extends AndroidInjector<ChangeEmailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangeEmailFragment> {}
  }
}
