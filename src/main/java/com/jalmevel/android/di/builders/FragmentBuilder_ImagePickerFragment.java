package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_ImagePickerFragment.ImagePickerFragmentSubcomponent.class)
public abstract class FragmentBuilder_ImagePickerFragment {
  private FragmentBuilder_ImagePickerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ImagePickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ImagePickerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ImagePickerFragmentSubcomponent extends AndroidInjector<ImagePickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImagePickerFragment> {}
  }
}
