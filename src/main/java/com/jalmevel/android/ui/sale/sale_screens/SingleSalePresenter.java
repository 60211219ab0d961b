/*
 * Turns a Sale and an optional Bundle into display values for a SingleSaleView. setData always
 * pushes the info text and colour. When a bundle is present it also pushes the image path, the
 * titles and descriptions with placeholders filled from the bundle, the disclaimer and the sales
 * tax. The user's currency is looked up on each setData call and kept in a field that
 * replacePlaceHolders reads.
 */
package com.jalmevel.android.ui.sale.sale_screens;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle;
import com.jalmevel.android.objecttypes.promotions.Sale;
import com.jalmevel.android.ui.base.Presenter;

import java.math.RoundingMode;
import java.util.Currency;

public class SingleSalePresenter extends Presenter<SingleSaleView> {

    private TNAccountManager accountManager;
    private Currency currency;

    public SingleSalePresenter(TNAccountManager accountManager){
        this.accountManager = accountManager;
    }

    @NonNull
    private String getImagePath(Sale sale, Bundle bundle) {
        return sale.getImagesPath() + "/single-" + bundle.getNumberOfFreeCredits() + ".png";
    }

    /**
     * Reads the currency field, so it may run only after setData has assigned it. The price per
     * credit is rounded half-up to two places, so 0.125 becomes "0.13".
     */
    private String replacePlaceHolders(String text, Bundle bundle){
        String pricePerCredit = bundle.getPricePerCredit().setScale(2, RoundingMode.HALF_UP).toPlainString();
        return text.replace("{free}", bundle.getNumberOfFreeCreditsString())
                .replace("{credits}", String.valueOf(bundle.getPaidCredits()))
                .replace("{currency}", currency.getSymbol())
                .replace("{pricePerCredit}", pricePerCredit)
                .replace("{price}", bundle.getBundlePriceWithoutTax().toPlainString());
    }

    private void setImage(Sale sale, Bundle bundle){
        view().setSingleImage(getImagePath(sale, bundle));
    }

    /**
     * Info text and colour are set even when bundle is null; the image is set first only if a
     * bundle exists.
     */
    public void setData(Sale sale, Bundle bundle){
        // the image path is built from the bundle
        if (bundle != null) {
            setImage(sale, bundle);
        }
        view().setInfoText(sale.getInfoCopy());
        // Color.parseColor throws IllegalArgumentException for a string it can't parse, which
        // would stop setData before the bundle-dependent values are pushed.
        int infoTextColour = Color.parseColor(sale.getInfoTextColour());
        view().setInfoTextColour(infoTextColour);

        // Everything after this line needs bundle values, so a null bundle leaves only the
        // image-free info shown.
        if (bundle == null) {
            return;
        }

        // Must come before the two replacePlaceHolders calls, which read this field;
        // Currency.getInstance throws if the account string isn't a known currency code.
        currency = Currency.getInstance(accountManager.getUserCurrencyString());
        String title = replacePlaceHolders(sale.getSaleTitle(), bundle);
        String description = replacePlaceHolders(sale.getSaleDescription(), bundle);
        String ctaCopy = sale.getCtaCopy();
        view().setSingleText(title, description, ctaCopy);
        view().setDisclamer(sale.getDisclamerCopy());
        view().setSalesTax(currency.getSymbol(), bundle.getBundleTax());
    }
}
