/*
 * Display operations a sale presenter invokes to fill a single-offer sale screen.
 */
package com.jalmevel.android.ui.sale.sale_screens;

import androidx.annotation.ColorInt;

import java.math.BigDecimal;

public interface SingleSaleView {
    void setSingleImage(String url);

    void setInfoText(String copy);

    void setInfoTextColour(@ColorInt int infoTextColour);

    void setSingleText(String title, String text, String cta);

    void setDisclamer(String text);

    void setSalesTax(String currency, BigDecimal taxValue);

    void setSingleFreeText(String text);

    void setFreeTextColour(@ColorInt int colorId);

    void setSingleFreeTextMatrix(float [] matrix);
}
