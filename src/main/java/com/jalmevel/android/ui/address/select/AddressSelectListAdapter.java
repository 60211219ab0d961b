package com.jalmevel.android.ui.address.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalmevel.android.R;
import com.jalmevel.android.network.entities.server_objects.address.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * The address list of the address select screen: one address_select_item row per address, each
 * with its AddressSelectItemHolder, reused as the list scrolls.
 */
class AddressSelectListAdapter extends BaseAdapter {

    private List<Address> addresses = new ArrayList<>();

    /** Replaces the whole list, as each emission of the stored addresses gives one. */
    void setData(List<Address> addresses) {
        this.addresses = addresses != null ? addresses : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Address getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        AddressSelectItemHolder holder;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_select_item, parent, false);
            holder = new AddressSelectItemHolder(view);
            view.setTag(holder);
        } else {
            holder = (AddressSelectItemHolder) view.getTag();
        }
        holder.bind(getItem(position));
        return view;
    }
}
