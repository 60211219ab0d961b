package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.relationship_picker.container.view.RelationshipPickerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_RelationshipPickerActivity.RelationshipPickerActivitySubcomponent.class)
public abstract class ActivityBuilder_RelationshipPickerActivity {
  private ActivityBuilder_RelationshipPickerActivity() {}

  @Binds
  @IntoMap
  @ClassKey(RelationshipPickerActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RelationshipPickerActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface RelationshipPickerActivitySubcomponent extends AndroidInjector<RelationshipPickerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RelationshipPickerActivity> {}
  }
}
