package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.blocks.tags_list.TagsListActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_TagsListActivity.TagsListActivitySubcomponent.class)
public abstract class ActivityBuilder_TagsListActivity {
  private ActivityBuilder_TagsListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TagsListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TagsListActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface TagsListActivitySubcomponent extends AndroidInjector<TagsListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TagsListActivity> {}
  }
}
