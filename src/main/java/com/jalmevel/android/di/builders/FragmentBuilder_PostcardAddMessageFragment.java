package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_PostcardAddMessageFragment.PostcardAddMessageFragmentSubcomponent.class)
public abstract class FragmentBuilder_PostcardAddMessageFragment {
  private FragmentBuilder_PostcardAddMessageFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PostcardAddMessageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostcardAddMessageFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PostcardAddMessageFragmentSubcomponent extends AndroidInjector<PostcardAddMessageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostcardAddMessageFragment> {}
  }
}
