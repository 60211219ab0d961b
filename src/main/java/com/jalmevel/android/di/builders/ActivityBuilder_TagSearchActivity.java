package com.jalmevel.android.di.builders;

import com.jalmevel.android.ui.blocks.tag_search.TagSearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_TagSearchActivity.TagSearchActivitySubcomponent.class)
public abstract class ActivityBuilder_TagSearchActivity {
  private ActivityBuilder_TagSearchActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TagSearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TagSearchActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface TagSearchActivitySubcomponent extends AndroidInjector<TagSearchActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TagSearchActivity> {}
  }
}
