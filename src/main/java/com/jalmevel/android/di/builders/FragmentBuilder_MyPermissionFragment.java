package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.account.settings.user.MyPermissionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_MyPermissionFragment.MyPermissionFragmentSubcomponent.class)
public abstract class FragmentBuilder_MyPermissionFragment {
  private FragmentBuilder_MyPermissionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MyPermissionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyPermissionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MyPermissionFragmentSubcomponent extends AndroidInjector<MyPermissionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyPermissionFragment> {}
  }
}
