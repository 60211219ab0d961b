/*
 * Entry point installed in Hilt's ActivityComponent through which
 * Hilt_CancelMembershipActivity.inject hands over the activity so its members, such as the
 * coordinator field, are filled.
 */
package com.jalmevel.android.ui.cancel_membership.container.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CancelMembershipActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CancelMembershipActivity_GeneratedInjector {
  void injectCancelMembershipActivity(CancelMembershipActivity cancelMembershipActivity);
}
