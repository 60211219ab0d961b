package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.view.CardEnvelopeReviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_CardEnvelopeReviewFragment.CardEnvelopeReviewFragmentSubcomponent.class)
public abstract class FragmentBuilder_CardEnvelopeReviewFragment {
  private FragmentBuilder_CardEnvelopeReviewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CardEnvelopeReviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardEnvelopeReviewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CardEnvelopeReviewFragmentSubcomponent extends AndroidInjector<CardEnvelopeReviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardEnvelopeReviewFragment> {}
  }
}
