/*
 * Declares a Hilt entry point installed in the activity component. Its one method lets the
 * component fill the injectable members of a CreditBundlesActivity.
 */
package com.jalmevel.android.ui.credits.compose;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CreditBundlesActivity.class
)
public interface CreditBundlesActivity_GeneratedInjector {
  void injectCreditBundlesActivity(CreditBundlesActivity creditBundlesActivity);
}
