/*
 * Turns a Sale and a list of bundles into display values for a TripleSaleView, one column per
 * bundle. setData pushes the info text, three image paths, the info colour, three titles and three
 * descriptions built from the sale's templates, a flag telling whether any bundle has sales tax,
 * and the disclaimer. Only the first three bundles are read, so the list must hold at least three.
 * The user's currency is looked up on each setData call and kept in a field that
 * replacePlaceHolders reads.
 */
package com.jalmevel.android.ui.sale.sale_screens;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle;
import com.jalmevel.android.objecttypes.promotions.Sale;
import com.jalmevel.android.ui.base.Presenter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import timber.log.Timber;

public class TripleSalePresenter extends Presenter<TripleSaleView> {

    private TNAccountManager accountManager;
    private Currency currency;

    public TripleSalePresenter(TNAccountManager accountManager){
        this.accountManager = accountManager;
    }

    public void init(){}

    @NonNull
    private String getImagePath(Sale sale, Bundle bundle, String position) {
        String fileFormat = sale.getImageFileFormat();
        if (fileFormat != null && !fileFormat.isEmpty()) {
            String fileName = fileFormat.replace("{position}", position).replace("{freeCredits}", String.valueOf(bundle.getNumberOfFreeCredits()));
            return sale.getImagesPath() + "/" + fileName;
        }
        return sale.getImagesPath() + "/pack-" + position + "-" + bundle.getNumberOfFreeCredits() + ".png";
    }

    @NonNull
    private List<String> getStudioImagePaths(Sale sale, List<Bundle> bundles) {

        List<String> saleBitmapPaths = new ArrayList<>();

        saleBitmapPaths.add(getImagePath(sale, bundles.get(0), "0"));
        saleBitmapPaths.add(getImagePath(sale, bundles.get(1), "1"));
        saleBitmapPaths.add(getImagePath(sale, bundles.get(2), "2"));

        for(String path :saleBitmapPaths){
            Timber.i("image path is =" + path);
        }
        return saleBitmapPaths;
    }

    /**
     * Reads the currency field, so it may run only after setData has assigned it; the price per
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

    /**
     * Keeps only non-zero taxes across all bundles; calls compareTo on each bundle's tax, so a
     * null tax throws NullPointerException.
     */
    private List<BigDecimal> getSalesTaxes(List<Bundle> bundles){
        List<BigDecimal> taxes = new ArrayList<>();
        for(Bundle bundle : bundles){
            BigDecimal biggseTax = bundle.getBundleTax();
            if(biggseTax.compareTo(BigDecimal.ZERO) != 0){
                taxes.add(biggseTax);
            }
        }
        return taxes;
    }


    private void setImages(Sale sale, List<Bundle> bundles){
        List<String> paths = getStudioImagePaths(sale, bundles);
        view().setImages(paths);
    }

    /**
     * Info text is pushed before the images, so it is shown even if building the image paths
     * fails.
     */
    public void setData(Sale sale, List<Bundle> bundles){
        //set sale info and color
        view().setInfoText(sale.getInfoCopy());
        setImages(sale, bundles);
        int infoColour = Color.parseColor(sale.getInfoTextColour());
        view().setInfoTextColour(infoColour);
        // Must come before the replacePlaceHolders calls below, which read this field.
        currency = Currency.getInstance(accountManager.getUserCurrencyString());
        String description1;
        String description2;
        String description3;
        String title1;
        String title2;
        String title3;
        boolean hasSalesTax;

        // Each bundle fills the same title and description templates, so the three columns differ
        // only in bundle values.
        title1 = replacePlaceHolders(sale.getSaleTitle(), bundles.get(0));
        title2 = replacePlaceHolders(sale.getSaleTitle(), bundles.get(1));
        title3 = replacePlaceHolders(sale.getSaleTitle(), bundles.get(2));
        description1 = replacePlaceHolders(sale.getSaleDescription(), bundles.get(0));
        description2 = replacePlaceHolders(sale.getSaleDescription(), bundles.get(1));
        description3 = replacePlaceHolders(sale.getSaleDescription(), bundles.get(2));
        // True if at least one bundle has a non-zero tax; one flag is passed for all three
        // descriptions.
        hasSalesTax = ! getSalesTaxes(bundles).isEmpty();

        view().setTitles(title1, title2, title3);
        view().setDescriptions(description1, description2, description3, hasSalesTax);
        view().setDisclamer(sale.getDisclamerCopy());
    }


}
