/*
 * Looks up a street address for a lat/lng string, first in an in-memory map and then through the
 * CMS API, and also downloads map images as bitmaps. getGeocodeAddress chains the cache step
 * before the network step and keeps the first present result, so a cached entry wins over a fresh
 * request. Successful network parses are written back to the cache for later calls.
 */
package com.jalmevel.android.network.managers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class MapHttp extends BaseHttp {

    // In-memory cache of geocode responses, keyed by lat/lng
    private Map<String, JSONObject> cache = Collections.synchronizedMap(new HashMap<>());

    private Single<Optional<JSONObject>> getGeocodeAddressCache(String latlng) {
        if (cache.containsKey(latlng)) {
            return Single.just(Optional.of(cache.get(latlng)));
        }

        return Single.just(Optional.of(null));
    }

    /**
     * When offline this returns a present but empty JSONObject, which getGeocodeAddress accepts as
     * the answer. That object is never cached, so the next call made while online still goes to
     * the network.
     */
    private Single<Optional<JSONObject>> getGeocodeAddressNetwork(String latLng) {
        JSONObject response = new JSONObject();

        if (!SystemUtils.isConnectedToNetwork()) {
            return Single.just(Optional.of(response));
        }

        // Successful parses are cached under latLng before being emitted. A non-successful
        // response emits an absent Optional instead.
        return cmsApi.getAddressFromLatLng(latLng)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .filter(Response::isSuccessful)
                .flatMapSingleElement(it -> jsonFromResponseBody(it.body()))
                .doOnSuccess(json -> cache.put(latLng, json.or(response)))
                .toSingle(Optional.of(null));
    }

    private Single<Optional<JSONObject>> jsonFromResponseBody(ResponseBody body) {
        try {
            JSONObject jsonObject = new JSONObject(body.string());
            return Single.just(Optional.of(jsonObject));
        } catch (Exception e) {
            e.printStackTrace();
            return Single.error(e);
        }
    }

    /**
     * Unsuccessful responses are filtered out and emit nothing, and each successful body stream is
     * decoded with BitmapFactory.
     */
    public Flowable<Bitmap> downloadMapImage(String mapImageUrl) {
        return cmsApi.getFile(mapImageUrl)
                .filter(Response::isSuccessful)
                .map(response -> response.body().byteStream())
                .map(BitmapFactory::decodeStream);

    }

    /**
     * If neither step yields a present value, the result falls back to a new empty JSONObject, so
     * callers get a present Optional unless one of the steps fails with an error.
     */
    public Single<Optional<JSONObject>> getGeocodeAddress(String latlng) {
        return Single.concat(getGeocodeAddressCache(latlng), getGeocodeAddressNetwork(latlng))
                .filter(Optional::isPresent)
                .first(Optional.of(new JSONObject()));
    }
}
