/*
 * Declares the entry point, installed in the Hilt activity component, that the matching base class
 * casts its component to so the component can fill this activity's injected members.
 */
package com.jalmevel.android.ui.promotions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlreadyCodeRedeemedErrorActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AlreadyCodeRedeemedErrorActivity_GeneratedInjector {
  void injectAlreadyCodeRedeemedErrorActivity(AlreadyCodeRedeemedErrorActivity unsafeCast);
}
