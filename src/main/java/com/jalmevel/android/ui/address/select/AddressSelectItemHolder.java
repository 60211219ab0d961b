/*
 * Renders one address row and forwards its taps to a per-row AddressSelectItemPresenter. The
 * constructor binds views, loads two typefaces from assets, and builds and binds the presenter.
 * bind(address) then hands each address to the presenter, which answers through the
 * AddressSelectItemView setters. A selected row gets the primary colour and the bold typeface with
 * delivery text beneath, and a deselected row gets the normal colour and light typeface with the
 * street and town.
 */
package com.jalmevel.android.ui.address.select;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import dagger.hilt.EntryPoints;
import butterknife.OnClick;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.ui.address.AddressBus;

/**
 * Holder for one address row. Each holder creates and binds its own item presenter, whose
 * subscription ends when the row leaves the window.
 */
class AddressSelectItemHolder implements AddressSelectItemView {
    @BindView(R.id.addressMain) TextView addressMain;
    @BindView(R.id.addressTime) TextView addressTime;
    @BindView(R.id.checkBox) CheckBox checkBox;
    @BindColor(R.color.colorPrimary) int primary;
    @BindColor(R.color.primaryText) int primaryText;

    private AddressSelectItemPresenter presenter;
    private Typeface typefaceNormal;
    private Typeface typefaceBold;

    AddressSelectItemHolder(View view) {
        ButterKnife.bind(this, view);

        Context c = view.getContext();
        // The typefaces are loaded once per holder rather than on every bind, since a holder is
        // reused for other rows.
        typefaceNormal = Typeface.createFromAsset(c.getAssets(), "fonts/Montserrat-Light.otf");
        typefaceBold = Typeface.createFromAsset(c.getAssets(), "fonts/Montserrat-Regular.otf");

        // Reuses the activity's Deps entry point; only the address repository is needed for a row.
        AddressRepository addressRepository = EntryPoints.get(ApplicationController.instance, AddressSelectActivity.Deps.class).addressRepository();
        AddressBus addressBus = AddressBus.get();
        presenter = new AddressSelectItemPresenter(addressRepository, addressBus);
        presenter.bindView(this);
        // A row that leaves the window (its screen closed) ends its subscription to the shared
        // selection stream; a reused row subscribes again in bind.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {}

            @Override public void onViewDetachedFromWindow(View v) {
                presenter.clearSubscriptions();
            }
        });
    }

    public void bind(Address address) {
        // Each call clears and renews the presenter's subscription, so rebinding a reused holder
        // replaces the previous row's subscription.
        presenter.init(address);
    }

    /**
     * Both the checkbox and the whole row toggle selection; the checkbox's checked state is then
     * set from the selection stream.
     */
    @OnClick({R.id.checkBox, R.id.address_row}) void onAddressClicked() {
        presenter.addressSelectionChange();
    }

    @OnClick(R.id.addressEdit) void onEditClick() {
        presenter.editAddress();
    }

    @Override
    public void setAddressMainText(String text) {
        addressMain.setText(text);
    }

    @Override
    public void setSelectedText(String delivery) {
        // Selected state: primary colour, bold face, and the delivery text on the second line.
        addressMain.setTextColor(primary);
        addressMain.setTypeface(typefaceBold);
        addressTime.setText(delivery);
    }

    @Override
    public void setDeselectedText(String addressString) {
        addressMain.setTextColor(primaryText);
        addressMain.setTypeface(typefaceNormal);
        addressTime.setText(addressString);
    }

    @Override
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public void setCheckBoxVisible(boolean visible) {
        checkBox.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
