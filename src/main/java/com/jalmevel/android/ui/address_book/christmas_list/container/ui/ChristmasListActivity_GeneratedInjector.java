/*
 * Declares the activity-component entry point through which Hilt injects a ChristmasListActivity.
 * Hilt_ChristmasListActivity casts generatedComponent() to this interface and calls its one
 * method.
 */
package com.jalmevel.android.ui.address_book.christmas_list.container.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ChristmasListActivity.class
)
@GeneratedEntryPoint
public interface ChristmasListActivity_GeneratedInjector {
  void injectChristmasListActivity(ChristmasListActivity christmasListActivity);
}
