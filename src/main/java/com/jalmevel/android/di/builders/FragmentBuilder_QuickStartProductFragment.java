package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.main.quick_start_product.view.QuickStartProductFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_QuickStartProductFragment.QuickStartProductFragmentSubcomponent.class)
public abstract class FragmentBuilder_QuickStartProductFragment {
  private FragmentBuilder_QuickStartProductFragment() {}

  @Binds
  @IntoMap
  @ClassKey(QuickStartProductFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QuickStartProductFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface QuickStartProductFragmentSubcomponent extends AndroidInjector<QuickStartProductFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QuickStartProductFragment> {}
  }
}
