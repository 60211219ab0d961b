/*
 * Registers CardSelectorActivity, not a class matching this module's name, with Dagger's Android
 * injection. A subcomponent for that activity is declared on the module, and its Factory is bound
 * into the injector map under the CardSelectorActivity class key.
 */
package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.themes.card_type_selector.host.view.CardSelectorActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ActivityBuilder_CardTypeSelectorActivity.CardSelectorActivitySubcomponent.class
)
public abstract class ActivityBuilder_CardTypeSelectorActivity {
  private ActivityBuilder_CardTypeSelectorActivity() {}

  /**
   * Both the ClassKey and the subcomponent's type argument use CardSelectorActivity, so they must
   * change together.
   */
  @Binds
  @IntoMap
  @ClassKey(CardSelectorActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardSelectorActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CardSelectorActivitySubcomponent extends AndroidInjector<CardSelectorActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CardSelectorActivity> {}
  }
}
