/*
 * A FrameLayout that shows one line of text for the current step of an order flow. Building it
 * fills the injected orderRepository through a Hilt entry point, inflates the layout, binds the
 * TextView with ButterKnife, and then creates a presenter that pushes integer codes into
 * setMessage. stop clears the presenter's subscriptions; start does nothing.
 */
package com.jalmevel.android.ui.common.flow_progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.ui.base.screen.Screen;

import javax.inject.Inject;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public class FlowProgressScreen extends FrameLayout implements Screen, FlowProgressView {
    /**
     * Codes accepted by setMessage; each one selects a single string resource.
     */
    public static final int MESSAGE_UPLOADING = 0;
    public static final int MESSAGE_CREDITS = 1;
    public static final int MESSAGE_COMPLETING = 2;

    /** Hilt's way into the singleton graph for this view, which is inflated from layouts. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Injector {
        void inject(FlowProgressScreen screen);
    }

    @Inject
    OrderRepository orderRepository;

    private FlowProgressPresenter presenter;

    @BindView(R.id.progress_message)
    TextView messageView;

    /**
     * The shorter constructors chain to the three-argument one, so init runs exactly once per
     * instance.
     */
    public FlowProgressScreen(Context context) {
        this(context, null);
    }

    public FlowProgressScreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowProgressScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Injection must come first because the presenter is built from orderRepository; the layout is
     * bound before the presenter starts delivering codes to messageView.
     */
    private void init() {
        EntryPoints.get(ApplicationController.instance, Injector.class).inject(this);
        initLayout();
        initPresenter();
    }

    private void initLayout() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_flow_progress, this, true);
        // In the layout editor the method returns right after inflating, so messageView is never
        // bound there.
        if (isInEditMode()) return;
        ButterKnife.bind(this, view);
    }

    private void initPresenter() {
        presenter = new FlowProgressPresenter(orderRepository);
        presenter.bindView(this);
        presenter.init();
    }

    @Override
    public void setMessage(int messageCode) {
        // For example, code 1 selects alert_check_credits. A code outside 0 to 2 leaves message
        // null, which TextView shows as empty text.
        String message = null;
        switch (messageCode) {
            case MESSAGE_UPLOADING:
                message = getContext().getString(R.string.alert_uploading_images);
                break;
            case MESSAGE_CREDITS:
                message = getContext().getString(R.string.alert_check_credits);
                break;
            case MESSAGE_COMPLETING:
                message = getContext().getString(R.string.alert_completing_order);
                break;
        }
        messageView.setText(message);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        // start is empty and does not subscribe again, so after stop no more codes reach the view
        // from this presenter.
        presenter.clearSubscriptions();
    }
}
