package com.jalmevel.android.ui.account.settings.user;

import com.jalmevel.android.ui.activities.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ChangePasswordFragment: its BaseFragment already holds the fragment component; this
 * injects ChangePasswordFragment itself in onAttach.
 */
public abstract class Hilt_ChangePasswordFragment extends BaseFragment {
  private boolean injected = false;

  public Hilt_ChangePasswordFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChangePasswordFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectChangePasswordFragment(UnsafeCasts.<ChangePasswordFragment>unsafeCast(this));
    }
  }
}
