package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.main.report_problem.view.ReportErrorFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_ReportErrorFragment.ReportErrorFragmentSubcomponent.class)
public abstract class FragmentBuilder_ReportErrorFragment {
  private FragmentBuilder_ReportErrorFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ReportErrorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReportErrorFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ReportErrorFragmentSubcomponent extends AndroidInjector<ReportErrorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReportErrorFragment> {}
  }
}
