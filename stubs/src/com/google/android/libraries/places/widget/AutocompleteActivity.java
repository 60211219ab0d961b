// Stand-in for the Places SDK's AutocompleteActivity (places, not served; see Places): a search field
// whose text asks the stand-in's Places service for predictions, listed below it; picking one fetches
// the place and hands it back (RESULT_OK, read by Autocomplete.getPlaceFromIntent), or RESULT_ERROR
// when the service cannot be reached. Back cancels.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Arrays;

/**
 * Unlike the SDK's activity, this one reads nothing from its intent, so the mode, fields and type
 * filter set on Autocomplete.IntentBuilder have no effect. A picked place always comes back with
 * just its id, name, address and coordinates.
 */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private final Handler main = new Handler(Looper.getMainLooper());
    private EditText search;
    private LinearLayout predictions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        search = new EditText(this);
        search.setHint("Search");
        predictions = new LinearLayout(this);
        predictions.setOrientation(LinearLayout.VERTICAL);
        screen.addView(search);
        screen.addView(predictions);
        setContentView(screen);
        search.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                predict(s.toString());
            }
        });
    }

    /** Lists the predictions for the text, unless the text has changed again meanwhile. */
    private void predict(String text) {
        new Thread(() -> {
            JSONArray found;
            try {
                found = text.trim().isEmpty() ? new JSONArray() : Places.webService("autocomplete", "input", text).optJSONArray("predictions");
            } catch (Exception e) {
                found = null;
            }
            JSONArray list = found;
            main.post(() -> {
                if (!search.getText().toString().equals(text)) return;
                if (list == null) fail();
                else show(list);
            });
        }).start();
    }

    private void show(JSONArray list) {
        predictions.removeAllViews();
        for (int i = 0; i < list.length(); i++) {
            JSONObject prediction = list.optJSONObject(i);
            TextView row = new TextView(this);
            row.setText(prediction.optString("description"));
            row.setPadding(32, 24, 32, 24);
            row.setOnClickListener(v -> pick(prediction.optString("place_id")));
            predictions.addView(row);
        }
    }

    private void pick(String placeId) {
        FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)).build();
        Places.createClient(this).fetchPlace(request).addOnSuccessListener(response -> {
            Place place = response.getPlace();
            setResult(RESULT_OK, new Intent().putExtra("place_id", place.getId()).putExtra("place_name", place.getName())
                    .putExtra("place_address", place.getAddress())
                    .putExtra("place_lat", place.getLatLng().latitude).putExtra("place_lng", place.getLatLng().longitude));
            finish();
        }).addOnFailureListener(e -> fail());
    }

    private void fail() {
        setResult(RESULT_ERROR, new Intent());
        finish();
    }
}
