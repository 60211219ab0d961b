package com.jalmevel.android.ui.blocks;

import com.jalmevel.android.ui.activities.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for BlocksFragment: its BaseFragment already holds the fragment component; this injects
 * BlocksFragment itself in onAttach.
 */
public abstract class Hilt_BlocksFragment extends BaseFragment {
  private boolean injected = false;

  public Hilt_BlocksFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BlocksFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectBlocksFragment(UnsafeCasts.<BlocksFragment>unsafeCast(this));
    }
  }
}
