/*
 * Shows one country in the selection list and announces a pick. The constructor binds the views
 * and builds a FlagHelper. bind fills in the name and flag for a country and remembers it. A tap
 * on the row then posts that country on the application's Otto bus, followed by a search-status
 * event.
 */
package com.jalmevel.android.ui.account.change_country;

import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.events.signup.CountrySelectedEvent;
import com.jalmevel.android.events.signup.SearchStatusChangedEvent;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.utils.FlagHelper;

class CountryRecyclerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.country_flag) ImageView flag;
    @BindView(R.id.country_name) TextView name;

    private FlagHelper flagHelper;

    private Country country;

    CountryRecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // One FlagHelper per holder, built from the item view's context and reused for every
        // country this recycled holder displays.
        flagHelper = new FlagHelper(itemView.getContext());
    }

    public void bind(Country country) {
        name.setText(country.getCountryName());
        Drawable flagDrawable = flagHelper.getFlagFromCountry(country);
        flag.setImageDrawable(flagDrawable);
        // Kept so that a later click reports the country shown now; before the first bind it is
        // null, and a click would post an event built with null.
        this.country = country;
    }

    @OnClick(R.id.country_layout)
    void onCountryClicked() {
        Bus bus = ApplicationController.getBus();
        bus.post(new CountrySelectedEvent(country));
        // false reports the search as no longer active once a country has been picked.
        bus.post(new SearchStatusChangedEvent(false));
    }
}
