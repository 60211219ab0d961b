/*
 * Adapts a mutable list of TNCheckBoxListItem entries to an Android list, binding each entry to a
 * recycled TNCheckBoxListView row and tracking which entries are checked. Items are added, removed
 * or replaced directly on the list. Only selectAll and deselectAll send change notifications, so
 * the caller must notify the list after any other change. onItemClick flips a tapped row's item,
 * clearing all others first when the adapter is exclusive. Checked entries are read back as their
 * metadata through getCheckedItemsMetadata.
 */
package com.jalmevel.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class TNCheckBoxListAdapter<T> extends BaseAdapter{
    private boolean showAvatar;
    private boolean oneLineAddressText;
    private boolean showDate;
    private boolean showCheckBox;
    private boolean oneLineText;
    private boolean showEditIcon;
    private boolean showContactIcon;
    private boolean exclusive;
    /**
     * Positions used by getView, getItem, setChecked and removeItem are indexes into this list.
     */
    protected List<TNCheckBoxListItem<T>> mItems = new ArrayList<TNCheckBoxListItem<T>>();
    private Context mContext;
    private boolean tabletVersion;

    public TNCheckBoxListAdapter(Context context, boolean exclusive, boolean showContactIcon, boolean showEditIcon, boolean showCheckBox, boolean showDate, boolean oneLineText, boolean showAvatar, boolean oneLineAddressText,boolean tabletVersion)
    {
        mContext = context;
        this.exclusive = exclusive;
        this.showContactIcon = showContactIcon;
        this.showEditIcon = showEditIcon;
        this.showCheckBox = showCheckBox;
        this.showDate = showDate;
        this.oneLineText = oneLineText;
        this.showAvatar = showAvatar;
        this.oneLineAddressText = oneLineAddressText;
        this.tabletVersion = tabletVersion;
    }
    public void addItem(TNCheckBoxListItem<T> it)
    {
        mItems.add(it);
    }


    public void addItem(int location, TNCheckBoxListItem<T> it)
    {
        mItems.add(location, it);
    }

    public TNCheckBoxListItem<T> removeItem(int index)
    {
        return mItems.remove(index);
    }

    public boolean removeItem(TNCheckBoxListItem<T> it)
    {
        return mItems.remove(it);
    }

    public void setListItems(List<TNCheckBoxListItem<T>> lit)
    {
        // Takes the passed list object itself, not a copy, so later changes the caller makes to it
        // show in the adapter.
        mItems = lit;
    }

    public int getCount()
    {
        return mItems.size();
    }

    public TNCheckBoxListItem<T> getItem(int position)
    {
        return mItems.get(position);
    }

    /**
     * Returns the index of the first item whose first text line equals item's by compareTo, or -1
     * if none. Metadata and check state are not compared, so of two items with the same text the
     * earlier one matches.
     */
    public int getPosition(TNCheckBoxListItem<T> item){
        int ret=-1;
        int count=this.getCount();
        for(int i=0;i<count;i++){
            if(item.compareTo(this.getItem(i))==0){
                ret=i;
                break;
            }
        }
        return ret;
    }

    public boolean areAllItemsSelectable()
    {
        // Tells the list that not every row is selectable; BaseAdapter's isEnabled still reports
        // each row enabled.
        return false;
    }

    public long getItemId(int position)
    {
        // The id is the item's hashCode, which depends only on the first text line, so items with
        // equal text share an id.
        return mItems.get(position).hashCode();
    }

    public int getCheckedCount(){
        int count=0;
        for (int i =0; i < mItems.size();i++)
        {
            if (mItems.get(i).getChecked())
                count++;
        }
        return count ;
    }

    public void deleteAll(){
        this.mItems.clear();
    }

    /**
     * Collects the metadata of checked items in list order, giving an empty list when nothing is
     * checked.
     */
    public ArrayList<T> getCheckedItemsMetadata(){
        ArrayList<T> ret=new ArrayList<T>();

        for (int i =0; i < mItems.size();i++)
        {
            if (mItems.get(i).getChecked())
                ret.add(mItems.get(i).getMetadata());
        }

        return ret;
    }
    public ArrayList<T> getAllItemsMetadata(){
        ArrayList<T> ret=new ArrayList<T>();

        for (int i =0; i < mItems.size();i++)
        {
            ret.add(mItems.get(i).getMetadata());
        }

        return ret;
    }

    /**
     * Changes only the model; the row on screen updates after the next notify or rebind.
     */
    public void setChecked(boolean value,int position){
        mItems.get(position).setChecked(value);
    }
    
    public void selectAll()
    {
        for(TNCheckBoxListItem<T> item : mItems)
        {
            item.setChecked(true);
        }
        // Invalidation makes the list drop and rebuild its rows, so every visible checkbox shows
        // checked.
        notifyDataSetInvalidated();
    }
    
    public void deselectAll()
    {
        for(TNCheckBoxListItem<T> item : mItems)
        {
            item.setChecked(false);
        }
        // Refresh so a row already on screen no longer shows its old check.
        notifyDataSetChanged();
    }

    public void onItemClick(View v)
    {
        // Exclusive mode clears every item first, so the toggle below always turns the tapped item
        // on: a checked item stays checked when tapped again.
        if (exclusive) 
        {
            deselectAll();
        }
        // Requires v to be a TNCheckBoxListView whose tag holds its TNCheckBoxListItem; otherwise
        // the casts fail.
        TNCheckBoxListView<T> view = (TNCheckBoxListView<T>)v;
        TNCheckBoxListItem<T> item = (TNCheckBoxListItem<T>) v.getTag();
        item.setChecked(!item.getChecked());
        
        view.setChecked(item.getChecked());
    }
    
    public View getView(final int position, View convertView, final ViewGroup parent)
    {
        TNCheckBoxListItem<T> item = mItems.get(position);
        // convertView is null for a new row; otherwise it is a row from another position that is
        // rebound here.
        final TNCheckBoxListView<T> checkBoxListView = (TNCheckBoxListView<T>)convertView;
        final TNCheckBoxListView<T> view = null != checkBoxListView ? checkBoxListView : new TNCheckBoxListView<T>(mContext);
        view.setCheckBoxListItem(item,showContactIcon, showEditIcon, showCheckBox, showDate, oneLineText);
        // Clearing first and then applying the item's state means a recycled row never keeps the
        // previous item's check.
        view.setChecked(false);
        view.setChecked(item.getChecked());
        return view;
    }
}
