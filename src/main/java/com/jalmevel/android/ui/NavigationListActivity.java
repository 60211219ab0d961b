/*
 * Base activity that can turn the action bar into a drop-down list, whose entries map by position
 * to activity classes. This happens when a subclass sets a string-array resource id with
 * setNavigationList before onStart. The class lists live in a static map keyed by array resource
 * id and are built on first use. Choosing an entry for another class finishes the current activity
 * and starts the target with reorder-to-front, except that Main is never finished and never
 * started here. onStart also preselects the entry that matches the current class.
 */
package com.jalmevel.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.SpinnerAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.jalmevel.android.R;
import com.jalmevel.android.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.holoeverywhere.ArrayAdapter;

public class NavigationListActivity extends TNActivity {
    /**
     * Filled once by getNavigationMap and then reused by later instances. The first instance's
     * multipane flag therefore decides which postbox class is stored.
     */
    static Map<Integer, Class<?>[]> NAVIGATION_ITEMS_MAP = null;

    /**
     * 0 means no navigation list, and onStart then skips setup.
     */
    private int mNavigationListArray = 0;
    
    public void setNavigationList(int id) {
    	mNavigationListArray = id;
    }
    
    public int getNavigationList() {
    	return mNavigationListArray;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
    	super.onStart();
    	if(getNavigationList() != 0) setupNavigationList(getNavigationList());
    }
    
    /**
     * Returns the first matching position, or -1 if there is none. For example, AccountActivity in
     * {Main, PostboxListActivity, AccountActivity} gives 2.
     */
    private static int getCurrentNavigationItem(Class<?>[] targets, Class<?> current) {
        for(int i = 0; i < targets.length; ++i) 
            if(current.equals(targets[i])) return i;
        
        return -1;
    }

    private Map<Integer, Class<?>[]> getNavigationMap() {
        if(NAVIGATION_ITEMS_MAP != null) {
            return NAVIGATION_ITEMS_MAP;
        }

        NAVIGATION_ITEMS_MAP = new TreeMap<>();

        ArrayList<Class<?>> clazz = new ArrayList<>();
        clazz.add(Main.class);
        // Multipane layouts navigate to the tablet postbox and others to the list postbox, so the
        // list has three entries either way.
        if (this.getResources().getBoolean(R.bool.Postbox_Layout_Multipane))
            clazz.add(PostboxTabletActivity.class);
        else
            clazz.add(PostboxListActivity.class);
        clazz.add(AccountActivity.class);
        NAVIGATION_ITEMS_MAP.put(R.array.action_bar_navigation_list, clazz.toArray(new Class<?>[3]));

        return NAVIGATION_ITEMS_MAP;
    }

    private void setupNavigationList(int navigationArray) {

        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setDisplayShowTitleEnabled(false);
        
        SpinnerAdapter adapter = ArrayAdapter.createFromResource(this, navigationArray, R.layout.sherlock_spinner_dropdown_item);

        final Class<?>[] navigationTargets = getNavigationMap().get(navigationArray);
        
        if(navigationTargets == null) {
            throw new IllegalArgumentException("The mapping for array list " + navigationArray + " has not been defined in NAVIGATION_ITEMS_MAP!");
        }
        
        // Spinner positions index navigationTargets directly, so the array resource and the class
        // list must have equal lengths.
        if(navigationTargets.length != adapter.getCount()) {
            throw new IllegalArgumentException(String.format("Resource string array defines %d items but NAVIGATION_ITEMS_MAP has %d", adapter.getCount(), navigationTargets.length));
        }

        actionBar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener() {
			@Override
			public boolean onNavigationItemSelected(int itemPosition, long itemId) {
                final Class<?> target = navigationTargets[itemPosition];

                Class<?> me = SystemUtils.getClazz(NavigationListActivity.this);
                // Choosing the current activity's own class, or a subclass of it, does nothing.
                if(!me.isAssignableFrom(target)) {


                    //Never finish the main activity
                    if (!me.isAssignableFrom(Main.class)) {
                        finish();
                    }
                    // Main is not started from here. Choosing it from another activity only
                    // finishes that activity.
                    if (!target.isAssignableFrom(Main.class)) {
                        Intent mainIntent = new Intent(NavigationListActivity.this, target);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(mainIntent);
                    }

                }

                return true;
            }
        });

        int currentItem = getCurrentNavigationItem(navigationTargets, SystemUtils.getClazz(this));
        
        // With -1 the current class is not in the list, and the action bar's default selection is
        // kept.
        if(currentItem != -1) actionBar.setSelectedNavigationItem(currentItem);
    }
}
