package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.family_plan.recipient.FamilyRecipientActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_FamilyRecipientActivity.FamilyRecipientActivitySubcomponent.class)
public abstract class ActivityBuilder_FamilyRecipientActivity {
  private ActivityBuilder_FamilyRecipientActivity() {}

  @Binds
  @IntoMap
  @ClassKey(FamilyRecipientActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FamilyRecipientActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface FamilyRecipientActivitySubcomponent extends AndroidInjector<FamilyRecipientActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FamilyRecipientActivity> {}
  }
}
