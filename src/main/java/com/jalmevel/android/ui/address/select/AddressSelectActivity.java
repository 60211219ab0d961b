/*
 * Shows the user's saved addresses as a selectable list and returns the chosen address uuids to
 * the caller. onCreate inflates the layout, binds views and builds an AddressSelectPresenter from
 * the application's repositories. Only then does it read the launch intent, because reading it
 * calls presenter.init. The presenter drives the screen through the AddressSelectView callbacks.
 * The activity forwards button taps to it and turns its finishActivity call into a RESULT_OK
 * result carrying the uuid set.
 */
package com.jalmevel.android.ui.address.select;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.ui.account.SignActivity;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.address.AddAddressActivity;
import com.jalmevel.android.ui.address.AddressBus;
import com.jalmevel.android.views.BoundedLinearLayout;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AddressSelectActivity extends TNBaseActivity implements AddressSelectView {

    /** The legacy repositories of the application's graph, for this screen's presenter. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        AddressRepository addressRepository();
        AccountRepository accountRepository();
    }
    /**
     * Intent extra keys: the caller passes the pre-selected uuid HashSet, two boolean mode flags
     * and a product type string, and the result set comes back under RESULT_TAG.
     */
    public static final String SELECTED_ADDRESSES_TAG = "already_selected_addresses";
    public static final String MODE_SELECT_SINGLE_ADDRESS = "single_selection";
    public static final String MODE_VIEW_ONLY = "view_only";
    public static final String EXTRA_PRODUCT = "product_type";
    public static final String RESULT_TAG = "selected_recipients";

    /**
     * These fields are filled in by the binder during ButterKnife.bind in onCreate and are null
     * before that.
     */
    @BindView(R.id.address_select_count) TextView addressCountView;
    @BindView(R.id.address_select_add_address_top) TextView addAddressTopButton;
    @BindView(R.id.address_select_add_address_bottom) TextView addAddressBottomButton;
    @BindView(R.id.address_select_done) TextView doneButton;
    @BindView(R.id.address_select_sign_in) TextView signInButton;
    @BindView(R.id.address_select_list) ListView listView;
    @BindView(R.id.address_select_icon) LinearLayout noAddressesView;
    @BindView(R.id.address_select_top_buttons) BoundedLinearLayout topButtonsLayout;

    private AddressSelectPresenter presenter;
    private AddressSelectListAdapter adapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        // Must run after setContentView so the ids can be found, and before the presenter starts,
        // since presenter callbacks write to these fields.
        ButterKnife.bind(this);
        // The presenter must exist before initIntentData, which calls presenter.init.
        initPresenter();
        initIntentData();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        // The extra must be a HashSet or the cast throws ClassCastException; a missing extra
        // yields null, which is replaced by an empty set so init never receives null.
        HashSet<String> selectedUuids = (HashSet<String>) intent.getSerializableExtra(SELECTED_ADDRESSES_TAG);
        if (selectedUuids == null) selectedUuids = new HashSet<>();
        // Both flags default to false, which gives multiple selection with checkboxes shown.
        boolean isSingleSelectionMode = intent.getBooleanExtra(MODE_SELECT_SINGLE_ADDRESS, false);
        boolean isViewOnlyMode = intent.getBooleanExtra(MODE_VIEW_ONLY, false);
        String productType = intent.getStringExtra(EXTRA_PRODUCT);

        // The adapter is attached before presenter.init starts the subscriptions whose results
        // reach setAddresses.
        adapter = new AddressSelectListAdapter();
        listView.setAdapter(adapter);

        presenter.init(selectedUuids, isSingleSelectionMode, isViewOnlyMode, productType);
    }

    private void initPresenter() {
        // The repositories come from the singleton component reached through
        // ApplicationController.instance.
        Deps deps = EntryPoints.get(ApplicationController.instance, Deps.class);
        AddressRepository addressRepository = deps.addressRepository();
        AccountRepository accountRepository = deps.accountRepository();
        AddressBus bus = AddressBus.get();
        presenter = new AddressSelectPresenter(addressRepository, accountRepository, bus);
        presenter.bindView(this);
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter drop its tie to this view, including the subscriptions it registered
        // with unsubscribeOnUnbindView, before the activity is torn down.
        presenter.unbindView(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toolbar's up arrow closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @OnClick({R.id.address_select_add_address_top, R.id.address_select_add_address_bottom})
    void onAddAddressClick() {
        presenter.addAddress();
    }

    @OnClick(R.id.address_select_sign_in)
    void onSignInClick() {
        // Sign-in opens on top of this screen; the presenter's sign-in stream hides this button
        // once the user is signed in.
        Intent i = new Intent(this, SignActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.address_select_done)
    void onDoneClick() {
        presenter.done();
    }

    @Override
    public void setDisplayMode(boolean hasAddresses, boolean isViewOnlyMode, boolean isSingleSelectionMode) {
        // hasAddresses swaps the list and the top buttons against the empty-state icon and the
        // bottom add button. Example: with addresses in view-only mode, the list shows but done
        // and the count are hidden; in single selection mode only the count is hidden.
        listView.setVisibility(hasAddresses ? View.VISIBLE : View.GONE);
        noAddressesView.setVisibility(hasAddresses ? View.GONE : View.VISIBLE);
        topButtonsLayout.setVisibility(hasAddresses ? View.VISIBLE : View.GONE);
        addAddressBottomButton.setVisibility(hasAddresses ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(hasAddresses && !isViewOnlyMode ? View.VISIBLE : View.GONE);
        addressCountView.setVisibility(hasAddresses && !isSingleSelectionMode && !isViewOnlyMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSignInButtonVisible(boolean visible) {
        signInButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSelectedAddressesCount(int count) {
        String s;
        // Zero has its own string. Otherwise the plural form for count, for example 3, is
        // formatted with the number and inserted into the selected sentence.
        if (count == 0) {
            s = getString(R.string.address_book_no_selected);
        } else {
            String numRecipients = String.format(getResources().getQuantityString(R.plurals.number_of_addresses, count), count);
            s = getString(R.string.address_book_number_selected, numRecipients);
        }
        addressCountView.setText(s);
    }

    @Override
    public void setAddresses(List<Address> addresses) {
        adapter.setData(addresses);
    }

    @Override
    public void startAddAddressActivity() {
        Intent i = new Intent(this, AddAddressActivity.class);
        startActivity(i);
    }

    @Override
    public void finishActivity(Set<String> selectedUuids) {
        Intent resultIntent = new Intent();
        // The set is stored as Serializable under RESULT_TAG so the caller can read it back from
        // the result intent.
        resultIntent.putExtra(RESULT_TAG, (Serializable) selectedUuids);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

}
