// Part of the HoloEverywhere stand-in: ActionBarSherlock's menu inflater for menus that wrap the
// platform menu (ActionBarSherlock's native mode), which the platform inflater fills directly.
package org.holoeverywhere.app;

import android.content.Context;

import com.actionbarsherlock.internal.view.menu.MenuWrapper;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

class SupportMenuInflater extends MenuInflater {
    private final Context mContext;

    SupportMenuInflater(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void inflate(int menuRes, Menu menu) {
        if (menu instanceof MenuWrapper) {
            new android.view.MenuInflater(mContext).inflate(menuRes, ((MenuWrapper) menu).unwrap());
        } else {
            super.inflate(menuRes, menu);
        }
    }
}
