package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view.CardTypePickerFragmentV2;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_CardPickerFragmentV2.CardTypePickerFragmentV2Subcomponent.class)
public abstract class FragmentBuilder_CardPickerFragmentV2 {
  private FragmentBuilder_CardPickerFragmentV2() {}

  @Binds
  @IntoMap
  @ClassKey(CardTypePickerFragmentV2.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardTypePickerFragmentV2Subcomponent.Factory builder);

  @Subcomponent
  public interface CardTypePickerFragmentV2Subcomponent extends AndroidInjector<CardTypePickerFragmentV2> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardTypePickerFragmentV2> {}
  }
}
