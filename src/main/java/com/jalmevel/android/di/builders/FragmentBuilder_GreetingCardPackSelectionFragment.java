package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view.GcPackMessageSelectionFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_GreetingCardPackSelectionFragment.GcPackMessageSelectionFragmentSubcomponent.class)
public abstract class FragmentBuilder_GreetingCardPackSelectionFragment {
  private FragmentBuilder_GreetingCardPackSelectionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GcPackMessageSelectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GcPackMessageSelectionFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GcPackMessageSelectionFragmentSubcomponent extends AndroidInjector<GcPackMessageSelectionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GcPackMessageSelectionFragment> {}
  }
}
