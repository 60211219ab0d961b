/*
 * Callback pair that reports whether committing a postcard failed or succeeded.
 */
package com.jalmevel.android.ui;

public interface CommitPostcardListener {
    public void onPostcardCommitFailed();

    public void onPostcardCommited();
}
