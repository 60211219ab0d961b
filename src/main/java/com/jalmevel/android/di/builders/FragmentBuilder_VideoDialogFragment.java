package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.howToVideo.view.VideoDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_VideoDialogFragment.VideoDialogFragmentSubcomponent.class)
public abstract class FragmentBuilder_VideoDialogFragment {
  private FragmentBuilder_VideoDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(VideoDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VideoDialogFragmentSubcomponent extends AndroidInjector<VideoDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoDialogFragment> {}
  }
}
