/*
 * Custom layout for the photo-frame confirmation controls. Each constructor chains down to the
 * three-argument one, which runs init: inject the credits repository through the Hilt entry point,
 * inflate and bind the layout, then create and start a presenter. The presenter writes the credit
 * count back through setCredits and receives the done and send-again clicks. Detaching from the
 * window unbinds the presenter from this view.
 */
package com.jalmevel.android.ui.photoframe.confimation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.ui.photoframe.PhotoFrameBus;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Inject;

public class PhotoFrameConfirmationControlsScreen extends RelativeLayout implements PhotoFrameConfirmationControlsView{

    /** Hilt's way into the singleton graph for this view, which is inflated from layouts. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Injector {
        void inject(PhotoFrameConfirmationControlsScreen target);
    }

    @Inject
    CreditsRepository creditsRepository;

    @BindView(R.id.pf_confirmation_credits)
    TextView creditsView;

    private PhotoFrameConfirmationControlsPresenter presenter;

    public PhotoFrameConfirmationControlsScreen(Context context) {
        this(context, null);
    }

    public PhotoFrameConfirmationControlsScreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoFrameConfirmationControlsScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Injection must come first, because initPresenter hands creditsRepository to the
        // presenter and would otherwise pass null.
        EntryPoints.get(ApplicationController.instance, Injector.class).inject(this);
        initLayout();
        initPresenter();
    }

    private void initLayout() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_photo_frame_confirmation_controls, this, true);
        // In the layout editor the layout is inflated but views are not bound, so creditsView
        // stays null there.
        if (isInEditMode())
            return;
        ButterKnife.bind(this, view);
    }

    private void initPresenter() {
        PhotoFrameBus bus = PhotoFrameBus.get();
        presenter = new PhotoFrameConfirmationControlsPresenter(creditsRepository, bus);
        // Binding before init gives the credits subscription a view to write into as soon as it
        // emits.
        presenter.bindView(this);
        presenter.init();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unbinding before the superclass detach releases the presenter's hold on this view once
        // it leaves the window.
        presenter.unbindView(this);
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.pf_confirmation_done)
    public void onDoneClick() {
        presenter.done();
    }

    @OnClick(R.id.pf_confirmation_send_again)
    public void onSendAgainClick(){
        presenter.sendAgain();
    }

    @Override
    public void setCredits(Integer credits) {
        // Picks the wording by count. For example, 0 gives the zero-credits text, 1 the singular
        // text, and 5 fills the plural text with 5. Unboxing means a null count would throw here.
        String creditString = (credits == 0) ? getContext().getString(R.string.order_success_zero_credits_left) :
                (credits == 1) ? getContext().getString(R.string.order_success_credits_left_one) :
                getContext().getString(R.string.order_success_credits_left_other, credits);
        creditsView.setText(creditString);
    }
}
