/*
 * Full-size greeting card render. Its canvas is 1725 by 1304 when the account's billing country id
 * is 37 and 2127 by 1607 otherwise, always with a 12 px bleed crop per edge and captions at four
 * times template size. The file name depends only on the order uuid, so repeated renders of one
 * order share a name. Border and caption images come from the template's render folder under the
 * app's files directory.
 */
package com.jalmevel.android.graphics.rendering.renderers;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.graphics.rendering.requests.GreetingCardFrontFullRenderRequest;

import java.io.File;

public class GreetingCardFrontFullRenderer extends GreetingCardFrontBaseRenderer<GreetingCardFrontFullRenderRequest>{
    private TNAccountManager accountManager;

    {
        // Created per renderer. Every size getter asks it again for the billing country.
        accountManager = new TNAccountManager();
    }

    /**
     * Read on every call, so sizes are not fixed for the length of a render.
     */
    private boolean isUsGc() {
        return accountManager.getUserBillingCountryId() == 37;
    }

    @Override
    public String getFileName() {
        return "render_" + greetingCard.getOrderUuid() + ".jpg";
    }

    @Override
    public String getBorderImagePath() {
        // Path parts in order: files dir, templates, gc, template uuid, render, then landscape.png
        // or portrait.png.
        final String templateSide = isLandscape ? "landscape.png" : "portrait.png";
        final StringBuilder borderImagePathBuilder = new StringBuilder();
        borderImagePathBuilder.append(context.getFilesDir().getAbsolutePath());
        borderImagePathBuilder.append(File.separator).append("templates").append(File.separator).append("gc").append(File.separator);
        return borderImagePathBuilder.append(template.getUuid()).append(File.separator).append("render").append(File.separator)
                .append(templateSide).toString();
    }

    @Override
    public String getCaptionImagePath() {
        final String templateSide = isLandscape ? "caption_landscape.png" : "caption_portrait.png";
        final StringBuilder borderImagePathBuilder = new StringBuilder();
        borderImagePathBuilder.append(context.getFilesDir().getAbsolutePath());
        borderImagePathBuilder.append(File.separator).append("templates").append(File.separator).append("gc").append(File.separator);
        return borderImagePathBuilder.append(template.getUuid()).append(File.separator).append("render").append(File.separator)
                .append(templateSide).toString();
    }

    @Override
    public int getBleedTranslation() {
        return isUsGc() ? 19 : 24;
    }

    @Override
    public int getWidth() {
        // After the 12 px crop on each edge, a landscape card saves as 1701 by 1280 when the
        // country check holds, or 2103 by 1583 otherwise.
        return isUsGc() ? 1725 : 2127;
    }

    @Override
    public int getHeight() {
        return isUsGc() ? 1304 : 1607;
    }

    @Override
    public int getNoBleedWidth() {
        return isUsGc() ? 1687 : 2079;
    }

    @Override
    public int getNoBleedHeight() {
        return isUsGc() ? 1266 : 1559;
    }

    /**
     * The border grid has 17 cells along the long side: 17 columns by 2 rows in landscape, 2 by 17
     * in portrait.
     */
    @Override
    public int getWidthLoopSize() {
        return isLandscape ? 17 : 2;
    }

    @Override
    public int getHeightLoopSize() {
        return isLandscape ? 2 : 17;
    }

    @Override
    public int getCaptionTextSizeMultiplier() {
        return 4;
    }

    @Override
    public int getBleedCropSize() {
        return 12;
    }
}
