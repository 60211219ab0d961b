package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.address_book.relationship_picker.main.view.RelationshipPickerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilder_RelationshipPickerFragment.RelationshipPickerFragmentSubcomponent.class)
public abstract class FragmentBuilder_RelationshipPickerFragment {
  private FragmentBuilder_RelationshipPickerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(RelationshipPickerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RelationshipPickerFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RelationshipPickerFragmentSubcomponent extends AndroidInjector<RelationshipPickerFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RelationshipPickerFragment> {}
  }
}
