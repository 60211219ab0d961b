/*
 * Holds a card template's settings as public mutable fields with no methods of its own, so all
 * callers read and write them directly; nothing is initialised here, so the strings and caption
 * templates start null, the doubles 0.0, the flags false and id 0.
 */
package com.jalmevel.android.objecttypes;

import com.jalmevel.android.objecttypes.templates.CaptionTemplate;

public class TNCardTemplate extends TNObject {

    public String fullImage;
    public String fullCaptionImage;
    public String thumbImage;
    public String thumbCaptionImage;
    public String fullImagePortrait;
    public String fullCaptionImagePortrait;
    public String thumbImagePortrait;
    public String thumbCaptionImagePortrait;
    public boolean showRedStamp;
    public String url;
    public String drawableLand;
    public String drawablePort;
    public CaptionTemplate messageOne;
    public CaptionTemplate messageTwo;
    public CaptionTemplate messageThree;
    public CaptionTemplate captionOneText;
    public CaptionTemplate captionSecondText;
    public double captionPositionPortrait;
    public double captionPositionLand;
    public double captionPositionVertical;
    public String templateUUID;
    public int id;
    public String templatePath;
    public String htmlPath;
    public boolean isSpecialTemplate;
    public String mount;
    public String frameColor;
    public String name;

}
