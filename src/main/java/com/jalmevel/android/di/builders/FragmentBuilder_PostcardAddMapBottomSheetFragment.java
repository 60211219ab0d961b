package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.editor.pc_add_map.view.PostcardAddMapBottomSheetFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_PostcardAddMapBottomSheetFragment.PostcardAddMapBottomSheetFragmentSubcomponent.class)
public abstract class FragmentBuilder_PostcardAddMapBottomSheetFragment {
  private FragmentBuilder_PostcardAddMapBottomSheetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PostcardAddMapBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostcardAddMapBottomSheetFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PostcardAddMapBottomSheetFragmentSubcomponent extends AndroidInjector<PostcardAddMapBottomSheetFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostcardAddMapBottomSheetFragment> {}
  }
}
