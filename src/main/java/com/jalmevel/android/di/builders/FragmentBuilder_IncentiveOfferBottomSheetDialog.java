package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.incentive_offer.IncentiveOfferBottomSheetDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_IncentiveOfferBottomSheetDialog.IncentiveOfferBottomSheetDialogSubcomponent.class)
public abstract class FragmentBuilder_IncentiveOfferBottomSheetDialog {
  private FragmentBuilder_IncentiveOfferBottomSheetDialog() {}

  @Binds
  @IntoMap
  @ClassKey(IncentiveOfferBottomSheetDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IncentiveOfferBottomSheetDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface IncentiveOfferBottomSheetDialogSubcomponent extends AndroidInjector<IncentiveOfferBottomSheetDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IncentiveOfferBottomSheetDialog> {}
  }
}
