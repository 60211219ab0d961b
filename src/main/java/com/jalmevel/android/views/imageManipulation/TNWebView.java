/*
 * Shows a card template's front page in a WebView with a JavaScript bridge, after filling the
 * caption and image placeholders in the template HTML. The constructor sizes and configures the
 * view and creates the JSHandler bridge, which every caption method later uses. loadWebView picks
 * the HTML source by template id, reads it from assets and passes it through prepareFrontPage to
 * fill in its tokens. It then loads the page with a base URL so relative resources resolve, and
 * when the page finishes the caption is re-added and its text pushed back through the bridge. The
 * captionOn flag is shared by page preparation, that finish callback and the public caption
 * methods.
 */
package com.jalmevel.android.views.imageManipulation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNTemplateManager;
import com.jalmevel.android.objecttypes.TNCardTemplate;
import com.jalmevel.android.utils.JSHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class TNWebView extends WebView {

    /**
     * Tokens expected in a template's front.html; prepareFrontPage swaps each with String.replace,
     * which is literal (not regex) and hits every occurrence. Names such as {FONT_NAME} and
     * {FONT_NAME2} differ in their closing characters, so neither token is a substring of the
     * other and the order of the replacements does not matter.
     */
    private static final String FRONT_HTML_KEY_BACKGROUND_IMAGE             = "{BACKGROUND_IMAGE}";
    private static final String FRONT_HTML_KEY_CAPTION_IMAGE                = "{CAPTION_IMAGE}";
    private static final String FRONT_HTML_KEY_CAPTION_POSITION             = "{CAPTION_POSITION}";
    private static final String FRONT_HTML_KEY_CAPTION_FONT_SIZE           = "{CAPTION_FONT_SIZE}";
    private static final String FRONT_HTML_KEY_CAPTION2_FONT_SIZE          = "{CAPTION2_FONT_SIZE}";
    private static final String FRONT_HTML_KEY_CAPTION_LINE_ONE_TEXT        = "{TEXT_LINE_1}";
    private static final String FRONT_HTML_KEY_CAPTION_LINE_TWO_TEXT        = "{TEXT_LINE_2}";
    private static final String FRONT_HTML_KEY_CAPTION_VISIBILITY           = "{VISIBILITY}";
    private static final String FRONT_HTML_KEY_CAPTION_FONT_NAME            = "{FONT_NAME}";
    private static final String FRONT_HTML_KEY_CAPTION2_FONT_NAME           = "{FONT_NAME2}";
    private static final String FRONT_HTML_KEY_CAPTION_FONT_COLOUR          = "{CAPTION_FONT_COLOUR}";
    private static final String FRONT_HTML_KEY_CAPTION2_FONT_COLOUR         = "{CAPTION2_FONT_COLOUR}";

    /**
     * Maximum length of caption line one for special templates; onPageFinished cuts longer text to
     * this many characters.
     */
    public static final int SPECIAL_CAPTION_LINE_ONE_LIMIT = 35;

    private AssetManager mAssets;
    private Context mContext;
    /**
     * Width and height used for the minimum size and the exact initial measure in setUpWebView;
     * updateWebViewDimens overwrites them.
     */
    private int mWidth;
    private int mHeight;

    private JSHandler jsHandler;
    /**
     * Whether the caption should be shown: it drives the {VISIBILITY} token, gates caption
     * restoration in onPageFinished, and is set by addCaption, removeCaption and setCaptionOn.
     */
    private boolean captionOn = false;

    public TNWebView(Context context, int width, int height) {
        super(context);
        mWidth = width;
        mHeight = height;
        mAssets = context.getAssets();
        mContext = context;
        // Must run in the constructor, because it creates jsHandler, which prepareFrontPage and
        // the caption methods dereference without a null check.
        this.setUpWebView();
    }

    /**
     * Colour for caption line one, taken from the template's first caption style, with a fixed
     * default when the template has none.
     */
    private String getFontColour(TNCardTemplate tcObj) {
        String fontColour = "#665b61";
        if (tcObj.captionOneText != null) {
            fontColour = tcObj.captionOneText.getTextColor();
        }
        return fontColour;
    }

    @NonNull
    private String getFontName(TNCardTemplate tcObj) {
        if (tcObj.captionOneText != null) {
            return "file:///data/data/com.jalmevel.android/files/fonts/" + tcObj.captionOneText.getFontName() + ".ttf";
        } else {
            return "../../../../fonts/bariol_regular.ttf";
        }
    }

    /**
     * Reads the template's own HTML asset and fills it in, picking the landscape or portrait
     * thumbnail and caption images. A read failure logs and yields an empty page string rather
     * than throwing.
     */
    private String getHTMLData(TNCardTemplate tcObj, boolean isLandscape) {
        String data;
        try (InputStream inputStream = mAssets.open(tcObj.htmlPath)) {
            data = readStringFromStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        return prepareFrontPage(tcObj.id, data, isLandscape? tcObj.thumbImage : tcObj.thumbImagePortrait
                , isLandscape? tcObj.thumbCaptionImage : tcObj.thumbCaptionImagePortrait, isLandscape);
    }

    /**
     * Same as getFontColour, but for the second caption style.
     */
    private String getSecondFontColour(TNCardTemplate tcObj) {
        String fontColour = "#665b61";
        if (tcObj.captionSecondText != null) {
            fontColour = tcObj.captionSecondText.getTextColor();
        }
        return fontColour;
    }

    private String getSecondFontName(TNCardTemplate tcObj) {
        if (tcObj.captionSecondText != null) {
            return "file:///data/data/com.jalmevel.android/files/fonts/" + tcObj.captionSecondText.getFontName() + ".ttf";
        } else {
            return "../../../../fonts/bariol_regular.ttf";
        }
    }

    /**
     * Builds the asset path for built-in templates from the id. For example, id 3 in landscape
     * reads templates/postcards/en/03/front.html with background thumb_two_images.png and caption
     * thumb_two_images_caption.png.
     */
    private String getTemplateHtmlData(int tempId, boolean isLandscape) {
        String data;
        String thumbPath = "";
        String thumbImagePath = "";
        String thumbCaptionPath = "";

        String basePath = "templates/postcards/en/";
        // Ids above 6 switch to the christmas2015 greeting-card folder for both the HTML and the
        // relative image paths.
        if (tempId > 6) {
            basePath = "templates/greetingcards/christmas2015/en/";
        }

        // An id with no case (such as 0) leaves thumbPath empty, so front.html is read directly
        // from the base folder. Ids 1 and 7 set no image names, so the image paths become just
        // ".png" or "_portrait.png".
        switch (tempId) {
            case 1: {
                thumbPath += "01/";
                break;
            }
            case 2: {
                thumbPath += "02/";
                thumbImagePath = "thumb_single_border";
                thumbCaptionPath = "thumb_single_border_caption";
                break;
            }
            case 3:
                thumbPath += "03/";
                thumbImagePath = "thumb_two_images";
                thumbCaptionPath = "thumb_two_images_caption";
                break;
            case 4:
                thumbPath += "04/";
                thumbImagePath = "thumb_three_images_var_1";
                thumbCaptionPath = "thumb_three_images_var_1_caption";
                break;
            case 5:
                thumbPath += "05/";
                thumbImagePath = "thumb_three_images_var_2";
                thumbCaptionPath = "thumb_three_images_var_2_caption";
                break;
            case 6:
                thumbPath += "06/";
                thumbImagePath = "thumb_four_images";
                thumbCaptionPath = "thumb_four_images_caption";
                break;
            case 7:
                thumbPath += "01/";
                break;
            case 8:
                thumbPath += "02/";
                thumbImagePath = "gc_thumb_one_img";
                thumbCaptionPath = "03_spring_caption";
                break;
            case 9:
                thumbPath += "03/";
                thumbImagePath = "gc_thumb_two_img";
                thumbCaptionPath = "gc_caption_two_img";
                break;
            case 10:
                thumbPath += "04/";
                thumbImagePath = "gc_thumb_three_img";
                thumbCaptionPath = "gc_caption_three_img";
                break;
            case 11:
                thumbPath += "05/";
                thumbImagePath = "gc_thumb_four_img";
                thumbCaptionPath = "gc_caption_four_img";
                break;
            case 12:
                thumbPath += "06/";
                thumbImagePath = "gc_thumb_six_img";
                thumbCaptionPath = "gc_caption_six_img";
                break;
        }

        thumbPath = basePath + thumbPath;
        // Portrait images share the landscape base name with a _portrait suffix.
        if (isLandscape) {
            thumbImagePath += ".png";
            thumbCaptionPath += ".png";
        } else {
            thumbImagePath += "_portrait.png";
            thumbCaptionPath += "_portrait.png";
        }

        String path = thumbPath + "front.html";

        try (InputStream inputStream = mAssets.open(path)) {
            data = readStringFromStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        return prepareFrontPage(tempId, data, thumbImagePath, thumbCaptionPath, isLandscape);
    }

    /**
     * Absolute asset URL of the template folder, used only as the base URL for
     * loadDataWithBaseURL. An id with no case gives front.html directly under the templates root.
     */
    private String getWebViewURL(int templateID) {
        String url = "file:///android_asset/templates/";
        switch (templateID) {
            case 1: {
                url += "postcards/en/01/";
                break;
            }
            case 2: {
                url += "postcards/en/02/";
                break;
            }
            case 3:
                url += "postcards/en/03/";
                break;
            case 4:
                url += "postcards/en/04/";
                break;
            case 5:
                url += "postcards/en/05/";
                break;
            case 6:
                url += "postcards/en/06/";
                break;
            case 7:
                url += "greetingcards/simple/en/01/";
                break;
            case 8:
                url += "greetingcards/christmas2015/en/02/";
                break;
            case 9:
                url += "greetingcards/simple/en/03/";
                break;
            case 10:
                url += "greetingcards/simple/en/04/";
                break;
            case 11:
                url += "greetingcards/simple/en/05/";
                break;
            case 12:
                url += "greetingcards/simple/en/06/";
                break;
        }

        url += "front.html";
        return url;
    }

    /**
     * Fills the template tokens, giving database-backed templates their own fonts, colours and
     * computed caption position, and using default resource values otherwise. Line two text is
     * always filled with an empty string here.
     */
    private String prepareFrontPage(int tempID, String html,
                                    String thumbPath,
                                    String thumbCaptionPath, boolean isLandscape) {

        String captionTextLineOne = "";
        String captionTextLineTwo = "";
        String fontName = "";
        String secondFontName = "";
        String fontColour = "";
        String secondFontColour = "";
        String captionFontSize = "";
        String captionTwoFontSize = "";

        TNCardTemplate cardTemplate = TNTemplateManager.getTemplateWithId(tempID);
        TypedValue value = new TypedValue();
        Resources resources = getResources();
        resources.getValue(R.dimen.caption_margin_bottom, value, true);

        // Start from the landscape resource value; the branches below may replace it, and a found
        // template overrides all of them.
        float captionPosition = value.getFloat();

        //new Greetings templates in landscape
        if (!isLandscape) {
            resources.getValue(R.dimen.caption_margin_bottom_portrait, value, true);
            captionPosition = value.getFloat();
        } else if (tempID > 6) {
            captionPosition = 0.2f;
        }

        if (cardTemplate != null) {
            fontName = getFontName(cardTemplate);
            secondFontName = getSecondFontName(cardTemplate);
            fontColour = getFontColour(cardTemplate);
            secondFontColour = getSecondFontColour(cardTemplate);

            captionFontSize = String.valueOf(6.0f);
            captionTwoFontSize = String.valueOf(6.0f);

            // Converts the template's bottom margin into a percentage of the page height after
            // subtracting 24. For example, a landscape margin of 179.9 gives (179.9 - 24) / 1559 *
            // 100 = 10.0.
            int mostHeight = isLandscape ? 1559 : 2079;
            double mostMarginBottom = isLandscape
                    ? cardTemplate.captionPositionLand
                    : cardTemplate.captionPositionPortrait;
            captionPosition = ( (float) ( (float) (mostMarginBottom - 24.0) / (float) (mostHeight) ) ) * 100;

            Class<?> stringClass = null;
            try {
                stringClass = Class.forName("com.jalmevel.android.R$string");
            } catch (ClassNotFoundException e1) {
                e1.printStackTrace();
            }
            // Line one starts from the text already held by the bridge; a null value is reset to
            // empty so later length checks on it do not fail.
            if (stringClass != null) {
                if (jsHandler.captionText != null) {
                    captionTextLineOne = "" + jsHandler.captionText;
                } else {
                    jsHandler.captionText = "";
                }
            }

            // A found template always makes the caption visible in the generated page; otherwise
            // captionOn keeps its previous value.
            captionOn = true;
        } else {
            // Without a template record, both font sizes come from the caption_font_size
            // dimension, and fonts and colours stay empty strings.
            ApplicationController.appContext.getResources().getValue(R.dimen.caption_font_size, value, true);
            captionFontSize = String.valueOf( value.getFloat() );
            captionTwoFontSize = String.valueOf( value.getFloat() );

            captionTextLineOne = !TextUtils.isEmpty(jsHandler.captionText)? "" + jsHandler.captionText : "";
        }

        String htmlPageContent = "";
        // Ids 30 to 37 are returned unchanged, with no token replacement.
        if (tempID >= 30 && tempID <= 37) {
            htmlPageContent = html;
        } else {
            htmlPageContent = html.replace(FRONT_HTML_KEY_BACKGROUND_IMAGE
                    , thumbPath)
                    .replace(FRONT_HTML_KEY_CAPTION_IMAGE, thumbCaptionPath)
                    .replace(FRONT_HTML_KEY_CAPTION_POSITION
                            , String.valueOf(captionPosition))
                    .replace(FRONT_HTML_KEY_CAPTION_FONT_SIZE, captionFontSize)
                    .replace(FRONT_HTML_KEY_CAPTION2_FONT_SIZE, captionTwoFontSize)
                    .replace(FRONT_HTML_KEY_CAPTION_LINE_ONE_TEXT, TextUtils.htmlEncode(captionTextLineOne))
                    .replace(FRONT_HTML_KEY_CAPTION_LINE_TWO_TEXT, TextUtils.htmlEncode(captionTextLineTwo))
                    .replace(FRONT_HTML_KEY_CAPTION_VISIBILITY, captionOn? "visible": "hidden")
                    .replace(FRONT_HTML_KEY_CAPTION_FONT_NAME, fontName)
                    .replace(FRONT_HTML_KEY_CAPTION2_FONT_NAME, secondFontName)
                    .replace(FRONT_HTML_KEY_CAPTION_FONT_COLOUR, fontColour)
                    .replace(FRONT_HTML_KEY_CAPTION2_FONT_COLOUR, secondFontColour);
        }

        return htmlPageContent;
    }

    /**
     * The \A delimiter matches only at the start of input, so next() returns the whole remaining
     * stream in the Scanner's default charset. An empty stream returns "".
     */
    private static String readStringFromStream(InputStream stream) {
        try {
            Scanner scanner = new Scanner(stream);
            if (scanner.hasNext()) {
                return scanner.useDelimiter("\\A").next();
            }
        } catch (NoSuchElementException e) {
        }
        return "";
    }

    /**
     * Configures the view once: full-parent layout params, software rendering, transparent
     * background, no scrollbars, JavaScript enabled and the bridge registered under the name
     * JSHandler.
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void setUpWebView() {
        this.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.setId(R.id.wvCardOverlay);
        ViewCompat.setLayerType(this, ViewCompat.LAYER_TYPE_SOFTWARE, new Paint());
        this.setVisibility(View.VISIBLE);

        this.setMinimumWidth(mWidth);
        this.setMinimumHeight(mHeight);
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        this.setInitialScale(1);

        WebSettings settings = this.getSettings();

        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultFontSize(12);
        settings.setMinimumFontSize(1);
        settings.setMinimumLogicalFontSize(1);

        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(false);

        jsHandler = new JSHandler(TNWebView.this);
        addJavascriptInterface(jsHandler, "JSHandler");
        // This later call replaces the earlier setInitialScale(1); zero leaves the initial scale
        // to the WebView.
        this.setInitialScale(0);
        // Measuring with EXACTLY and laying out straight away gives the view its size before it is
        // attached to a parent.
        this.measure(MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
        this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
        this.requestLayout();
        this.invalidate();

        // Returning true consumes the touch, so the web content gets no touch in the top 85% of
        // the height. For example, with a height of 1000, touches at y up to 850 are swallowed and
        // only lower ones reach the page.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getY() <= (v.getHeight() * 0.85f);
            }
        });
    }

    /**
     * The client is set before loading so its onPageFinished runs for this load. The URL acts as
     * base URL, so relative image and font paths in the data resolve against the template folder.
     */
    private void startLoadingWebView(String url, String data, final boolean isSpecial) {

        this.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each load, the caption is re-added if it is on. addCaption(false) may
                // switch it off when both lines are empty, and the bridge then writes the stored
                // text back into the page.
                if (jsHandler != null && captionOn) {
                    addCaption(false);
                    if (isSpecial && jsHandler.captionText.length() > SPECIAL_CAPTION_LINE_ONE_LIMIT) {
                        //trim for pasting to special webview
                        jsHandler.captionText = jsHandler.captionText.substring(0, SPECIAL_CAPTION_LINE_ONE_LIMIT);
                    }
                    jsHandler.restoreTextInCaption();
                }
            }
        });

        loadDataWithBaseURL(url, data, "text/html", "utf-8", null);
    }

    /**
     * Turns the caption on and asks the page to show it. With aShowKeyboard false and both lines
     * empty, it only sets captionOn to false and returns without calling the page. With
     * aShowKeyboard true, it also focuses the view and caption text and forces the soft keyboard
     * open.
     */
    public void addCaption(boolean aShowKeyboard) {
        if (!aShowKeyboard && TextUtils.isEmpty(jsHandler.captionText) && TextUtils.isEmpty(jsHandler.captionTextLine2)) {
            captionOn = false;
            return;
        }

        captionOn = true;
        jsHandler.addCaption();

        if (aShowKeyboard) {
            //give focus to webview
            this.requestFocus(View.FOCUS_DOWN);
            jsHandler.focusOnText();
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    public void addStyleToCaptionOne(String colour, int size) {
        jsHandler.setCaptionOneTextSize(size);
        jsHandler.setCaptionTextColor(colour);
        jsHandler.addCaptionStyle();
    }

    /**
     * Returns the caption text cached in the bridge, or an empty string before the bridge exists.
     */
    public String getCaptionText() {
        if (jsHandler != null)
            return jsHandler.captionText;
        else return "";
    }

    public String getCaptionTextLine2() {
        if (jsHandler != null)
            return jsHandler.captionTextLine2;
        else return "";
    }

    public void hideCounterText() {
        jsHandler.hideCounterText();
    }

    public boolean isCaptionOn() {
        return captionOn;
    }

    /**
     * Chooses the page source by id: below 7 uses built-in postcard assets, 30 to 37 loads a fixed
     * photo-frame page with null data, and any other id uses the database template. If no template
     * is found, nothing is loaded.
     */
    public void loadWebView(int templateID, boolean isLandscape) {
        if (templateID < 7) {
            String url = getWebViewURL(templateID);
            String data = getTemplateHtmlData((templateID), isLandscape);
            startLoadingWebView(url, data, false);
        }
        else if ( templateID >= 30 && templateID < 38 ) {
            String url  = "file:///android_asset/templates/photoframes/en/01/front.html";
            startLoadingWebView(url, null, false);
        } else {
            TNCardTemplate cardTemplate = TNTemplateManager.getTemplateWithId(templateID);
            if (cardTemplate != null) {
                String data = getHTMLData(cardTemplate, isLandscape);
                startLoadingWebView(cardTemplate.url, data, cardTemplate.isSpecialTemplate);
            }
        }
    }

    public void removeCaption() {
        captionOn = false;
        jsHandler.removeCaption();
    }

    /**
     * Stores both lines in the bridge and pushes them into the page. The caption is then turned on
     * only if at least one line is non-empty; with both lines empty, captionOn keeps its current
     * value.
     */
    public void restoreCaption(String aCaptionTextOne, String aCaptionTextTwo) {
        jsHandler.setCaptionText(aCaptionTextOne);
        jsHandler.setCaptionTextLine2(aCaptionTextTwo);
        jsHandler.restoreTextInCaption();

        if (!TextUtils.isEmpty(aCaptionTextOne) || !TextUtils.isEmpty(aCaptionTextTwo)) {
            addCaption(false);
        }
    }

    /**
     * Asks the page, through the bridge, for its current caption text.
     */
    public void saveCaption() {
        jsHandler.getText();
    }

    public void setCaptionOn(boolean captionOn) {
        this.captionOn = captionOn;
    }

    /**
     * Replaces the layout params with a fixed size. The minimum size and the initial measure from
     * setUpWebView are not redone.
     */
    public void updateWebViewDimens(int w, int h) {
        mWidth = w;
        mHeight = h;

        this.setLayoutParams(new RelativeLayout.LayoutParams(mWidth, mHeight));
    }
}
