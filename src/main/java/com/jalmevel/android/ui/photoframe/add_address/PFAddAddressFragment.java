/*
 * Shows the photo-frame box screen with its address label and drives the envelope animations.
 * Dagger injects the order repository, onCreate builds the presenter on the shared PhotoFrameBus,
 * and each new view is bound with ButterKnife before presenter.init starts the stream that fills
 * tvAddress. A tap on the box goes through the presenter to the bus, while openEnvelope and
 * closeEnvelope animate the flap and slide the whole box. Subscriptions are cleared whenever the
 * view goes away, and the presenter drops its view only in onDestroy.
 */
package com.jalmevel.android.ui.photoframe.add_address;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalmevel.android.R;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.ui.photoframe.PhotoFrameBus;
import com.jalmevel.android.utils.AddressFormatter;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

public class PFAddAddressFragment extends DaggerFragment implements PFAddAddressView {

    /**
     * Milliseconds for the vertical slide of the whole box, both when it slides away and when it
     * comes back to 0.
     */
    public static final int ANIMATION_DURATION_ENVELOPE_SLIDE = 600;
    public static final int ANIMATION_DURATION_FLAP_ROTATION = 400;

    @Inject
    OrderRepository orderRepository;

    private PFAddAddressPresenter presenter;
    private Animator animOpen;
    private Animator animClose;

    @BindView(R.id.rlWholeBox)
    ConstraintLayout rlWholeBox;
    @BindView(R.id.rlPFBox)
    ConstraintLayout rlPFBox;
    @BindView(R.id.imvPFBoxFlap)
    ImageView imvPFBoxFlap;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    private Unbinder unbinder;

    /**
     * Loads the enter and exit animators; when the enter animation ends, its listener closes the
     * flap, so the box arrives first and then shuts.
     */
    private void createAnimators() {
        animOpen = AnimatorInflater
                .loadAnimator(getActivity(), R.animator.gc_envelope_slide_up);
        animOpen.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                animateEnvelope(true);
            }
        });

        animClose = AnimatorInflater
                .loadAnimator(getActivity(), R.animator.gc_card_into_envelope);
    }

    private void initPresenter() {
        PhotoFrameBus bus = PhotoFrameBus.get();
        presenter = new PFAddAddressPresenter(bus, orderRepository);
        presenter.bindView(this);
    }

    /**
     * With close true the flap folds to 90 degrees about its bottom edge and is hidden at the end;
     * with false it is shown, turned back to 0, and only then does the whole box slide 1500 pixels
     * down. Returns early once the views are unbound.
     */
    private void animateEnvelope(final boolean close) {
        if (imvPFBoxFlap == null || rlWholeBox == null) {
            return;
        }
        // The listeners keep these, as unbind clears the fields while an animation may still run.
        final ImageView flap = imvPFBoxFlap;
        final ConstraintLayout box = rlWholeBox;
        if (close) {
            // Hinge at the bottom centre: a flap measured 200 by 80 px gets pivot (100, 80).
            imvPFBoxFlap.setPivotY(imvPFBoxFlap.getMeasuredHeight());
            imvPFBoxFlap.setPivotX(imvPFBoxFlap.getMeasuredWidth() / 2);
            imvPFBoxFlap.animate()
                    .rotationX(90)
                    .setDuration(ANIMATION_DURATION_FLAP_ROTATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            flap.setVisibility(View.GONE);
                        }
                    });
        } else {
            imvPFBoxFlap.animate()
                    .rotationX(0)
                    .setDuration(ANIMATION_DURATION_FLAP_ROTATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            // Chained in the end callback so the box leaves only after the flap is
                            // fully open.
                            box.animate()
                                    .translationY(1500)
                                    .setDuration(ANIMATION_DURATION_ENVELOPE_SLIDE);
                        }

                        @Override
                        public void onAnimationStart(final Animator animation) {
                            flap.setVisibility(View.VISIBLE);
                        }
                    });
        }

    }

    @OnClick(R.id.rlPFBox)
    public void onBoxClick() {
        presenter.addAddress();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public Animator onCreateAnimator(final int transit, final boolean enter, final int nextAnim) {
        // Built lazily because onDestroy nulls them; the enter transition gets the slide-up
        // animator and any exit gets the card-into-envelope one.
        if (animClose == null || animOpen == null) {
            createAnimators();
        }

        return enter ? animOpen : animClose;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.fragment_pf_add_address, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        animOpen = null;
        animClose = null;

        // The presenter lives from onCreate to here, so it drops the view only now, after its
        // subscriptions are cleared.
        presenter.clearSubscriptions();
        presenter.unbindView(this);

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Stops frame updates before unbind nulls tvAddress, which setFrameAddress uses without a
        // null check.
        presenter.clearSubscriptions();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs for every new view, so a recreated view posts the bus event again and resubscribes.
        presenter.init();
    }

    public void openEnvelope() {
        animateEnvelope(false);
    }

    public void closeEnvelope() {
        animateEnvelope(true);
        // The box slides back to 0 while the flap closes; the null listener clears any listener
        // left on the box's view animator.
        if (rlWholeBox != null) {
            rlWholeBox
                    .animate()
                    .translationY(0)
                    .setDuration(ANIMATION_DURATION_ENVELOPE_SLIDE)
                    .setListener(null);
        }
    }

    @Override
    public void setFrameAddress(final AddressUi address) {
        // Called on the main thread by the presenter's stream; the formatter turns the AddressUi
        // into the label text.
        AddressFormatter formatter = new AddressFormatter();
        tvAddress.setText(formatter.getFormattedAddress(address));
    }
}
