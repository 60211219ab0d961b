/*
 * Declares the activity-component entry point that Hilt_CardSelectorActivity.inject reaches by
 * casting its component to this type, so the component can fill CardSelectorActivity's injected
 * fields.
 */
package com.jalmevel.android.ui.themes.card_type_selector.host.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CardSelectorActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CardSelectorActivity_GeneratedInjector {
  void injectCardSelectorActivity(CardSelectorActivity cardSelectorActivity);
}
