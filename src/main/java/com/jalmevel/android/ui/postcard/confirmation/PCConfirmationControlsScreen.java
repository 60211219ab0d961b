/*
 * Custom FrameLayout for the confirmation controls. Construction inflates the layout into itself,
 * binds its views, and creates a presenter wired to the application's CreditsRepository and the
 * shared PostcardBus. Clicks go to the presenter, which posts bus events, and credit counts come
 * back through setCredits. The presenter is bound and started in the constructor and unbound when
 * the view is detached from the window.
 */
package com.jalmevel.android.ui.postcard.confirmation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.ui.postcard.PostcardBus;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

public class PCConfirmationControlsScreen extends FrameLayout implements PCConfirmationControlsView {

    /** The legacy credits repository of the application's graph, for this screen's presenter. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        CreditsRepository creditsRepository();
    }

    @BindView(R.id.pc_confirmation_credits) TextView creditsView;

    private PCConfirmationControlsPresenter presenter;

    public PCConfirmationControlsScreen(Context context) {
        // Every constructor leads to the three-argument one, so init() runs once per instance.
        this(context, null);
    }

    public PCConfirmationControlsScreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PCConfirmationControlsScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initLayout();
        initPresenter();
    }

    private void initLayout() {
        // attachToRoot is true, so the inflated views become children of this FrameLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_pc_confirmation_controls, this, true);
        // Binding is skipped in the layout editor preview, where isInEditMode() is true.
        if (!isInEditMode()) {
            ButterKnife.bind(this, view);
        }
    }

    private void initPresenter() {
        // Taken from the Hilt singleton component through the Deps entry point on
        // ApplicationController.instance.
        CreditsRepository creditsRepository = EntryPoints.get(ApplicationController.instance, Deps.class).creditsRepository();
        PostcardBus bus = PostcardBus.get();
        presenter = new PCConfirmationControlsPresenter(creditsRepository, bus);
        // The view is bound before init() starts the credits subscription, whose handler calls
        // view().
        presenter.bindView(this);
        presenter.init();
    }

    @Override
    protected void onDetachedFromWindow() {
        presenter.unbindView(this);
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.pc_confirmation_done)
    void onDoneClick() {
        presenter.done();
    }

    @OnClick(R.id.pc_confirmation_send_again)
    void onSendAgainClick() {
        presenter.sendAgain();
    }

    @Override
    public void setCredits(Integer credits) {
        String creditsLeft;
        // Example: 0 picks the zero-credits string, 1 the singular string, and 5 the other-count
        // string formatted with 5.
        if (credits == 0) {
            creditsLeft = getContext().getString(R.string.order_success_zero_credits_left);
        } else if (credits == 1) {
            creditsLeft = getContext().getString(R.string.order_success_credits_left_one);
        } else {
            creditsLeft = getContext().getString(R.string.order_success_credits_left_other, credits);
        }

        creditsView.setText(creditsLeft);
    }
}
