/*
 * Groups a collage type number with three ImageViews for a template thumbnail, a rotate icon and
 * an overlay, so one object carries them together.
 */
package com.jalmevel.android.objecttypes;

import android.widget.ImageView;

public class TNSelectTemplateItem extends TNObject {

    public int collageType;
    public ImageView imvTemplateThumb;
    public ImageView imvRotateIcon;
    public ImageView imvThumbOverlay;

    public TNSelectTemplateItem(int collageType, ImageView imvTemplateThumb,
                                ImageView imvRotateIcon, ImageView imvThumbOverlay) {
        this.collageType = collageType;
        this.imvTemplateThumb = imvTemplateThumb;
        this.imvRotateIcon = imvRotateIcon;
        this.imvThumbOverlay = imvThumbOverlay;
    }
}
