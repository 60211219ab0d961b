package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.history.history_tab.HistoryTabFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_HistoryTabFragment.HistoryTabFragmentSubcomponent.class)
public abstract class FragmentBuilder_HistoryTabFragment {
  private FragmentBuilder_HistoryTabFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HistoryTabFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HistoryTabFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HistoryTabFragmentSubcomponent extends AndroidInjector<HistoryTabFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HistoryTabFragment> {}
  }
}
