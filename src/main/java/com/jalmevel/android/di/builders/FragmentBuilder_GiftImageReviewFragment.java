package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.checkout.giftImageReview.view.GiftImageReviewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_GiftImageReviewFragment.GiftImageReviewFragmentSubcomponent.class)
public abstract class FragmentBuilder_GiftImageReviewFragment {
  private FragmentBuilder_GiftImageReviewFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GiftImageReviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GiftImageReviewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GiftImageReviewFragmentSubcomponent extends AndroidInjector<GiftImageReviewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GiftImageReviewFragment> {}
  }
}
