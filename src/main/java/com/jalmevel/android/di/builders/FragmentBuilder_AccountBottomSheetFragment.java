package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.account.AccountBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_AccountBottomSheetFragment.AccountBottomSheetFragmentSubcomponent.class)
public abstract class FragmentBuilder_AccountBottomSheetFragment {
  private FragmentBuilder_AccountBottomSheetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AccountBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountBottomSheetFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AccountBottomSheetFragmentSubcomponent extends AndroidInjector<AccountBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountBottomSheetFragment> {}
  }
}
