/*
 * Entry point in the Hilt activity component through which the base class asks the component to
 * inject a MembershipPromotionActivity.
 */
package com.jalmevel.android.ui.promotions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MembershipPromotionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MembershipPromotionActivity_GeneratedInjector {
  void injectMembershipPromotionActivity(MembershipPromotionActivity unsafeCast);
}
