package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.view.CardFrontReviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_CardFrontReviewFragment.CardFrontReviewFragmentSubcomponent.class)
public abstract class FragmentBuilder_CardFrontReviewFragment {
  private FragmentBuilder_CardFrontReviewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CardFrontReviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardFrontReviewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CardFrontReviewFragmentSubcomponent extends AndroidInjector<CardFrontReviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardFrontReviewFragment> {}
  }
}
