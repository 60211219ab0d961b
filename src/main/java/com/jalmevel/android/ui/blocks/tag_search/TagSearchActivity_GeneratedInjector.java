/*
 * Declares the single member-injection method for TagSearchActivity, installed in Hilt's
 * ActivityComponent; Hilt_TagSearchActivity.inject casts the activity's component to this type and
 * calls it.
 */
package com.jalmevel.android.ui.blocks.tag_search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TagSearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TagSearchActivity_GeneratedInjector {
  void injectTagSearchActivity(TagSearchActivity tagSearchActivity);
}
