/*
 * Receives integer message codes from FlowProgressPresenter; FlowProgressScreen implements it.
 */
package com.jalmevel.android.ui.common.flow_progress;

public interface FlowProgressView {
    void setMessage(int messageCode);
}
