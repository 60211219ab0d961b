/*
 * Setter-only display contract for a sale screen built from three parallel slots: titles,
 * descriptions and free texts each arrive three at a time, alongside shared info text, colours, a
 * float matrix, a disclaimer and image URLs.
 */
package com.jalmevel.android.ui.sale.sale_screens;

import java.util.List;

public interface TripleSaleView {
    void setInfoText(String infoText);

    void setTitles(String title1, String title2, String title3);

    void setDescriptions(String description1, String description2, String description3, boolean isOldPrice);

    void setDisclamer(String disclamer);

    void setInfoTextColour(int infoTextColour);

    void setFreeTextColour(int freeTextColour);

    void setTripleFreeTextMatrix(float[] matrix);

    void setTripleFreeText(String freeText1, String freeText2, String freeText3);

    void setImages(List<String> urls);
}
