/*
 * Shows the sold-out dialog and answers stock questions from the white and black photo frame
 * counts in the application's product repository. Both checks read the counts again on every call
 * and share no state. A count of -1 is treated as not yet known, so isPhotoFrameStockInitialized
 * tells whether isPhotoFrameStockAvailable's answer reflects real counts.
 */
package com.jalmevel.android.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.repositories.legacy.ProductRepository;

public class PhotoFrameUtils {

    /**
     * The dialog's only button finishes the given activity, so the calling screen closes once the
     * user acknowledges the message.
     */
    public static void showFrameOutOfStockMessage(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.pf_sold_out_both))
                .setNeutralButton(R.string.base_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .create().show();
    }

    public static boolean isPhotoFrameStockInitialized() {
        ProductRepository productRepository = ApplicationController.instance.getProductRepositoryObject();

        int white = productRepository.getWhitePhotoFramesStockCount();
        int black = productRepository.getBlackPhotoFramesStockCount();

        // Both colours must be known; if either count is still -1 the stock counts as not
        // initialised.
        return black != -1 && white != -1;
    }

    public static boolean isPhotoFrameStockAvailable() {
        ProductRepository productRepository = ApplicationController.instance.getProductRepositoryObject();

        int white = productRepository.getWhitePhotoFramesStockCount();
        int black = productRepository.getBlackPhotoFramesStockCount();

        // More than 10 of either colour is enough, so white 11 with black 0 returns true while
        // white 10 with black 10 returns false; two -1 counts also return false.
        return white > 10 || black > 10;

    }
}
