/*
 * Records, per product type and per subscription component name, whether the free postage notice
 * and the component try dialog have been seen. Each flag sits under a key made by appending the
 * name to a fixed prefix. Component objects and bare names build the same key, so both method
 * pairs share one flag.
 */
package com.jalmevel.android.prefs;

import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent;
import com.jalmevel.android.utils.StringUtils;

import rx.Observable;

public class SubscriptionPrefs extends BasePrefs {

    private static final String MAGIC_COMPONENT_TRY_SEEN = "pref.subscription.extra_magic.component_try_seen.";
    private static final String MAGIC_FREE_POSTAGE_SEEN = "pref.subscription.extra_magic.free_postage_seen.";

    public SubscriptionPrefs(){
    }

    public Observable<Boolean> getSeenFreePostage(String productType){
        // Unlike the setter, there is no empty check: an empty productType reads the bare prefix
        // key, which the setter never writes.
        return rxPrefs.getBoolean(MAGIC_FREE_POSTAGE_SEEN + productType).asObservable();
    }

    public void setSeenFreePostage(String productType){
        setSeenFreePostage(productType, true);
    }

    public void setSeenFreePostage(String productType, boolean isSeen){
        if (!StringUtils.isEmpty(productType)) {
            rxPrefs.getBoolean(MAGIC_FREE_POSTAGE_SEEN + productType).set(isSeen);
        }
    }

    public Observable<Boolean> getSeenComponentTryDialog(SubscriptionComponent component){
        if (component == null) {
            // A null component counts as not seen.
            return Observable.just(false);
        } else {
            return rxPrefs.getBoolean(MAGIC_COMPONENT_TRY_SEEN + component.getName()).asObservable();
        }
    }

    public void setSeenComponentTryDialog(SubscriptionComponent component){
        if (component != null) {
            rxPrefs.getBoolean(MAGIC_COMPONENT_TRY_SEEN + component.getName()).set(true);
        }
    }

    public boolean getSeenComponentTryDialog(String componentName) {
        if (componentName != null) {
            // This is a blocking read with an explicit false default for a name never marked.
            return rxPrefs.getBoolean(MAGIC_COMPONENT_TRY_SEEN + componentName, false).get();
        } else {
            return false;
        }
    }

    public void setSeenComponentTryDialog(String componentName) {
        if (componentName != null) {
            rxPrefs.getBoolean(MAGIC_COMPONENT_TRY_SEEN + componentName).set(true);
        }
    }
}
