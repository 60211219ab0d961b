package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.help_centre.home.HelpCentreArticleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_HelpCentreArticleFragment.HelpCentreArticleFragmentSubcomponent.class)
public abstract class FragmentBuilder_HelpCentreArticleFragment {
  private FragmentBuilder_HelpCentreArticleFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HelpCentreArticleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HelpCentreArticleFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HelpCentreArticleFragmentSubcomponent extends AndroidInjector<HelpCentreArticleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HelpCentreArticleFragment> {}
  }
}
