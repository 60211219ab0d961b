package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.photopicker.view.PhotoPickerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_PhotoPickerFragment.PhotoPickerFragmentSubcomponent.class)
public abstract class FragmentBuilder_PhotoPickerFragment {
  private FragmentBuilder_PhotoPickerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PhotoPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhotoPickerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PhotoPickerFragmentSubcomponent extends AndroidInjector<PhotoPickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhotoPickerFragment> {}
  }
}
