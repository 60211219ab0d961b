package com.jalmevel.android.ui.text_editors.text_editor;

import com.jalmevel.android.ui.activities.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for TextEditorFragment: its BaseFragment already holds the fragment component; this injects
 * TextEditorFragment itself in onAttach.
 */
public abstract class Hilt_TextEditorFragment extends BaseFragment {
  private boolean injected = false;

  public Hilt_TextEditorFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((TextEditorFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectTextEditorFragment(UnsafeCasts.<TextEditorFragment>unsafeCast(this));
    }
  }
}
