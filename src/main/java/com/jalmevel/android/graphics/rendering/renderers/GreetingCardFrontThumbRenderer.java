/*
 * Thumbnail greeting card render: 620 by 465 pixels plus a 7 px bleed on every edge, so the 634 by
 * 479 canvas is cropped back to exactly 620 by 465. Captions are drawn at twice template size, and
 * the border is tiled in 10 cells along the long side. Each file name adds a timestamp to the
 * order uuid, so renders of one order made at different times get different names.
 */
package com.jalmevel.android.graphics.rendering.renderers;

import com.jalmevel.android.graphics.rendering.requests.GreetingCardFrontThumbRenderRequest;
import com.jalmevel.android.utils.Timestamp;

import java.io.File;

public class GreetingCardFrontThumbRenderer extends GreetingCardFrontBaseRenderer<GreetingCardFrontThumbRenderRequest>{

    @Override
    public String getFileName() {
        return "thumb_" + greetingCard.getOrderUuid() + "_" + Timestamp.now() + ".jpg" ;

    }

    @Override
    public String getBorderImagePath() {
            // Reads the same template border and caption images as the full render; only the
            // output size differs.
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
        return 7;
    }

    @Override
    public int getWidth() {
            // Width and height include the crop on both sides, so the crop in render removes
            // exactly what is added here.
            return getBleedCropSize() + 620 + getBleedCropSize();
    }

    @Override
    public int getHeight() {
            return getBleedCropSize() + 465 + getBleedCropSize();
    }

    @Override
    public int getNoBleedWidth() {
        return 620;
    }

    @Override
    public int getNoBleedHeight() {
        return 465;
    }

    @Override
    public int getWidthLoopSize() {
        // 10 columns by 1 row in landscape; 634 divided by 10 gives 63 px cells.
        return isLandscape ? 10 : 1;
    }

    @Override
    public int getHeightLoopSize() {
        return isLandscape ? 1 : 10;
    }

    @Override
    public int getCaptionTextSizeMultiplier() {
        return 2;
    }

    @Override
    public int getBleedCropSize() {
        return 7;
    }
}
