package com.jalmevel.android.ui.account.change_country;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.Country;

import java.util.List;

/**
 * The country list of the change-country screen: one item_country row per country, in list order.
 */
class CountryRecyclerAdapter extends RecyclerView.Adapter<CountryRecyclerViewHolder> {

    private List<Country> countries;

    CountryRecyclerAdapter(List<Country> countries) {
        this.countries = countries;
    }

    /** Replaces the whole list, as each new search filter gives one. */
    void setCountries(List<Country> countries) {
        this.countries = countries;
        notifyDataSetChanged();
    }

    @Override
    public CountryRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        return new CountryRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CountryRecyclerViewHolder holder, int position) {
        holder.bind(countries.get(position));
    }

    @Override
    public int getItemCount() {
        return countries != null ? countries.size() : 0;
    }
}
