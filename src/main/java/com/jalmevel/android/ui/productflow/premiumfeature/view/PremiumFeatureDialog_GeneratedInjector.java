/*
 * Declares the entry point through which Hilt's fragment component injects PremiumFeatureDialog;
 * calling its one method fills the dialog's injected fields.
 */
package com.jalmevel.android.ui.productflow.premiumfeature.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PremiumFeatureDialog.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PremiumFeatureDialog_GeneratedInjector {
  void injectPremiumFeatureDialog(PremiumFeatureDialog premiumFeatureDialog);
}
