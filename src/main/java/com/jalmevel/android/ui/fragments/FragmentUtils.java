/*
 * Shows and dismisses dialogs by an (id, helper) pair, and keeps each dialog in a static map
 * through a SoftReference so the map does not keep it alive.
 */
package com.jalmevel.android.ui.fragments;

import android.app.Dialog;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Utility class for showing and dismissing dialogs by id
 *
 */
@Deprecated
public class FragmentUtils {
    
    public interface DialogHelper {
        public Dialog onCreateDialog(int id);
    }
    
    /**
     * Maps each (id, helper) key to the dialog last shown for it; an entry can outlive its dialog
     * once the soft reference is cleared.
     */
    static private Map <Pair<Integer, DialogHelper>, SoftReference<Dialog>> mDialogs = new HashMap<Pair<Integer, DialogHelper>, SoftReference<Dialog>>();
    
    
    public static void showDialog(int id, DialogHelper helper) {
        Dialog dlg = helper.onCreateDialog(id);
        // Before adding the new entry, this removes every entry whose dialog has been collected or
        // is no longer showing, so the map only holds live, visible dialogs. The new dialog is
        // stored before it is shown.
        for (Iterator<SoftReference<Dialog>> it = mDialogs.values().iterator(); it.hasNext();) {
            Dialog old = it.next().get();
            if (old == null || !old.isShowing()) it.remove();
        }
        mDialogs.put(new Pair<Integer, DialogHelper> (id, helper), new SoftReference<Dialog>(dlg));
        dlg.show();
    }
    
    public static void dismissDialog(int id, DialogHelper helper) {
        SoftReference<Dialog> dlgRef = mDialogs.get(new Pair<Integer, DialogHelper> (id, helper));
        if (dlgRef != null) {
            Dialog dlg = dlgRef.get();
            if (dlg != null) {
                dlg.hide();
                dlg.dismiss();
            }
            
            // The entry is removed even when the dialog was already collected.
            mDialogs.remove(new Pair<Integer, DialogHelper> (id, helper));
        }
    }
    
    public static void dismissAllDialogs(DialogHelper helper) {
        // Dismisses and removes entries. The helper is matched by identity here, while single
        // lookups use equals.
        for (Iterator<Pair<Integer, DialogHelper>> it = mDialogs.keySet().iterator(); it.hasNext();) {
            Pair<Integer, DialogHelper> item = it.next();
            if (item.snd == helper) {
                SoftReference<Dialog> dlgRef = mDialogs.get(item);
                if (dlgRef != null) {
                    Dialog dlg = dlgRef.get();
                    if (dlg != null) {
                        dlg.dismiss();
                    }
                }
                it.remove();
            }
        }
    }
    
    /**
     * Map key that pairs a dialog id with its helper; equals compares both parts with equals.
     */
    private static class Pair<F, S> {

        private Pair(F f, S s) {
            fst = f;
            snd = s;
        }

        @Override
        public boolean equals(Object that) {
            if (this == that) return true;
            if (that instanceof FragmentUtils.Pair<?, ?>) {
                Pair<F, S> other_pair = (Pair<F, S>)that;
                return other_pair.fst.equals(this.fst) && other_pair.snd.equals(this.snd);
            }
            return false;
        }

        @Override
        public int hashCode() {
            int hash = 0;
            // The hash of each part is weighted before the two are added. For example, id 5 and a
            // helper hash h give 365 + 37h; a null part adds nothing.
            if (fst != null) hash += fst.hashCode() * 73;
            if (snd != null) hash += snd.hashCode() * 37;
            return hash;
        }

        final F fst;
        final S snd;
    }
}
