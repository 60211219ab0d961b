package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.rating.RatingFeedbackFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_RatingFeedbackFragment.RatingFeedbackFragmentSubcomponent.class)
public abstract class FragmentBuilder_RatingFeedbackFragment {
  private FragmentBuilder_RatingFeedbackFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RatingFeedbackFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RatingFeedbackFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RatingFeedbackFragmentSubcomponent extends AndroidInjector<RatingFeedbackFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RatingFeedbackFragment> {}
  }
}
