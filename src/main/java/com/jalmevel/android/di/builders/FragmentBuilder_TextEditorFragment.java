package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.text_editors.text_editor.TextEditorFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_TextEditorFragment.TextEditorFragmentSubcomponent.class)
public abstract class FragmentBuilder_TextEditorFragment {
  private FragmentBuilder_TextEditorFragment() {}

  @Binds
  @IntoMap
  @ClassKey(TextEditorFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TextEditorFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface TextEditorFragmentSubcomponent extends AndroidInjector<TextEditorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TextEditorFragment> {}
  }
}
