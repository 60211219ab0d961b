package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_GreetingCardAddMessageFragment.GreetingCardAddMessageFragmentSubcomponent.class)
public abstract class FragmentBuilder_GreetingCardAddMessageFragment {
  private FragmentBuilder_GreetingCardAddMessageFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GreetingCardAddMessageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GreetingCardAddMessageFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface GreetingCardAddMessageFragmentSubcomponent extends AndroidInjector<GreetingCardAddMessageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GreetingCardAddMessageFragment> {}
  }
}
