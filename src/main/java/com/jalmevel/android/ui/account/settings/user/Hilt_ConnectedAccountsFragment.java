/*
 * Injects the fragment by reaching its component through GeneratedComponentManagerHolder and
 * casting that component to ConnectedAccountsFragment_GeneratedInjector. The injector method takes
 * the subclass type, so the cast of this is unchecked.
 */
package com.jalmevel.android.ui.account.settings.user;

import com.jalmevel.android.ui.activities.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ConnectedAccountsFragment: its BaseFragment already holds the fragment component; this
 * injects ConnectedAccountsFragment itself in onAttach.
 */
public abstract class Hilt_ConnectedAccountsFragment extends BaseFragment {
  private boolean injected = false;

  public Hilt_ConnectedAccountsFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so every later call of inject returns without injecting
      // again.
      injected = true;
      ((ConnectedAccountsFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectConnectedAccountsFragment(UnsafeCasts.<ConnectedAccountsFragment>unsafeCast(this));
    }
  }
}
