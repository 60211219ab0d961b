/*
 * Shows the add-address controls of the photo frame flow and forwards taps to a presenter. On
 * create, the fragment is injected with four repositories and builds its presenter from them and
 * the shared PhotoFrameBus, so injection must finish before initPresenter. The presenter starts
 * its order subscription in onViewCreated and calls back into setAddressButtonText to change the
 * button label. Subscriptions are cleared when the view and when the fragment are destroyed, and
 * the presenter is unbound only in onDestroy.
 */
package com.jalmevel.android.ui.photoframe.add_address;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import dagger.android.support.AndroidSupportInjection;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.ui.photoframe.PhotoFrameBus;
import com.jalmevel.android.views.PictureButton;

import javax.inject.Inject;

public class PFAddAddressControlsFragment extends TNBaseFlowFragment implements PFAddAddressControlsView {

    @BindView(R.id.pf_add_address_select_address)
    PictureButton address;

    @Inject
    AccountRepository accountRepository;
    @Inject
    OrderRepository orderRepository;
    @Inject
    ProductRepository productRepository;
    @Inject
    AnalyticsRepository analyticsRepository;

    /**
     * Created in onCreate and kept for the whole fragment lifetime, across view recreation.
     */
    private PFAddAddressControlsPresenter presenter;
    private Unbinder unbinder;

    public PFAddAddressControlsFragment() {
    }

    /**
     * The presenter is built by hand rather than injected, using the repositories set by
     * AndroidSupportInjection and the process-wide bus.
     */
    private void initPresenter() {
        PhotoFrameBus bus = PhotoFrameBus.get();

        presenter = new PFAddAddressControlsPresenter(bus,
                orderRepository, accountRepository, productRepository,
                analyticsRepository);
        presenter.bindView(this);
    }

    @OnClick(R.id.pf_add_address_select_address)
    public void onAddAddressClick() {
        presenter.selectAddress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initPresenter, because the presenter constructor receives the injected
        // repository fields, which are null until this call.
        AndroidSupportInjection.inject(this);
        initPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pf_add_address_controls, container, false);
        // Binds the address button and both click handlers; the returned Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Subscriptions started by presenter.init() in onViewCreated end with the view.
        presenter.clearSubscriptions();
        // Skips the unbind when no binding was made. Nulling the field keeps a second pass from
        // unbinding again, which the binding rejects with an exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter only here, because it is created in onCreate and outlives each
        // view; it is not rebuilt after this.
        presenter.clearSubscriptions();
        presenter.unbindView(this);
        super.onDestroy();
    }

    @OnClick(R.id.tvNext)
    public void onNextClick() {
        presenter.next();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a recreated view gets a fresh subscription and an
        // updated address label.
        presenter.init();
    }

    @Override
    public void setAddressButtonText(boolean addressSet) {
        // Picks the edit label when the frame already has an address, and the add label otherwise.
        String label = getResources().getString(addressSet ? R.string.edit_address_one : R.string.add_address);
        address.setLabel(label);
    }

    @Override
    public void setPostageDate(long millis) {

    }

}
