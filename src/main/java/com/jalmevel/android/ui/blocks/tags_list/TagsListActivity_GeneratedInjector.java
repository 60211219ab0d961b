/*
 * Member-injection entry point for TagsListActivity in Hilt's ActivityComponent, which
 * Hilt_TagsListActivity.inject reaches by casting the activity's component to this interface.
 */
package com.jalmevel.android.ui.blocks.tags_list;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TagsListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TagsListActivity_GeneratedInjector {
  void injectTagsListActivity(TagsListActivity tagsListActivity);
}
