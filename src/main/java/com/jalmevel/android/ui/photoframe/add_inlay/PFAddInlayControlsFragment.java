/*
 * Fragment for the photo-frame inlay step's three controls: the inlay toggle goes to a presenter,
 * while the message-edit and next buttons are forwarded to the hosting activity through listener
 * interfaces it must implement. The presenter is built in onCreate from the injected repositories
 * and bound to this view. It starts following the current order in onViewCreated, drops its
 * subscriptions in onDestroyView and is unbound in onDestroy. Click handlers are wired by the
 * ButterKnife binding when the layout is inflated.
 */
package com.jalmevel.android.ui.photoframe.add_inlay;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalmevel.android.R;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;

import javax.inject.Inject;

public class PFAddInlayControlsFragment extends TNBaseFlowFragment implements PFAddInlayControlsView {

    @Inject
    OrderRepository orderRepository;

    @Inject
    PhotoFrameRepository photoFrameRepository;

    private PFAddInlayControlsPresenter presenter;
    private OnEditInlayMessageClickedListener editMessageListener;
    private Unbinder unbinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // onNavButtonClickedListener is inherited, not declared here; both casts must succeed
            // or attaching fails with a ClassCastException naming the activity.
            onNavButtonClickedListener = (OnNavButtonClickedListener) activity;
            editMessageListener = (OnEditInlayMessageClickedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement interfaces!");
        }
    }

    @OnClick(R.id.pf_edit_inlay)
    public void onChangeInlayClick() {
        // Does nothing until the presenter has received a photo-frame order.
        presenter.changeInlay();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PFAddInlayControlsPresenter(photoFrameRepository, orderRepository);
        presenter.bindView(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pf_add_inlay_controls, container, false);
        // Kept so onDestroyView can detach the click listeners; it is set to null afterwards
        // because unbinding twice throws.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        presenter.clearSubscriptions();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        onNavButtonClickedListener = null;
        presenter.unbindView(this);
        super.onDestroy();
    }

    @OnClick(R.id.pf_edit_message)
    public void onEditMessageClick() {
        if (editMessageListener != null) {
            editMessageListener.onEditInlayMessageClicked();
        }
    }

    @OnClick(R.id.tvNext)
    public void onNextClick() {
        if (onNavButtonClickedListener != null) {
            onNavButtonClickedListener.onNavButtonClicked();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribing here means each newly created view restarts the order subscription that
        // onDestroyView cleared.
        presenter.init();
    }

    public interface OnEditInlayMessageClickedListener {
        void onEditInlayMessageClicked();
    }

}
