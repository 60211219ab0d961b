package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.rating.RatingSelectionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_RatingSelectionFragment.RatingSelectionFragmentSubcomponent.class)
public abstract class FragmentBuilder_RatingSelectionFragment {
  private FragmentBuilder_RatingSelectionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RatingSelectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RatingSelectionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RatingSelectionFragmentSubcomponent extends AndroidInjector<RatingSelectionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RatingSelectionFragment> {}
  }
}
