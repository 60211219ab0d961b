/*
 * Declares the Hilt entry point, installed in the activity component, that
 * Hilt_ConnectedAccountsActivity casts its generated component to in order to inject
 * ConnectedAccountsActivity.
 */
package com.jalmevel.android.ui.account.settings.connected_accounts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConnectedAccountsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ConnectedAccountsActivity_GeneratedInjector {
  void injectConnectedAccountsActivity(ConnectedAccountsActivity connectedAccountsActivity);
}
