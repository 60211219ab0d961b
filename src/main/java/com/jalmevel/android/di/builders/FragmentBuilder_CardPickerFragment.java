package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.themes.card_type_selector.card_picker.view.CardTypePickerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_CardPickerFragment.CardTypePickerFragmentSubcomponent.class)
public abstract class FragmentBuilder_CardPickerFragment {
  private FragmentBuilder_CardPickerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CardTypePickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardTypePickerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CardTypePickerFragmentSubcomponent extends AndroidInjector<CardTypePickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardTypePickerFragment> {}
  }
}
