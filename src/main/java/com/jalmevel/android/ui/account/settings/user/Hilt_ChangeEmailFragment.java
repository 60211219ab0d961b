package com.jalmevel.android.ui.account.settings.user;

import com.jalmevel.android.ui.activities.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ChangeEmailFragment: its BaseFragment already holds the fragment component; this
 * injects ChangeEmailFragment itself in onAttach.
 */
public abstract class Hilt_ChangeEmailFragment extends BaseFragment {
  private boolean injected = false;

  public Hilt_ChangeEmailFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChangeEmailFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectChangeEmailFragment(UnsafeCasts.<ChangeEmailFragment>unsafeCast(this));
    }
  }
}
