/*
 * Renders a card template to a PNG file off-screen. renderPage looks up the template for the
 * request's collage type and reads its HTML from the app assets. It fills the brace-delimited
 * placeholders with images, caption text, fonts, colours, sizes and a caption position, then loads
 * the result into one shared WebView. When loading finishes, a task posted through
 * RunOn.mainThreadDelayed waits 500 ms, draws the view into a bitmap of the requested size, saves
 * it, and passes the file's Uri to the listener. Every call reuses the same WebView, so each
 * render resets that view's size, settings and client.
 */
package com.jalmevel.android.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.managers.TNTemplateManager;
import com.jalmevel.android.objecttypes.TNCardTemplate;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class WebViewRenderUtils {

    /**
     * Placeholder keys replaced in the template HTML.
     */
    private static final String FRONT_HTML_KEY_CAPTION_LINE_ONE_TEXT = "{TEXT_LINE_1}";
    private static final String FRONT_HTML_KEY_CAPTION_LINE_TWO_TEXT = "{TEXT_LINE_2}";
    private static final String FRONT_HTML_KEY_CAPTION_VISIBILITY = "{VISIBILITY}";
    private static final String FRONT_HTML_KEY_BACKGROUND_IMAGE = "{BACKGROUND_IMAGE}";
    private static final String FRONT_HTML_KEY_CAPTION_IMAGE = "{CAPTION_IMAGE}";
    private static final String FRONT_HTML_KEY_CAPTION_FONT_NAME = "{FONT_NAME}";
    private static final String FRONT_HTML_KEY_CAPTION_POSITION = "{CAPTION_POSITION}";
    private static final String FRONT_HTML_KEY_CAPTION1_SIZE = "{CAPTION_FONT_SIZE}";
    private static final String FRONT_HTML_KEY_CAPTION_FONT_COLOUR = "{CAPTION_FONT_COLOUR}";
    private static final String FRONT_HTML_KEY_CAPTION2_FONT_COLOUR = "{CAPTION2_FONT_COLOUR}";

    private static final String FRONT_HTML_KEY_CAPTION2_FONT_NAME = "{FONT_NAME2}";
    private static final String FRONT_HTML_KEY_CAPTION2_FONT_SIZE = "{CAPTION2_FONT_SIZE}";

    /**
     * Created lazily by getInstance, but the constructor is public too, so other instances with
     * their own WebView can exist.
     */
    private static WebViewRenderUtils mInstance;

    private AssetManager mAssets;
    protected Context mContext;

    /**
     * The one view that every render of this instance loads into and draws from; each render
     * replaces its client and content.
     */
    private WebView mWebView;

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized WebViewRenderUtils getInstance() {
        if (mInstance == null) {
            mInstance = new WebViewRenderUtils();
        }

        return mInstance;
    }

    /**
     * Uses the application context, so the WebView is not tied to any Activity; it is never
     * attached to a window and gets its size by hand in setupWebView.
     */
    public WebViewRenderUtils() {
        mContext = ApplicationController.getAppContext();
        mAssets = mContext.getAssets();
        mWebView = new WebView(mContext);
    }

    /**
     * If no template matches req.collageType, this returns without ever calling the listener.
     * Otherwise the listener is called later from the delayed task, and the Uri it gets may be
     * null.
     */
    public void renderPage(RenderListener listener, RenderRequest req) {
        TNCardTemplate template = TNTemplateManager.getTemplateWithId(req.collageType);

        if (template == null) {
            return;
        }

        // template.url becomes the base URL, so relative paths in the HTML resolve against it. If
        // the asset cannot be read, the page loaded is an empty string.
        startLoadingWebView(req, listener, template.url, getHTMLData(req));
    }

    private void startLoadingWebView(final RenderRequest request, final RenderListener listener, String baseUrl, String data) {
        setupWebView(mWebView, request);
        // A fresh client on each call captures this request and listener, so the previous render's
        // client stops receiving callbacks.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                TNLog.e("RenderUtils", "onPageFinished");
                final WebView v = view;
                RunOn.mainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TNLog.e("RenderUtils", "delayed2");
                        // grabBitmap returns null when the view has no measured size or no bitmap
                        // is saved, and the listener is still called with that null.
                        Uri bmpUri = grabBitmap(request, v);
                        if (listener != null) {
                            listener.onPageRendered(bmpUri);
                        }

                        v.setPictureListener(null);
                    }

                }, 500);
            }
        });

        TNLog.e("RenderUtils", "startLoadingUrl");
        // Loads the filled HTML as UTF-8 with no history URL; the onPageFinished callback above
        // runs when it completes.
        mWebView.loadDataWithBaseURL(baseUrl, data, "text/html", "utf-8", null);
    }

    private void setupWebView(WebView v, RenderRequest req) {
        v.setVisibility(View.VISIBLE);
        v.setMinimumWidth(req.resultWidth);
        v.setMinimumHeight(req.resultHeight);
        // A transparent background leaves areas the HTML does not paint transparent in the
        // ARGB_8888 PNG.
        v.setBackgroundColor(Color.TRANSPARENT);
        v.setVerticalScrollBarEnabled(false);
        v.setHorizontalScrollBarEnabled(false);

        WebSettings settings = v.getSettings();

        settings.setUseWideViewPort(false);
        settings.setDefaultFontSize(12);
        // Lowering both minimum font sizes to 1 removes WebView's floor, so caption sizes as small
        // as about 3.4 render as computed.
        settings.setMinimumFontSize(1);
        settings.setMinimumLogicalFontSize(1);

        settings.setJavaScriptEnabled(true);

        // 0 leaves the initial zoom to the WebView default.
        v.setInitialScale(0);

        // Measuring with EXACTLY specs and laying out at the origin gives the unattached view the
        // requested pixel size. grabBitmap reads it through getMeasuredWidth and
        // getMeasuredHeight; without this step both stay 0 and no bitmap is made.
        v.measure(View.MeasureSpec.makeMeasureSpec(req.resultWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(req.resultHeight, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());

        v.requestLayout();
        v.invalidate();

        TNLog.e("PageRender", "Size: " + v.getMeasuredWidth() + " " + v.getMeasuredHeight());
    }

    /**
     * Looks the template up again. Returns an empty string when the template is missing or its
     * htmlPath asset cannot be opened; otherwise returns the asset text with its placeholders
     * filled.
     */
    private String getHTMLData(RenderRequest request) {
        TNCardTemplate template = TNTemplateManager.getTemplateWithId(request.collageType);
        String frontSide;
        if (template == null) {
            return "";
        } else {
            try {
                frontSide = readStringFromStream(mAssets.open(template.htmlPath));
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
        }

        frontSide = prepareFrontPage(request, frontSide);

        return frontSide;
    }

    /**
     * The \\A delimiter matches only the start of input, so next() returns the whole stream as one
     * token, and an empty stream falls through hasNext to "". Closing the Scanner also closes the
     * stream.
     */
    private static String readStringFromStream(InputStream is) {
        String templateString = "";
        Scanner s = new Scanner(is);
        try {
            templateString = s.hasNext() ? s.useDelimiter("\\A").next() : "";
        } catch (NoSuchElementException e) {
            //return an empty string if there was a problem reading the stream
        } finally {
            s.close();
        }

        return templateString;
    }

    /**
     * Returns html unchanged when no template matches. String.replace swaps every occurrence of
     * each key. Keys such as {FONT_NAME} and {FONT_NAME2} include their closing brace, so they
     * never overlap and the order of the replacements does not matter. Only the two caption texts
     * are HTML-escaped; image paths, font URLs and colours go in as they are.
     */
    private String prepareFrontPage(RenderRequest request, String html) {
        //get the data from the template
        TNCardTemplate template = TNTemplateManager.getTemplateWithId(request.collageType);
        if (template != null) {
            String backgroundImg = getBackgroundImage(request, template);
            String captionImage = getCaptionImage(request, template);
            String fontName = getFontName(template);
            String font2Name = getSecondFontName(template);

            String fontColour = getFontColour(template);
            String font2Colour = getSecondFontColour(template);

            double pos = 0;
            if (request.landscape) {
                pos = template.captionPositionLand;
            } else {
                pos = template.captionPositionPortrait;
            }

            // shift by the bleed (24px) as a percentage of the full-size height
            if (request.collageType < 13 && !request.isThumb) {
                // Worked example: a full-size landscape render of type 5 adds 24/1559*100 ≈ 1.54
                // to the position, and portrait adds 24/2079*100 ≈ 1.15. Thumbnails and types 13
                // and above get no shift.
                double offset = 24.0 / (request.landscape ? 1559.0 : 2079.0) * 100.0;
                pos += offset;
            }
            // This test uses template.id, while the bleed test above uses collageType; portrait
            // thumbnails of templates above id 100 get one more unit added.
            if (!request.landscape && request.isThumb && template.id > 100) {
                pos += 1;
            }

            String captionLine1FontSize = getCaptionLine1FontSize(template, request);

            String captionLine2FontSize = getCaptionLine2FontSize(template, request);

            String captionLine1Text = "";
            String captionLine2Text = "";
            if (request.captionText != null && request.captionText.size() > 0) {
                captionLine1Text = request.captionText.get(0);
            }

            if (request.captionText != null && request.captionText.size() > 1) {
                captionLine2Text = request.captionText.get(1);
            }

            //replace text in the template
            html = html
                    .replace(FRONT_HTML_KEY_BACKGROUND_IMAGE, backgroundImg)
                    .replace(FRONT_HTML_KEY_CAPTION_IMAGE, captionImage)
                    .replace(FRONT_HTML_KEY_CAPTION_POSITION, String.valueOf(pos))
                    .replace(FRONT_HTML_KEY_CAPTION1_SIZE, captionLine1FontSize)
                    .replace(FRONT_HTML_KEY_CAPTION2_FONT_SIZE, captionLine2FontSize)
                    .replace(FRONT_HTML_KEY_CAPTION_LINE_ONE_TEXT, TextUtils.htmlEncode(captionLine1Text))
                    .replace(FRONT_HTML_KEY_CAPTION_LINE_TWO_TEXT, TextUtils.htmlEncode(captionLine2Text))
                    .replace(FRONT_HTML_KEY_CAPTION_VISIBILITY, TextUtils.isEmpty(captionLine1Text) ? "invisible" : "visible")
                    .replace(FRONT_HTML_KEY_CAPTION_FONT_NAME, fontName)
                    .replace(FRONT_HTML_KEY_CAPTION2_FONT_NAME, font2Name)
                    .replace(FRONT_HTML_KEY_CAPTION_FONT_COLOUR, fontColour)
                    .replace(FRONT_HTML_KEY_CAPTION2_FONT_COLOUR, font2Colour);
        }
        return html;
    }

    private String getCaptionImage(RenderRequest request, TNCardTemplate template) {
        // Picks one of four template fields by size (thumbnail or full) and by orientation.
        return (request.isThumb ?
                (request.landscape ? template.thumbCaptionImage : template.thumbCaptionImagePortrait)
                : (request.landscape ? template.fullCaptionImage : template.fullCaptionImagePortrait));
    }

    private String getBackgroundImage(RenderRequest request, TNCardTemplate template) {

        // Makes the same four-way choice as getCaptionImage, over the background image fields.
        return (request.isThumb ?
                (request.landscape ? template.thumbImage : template.thumbImagePortrait)
                : (request.landscape ? template.fullImage : template.fullImagePortrait));
    }

    private String getFontColour(TNCardTemplate template) {
        // Uses a fixed hex colour when the template has no first-caption style.
        return template.captionOneText != null ? template.captionOneText.getTextColor() : "#665b61";
    }

    private String getSecondFontColour(TNCardTemplate template) {
        return template.captionSecondText != null ? template.captionSecondText.getTextColor() : "#665b61";
    }

    @NonNull
    private String getFontName(TNCardTemplate template) {
        // Builds a file: URL to <fontName>.ttf in the app's private fonts directory, with the
        // style's font name inserted unchanged. Without a first-caption style it uses bariol.ttf.
        return template.captionOneText != null ? "file:///data/data/com.jalmevel.android/files/fonts/" + template.captionOneText.getFontName() + ".ttf" : "file:///data/data/com.jalmevel.android/files/fonts/bariol.ttf";
    }

    private String getSecondFontName(TNCardTemplate template) {
        return template.captionSecondText != null ? "file:///data/data/com.jalmevel.android/files/fonts/" + template.captionSecondText.getFontName() + ".ttf" : "file:///data/data/com.jalmevel.android/files/fonts/bariol.ttf";
    }

    @NonNull
    private String getCaptionLine1FontSize(TNCardTemplate template, RenderRequest request) {
        // Worked example: with no first-caption style the size is 5.1, portrait scales it to
        // 3.825, and a thumbnail then gives about 3.44. Template id 7 replaces any style size with
        // 4.6 before the same scaling.
        double captionTextSize = template.captionOneText == null ? 5.1d : template.captionOneText.getTextSize();
        if (template.id == 7) {
            captionTextSize = 4.6;
        }

        if (!request.landscape) {
            captionTextSize *= 0.75;// we need a bit of scale down here
        }

        return String.valueOf(request.isThumb ? captionTextSize * 0.9 : captionTextSize);
    }

    @NonNull
    private String getCaptionLine2FontSize(TNCardTemplate template, RenderRequest request) {
        // Uses the same portrait and thumbnail scaling as getCaptionLine1FontSize, without the
        // template id 7 override.
        double captionTextSize2 = template.captionSecondText == null ? 5.1d : template.captionSecondText.getTextSize();

        if (!request.landscape) {
            captionTextSize2 *= 0.75;// we need a bit of scale down here
        }

        return String.valueOf(request.isThumb ? captionTextSize2 * 0.9 : captionTextSize2);
    }

    /**
     * Returns null without drawing when either measured dimension is 0. The bitmap takes the
     * requested size rather than the measured one; after the exact measure in setupWebView the two
     * are equal.
     */
    private Uri grabBitmap(RenderRequest req, WebView webView) {
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache();

        int w = webView.getMeasuredWidth();
        int h = webView.getMeasuredHeight();

        Uri uri = null;
        if (w > 0 && h > 0) {
            Bitmap bm = Bitmap.createBitmap(req.resultWidth,
                    req.resultHeight, Bitmap.Config.ARGB_8888);

            if (bm != null && bm.getHeight() > 0 && bm.getWidth() > 0) {
                Canvas canvas = new Canvas(bm);
                Paint paint = new Paint();

                final float bmHeight = bm.getHeight();
                canvas.drawBitmap(bm, 0, bmHeight, paint);

                //Perform drawing here
                webView.draw(canvas);
                // The millisecond timestamp gives each render its own file name unless two renders
                // save within the same millisecond.
                String fileName = "render_overlay_" + System.currentTimeMillis() + ".png";
                // The Uri returned here is what the listener receives.
                uri = FileStorageUtils.createAndSavePNGFromBitmapAsUri(mContext, bm, fileName);
            }
        }
        return uri;
    }

    public interface RenderListener {
        void onPageRendered(Uri renderedPage);
    }

    /**
     * Holds the render parameters and has no setters; the enclosing class reads its private fields
     * directly.
     */
    public static class RenderRequest {
        private int resultWidth;
        private int resultHeight;
        private int collageType;
        private boolean landscape;
        private boolean isThumb;
        /**
         * Caption lines in display order; may be null.
         */
        private List<String> captionText;


        public RenderRequest(int resultWidth, int resultHeight,
                             int collageType, boolean isThumb,
                             List<String> captionText){
            this.resultWidth = resultWidth;
            this.resultHeight = resultHeight;
            this.collageType = collageType;
            // Orientation is derived rather than passed in: landscape only when height is strictly
            // less than width, so 800x600 is landscape and a square 600x600 is portrait.
            this.landscape = this.resultHeight < this.resultWidth;
            this.isThumb = isThumb;
            this.captionText = captionText;
        }
    }

}
