/*
 * Connects a TNWebView page and Java for an editable caption. The page calls the annotated methods
 * to push caption text, the second line, colour and size into the public fields. Other methods run
 * named JavaScript functions in the page through loadUrl. Stored values go back to the page later:
 * restoreTextInCaption writes both text lines, and addCaptionStyle applies colour and size. Values
 * placed inside quoted script literals pass through escapeJs first.
 */
package com.jalmevel.android.utils;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.jalmevel.android.views.imageManipulation.TNWebView;

public class JSHandler {

    public TNWebView webView;
    public String TAG = "JsHandler";
    public String captionText = null;
    public String captionTextLine2 = null;
    public String captionTextColor = null;
    /**
     * Zero, the default, means no size has been set, and addCaptionStyle then sends no size.
     */
    public int captionOneTextSize;

    public JSHandler(TNWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void setCaptionOneTextSize(int newSize) {
        captionOneTextSize = newSize;
    }

    @JavascriptInterface
        public void addCaption(){
         webView.loadUrl("javascript:addCaption()");
        }

    @JavascriptInterface
    public void addCaptionStyle(){
        // Colour is sent only when it is non-empty, and size only when it is positive, so each
        // style part is applied on its own.
        if (!TextUtils.isEmpty(captionTextColor)) {
            webView.loadUrl("javascript:setColorToCaption('" + escapeJs(captionTextColor) + "')");
        }
        if (captionOneTextSize > 0) {
            webView.loadUrl("javascript:setTextSizeToCaption('" + captionOneTextSize + "')");
        }
    }

    @JavascriptInterface
    public void removeCaption(){
        webView.loadUrl("javascript:removeCaption()");
    }

    @JavascriptInterface
    public void setMaximumCaptionCharacters() {
        webView.loadUrl("javascript:setMaxCharacters()");
    }

    @JavascriptInterface
    public void setCaptionText(String text) {
        if (TextUtils.isEmpty(text)) {
            // Null or empty text switches the caption off on the web view, but the value is still
            // stored below.
            webView.setCaptionOn(false);
        }
        captionText = text;
    }

    @JavascriptInterface
    public void setCaptionTextColor(String text) {
        captionTextColor = text;
    }

    @JavascriptInterface
    public void setCaptionTextLine2(String text) {
        captionTextLine2 = text;
    }

    @JavascriptInterface
    public String getText() {
        webView.loadUrl("javascript:getCaptionText()");
        // Returns whatever captionText held when called; newer text reaches this field only when
        // the page calls setCaptionText.
        return captionText;
    }

    @JavascriptInterface
    public void restoreTextInCaption(){
        webView.loadUrl("javascript:setTextToCaption('" + escapeJs(captionText) + "')");
        webView.loadUrl("javascript:setTextToCaptionLine2('" + escapeJs(captionTextLine2) + "')");
    }

    @JavascriptInterface
    public void hideCounterText(){
        webView.loadUrl("javascript:hideCounter()");
    }

    @JavascriptInterface
    public void focusOnText() {
        webView.loadUrl("javascript:focusField()");
    }

    // Makes a value safe to place inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added for quotes and line breaks are
        // not doubled again; for example, it's becomes it\'s.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }
}
