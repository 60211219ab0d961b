/*
 * Drives the caption script of the page in FlowWebView by loading javascript: URLs. Caption text
 * comes back through reportCaptionText, the one method open to JavaScript. requestCaptionText
 * stores a callback and asks the page for its text. When the page answers, both lines are cached
 * and handed to that callback as a two-item list.
 */
package com.jalmevel.android.views.imageManipulation;

import android.webkit.JavascriptInterface;

import com.jalmevel.android.repositories.Callback;
import com.jalmevel.android.utils.RunOn;

import java.util.ArrayList;
import java.util.List;

/**
 * Bridge between FlowWebView and the caption JavaScript of the loaded template.
 */
class FlowWebViewJavascriptHandler {

	private FlowWebView webView;
	private String line1 = "";
	private String line2 = "";
	/**
	 * Only the latest request's callback is kept. It is never cleared, so each later report
	 * reaches it as well.
	 */
	private Callback<List<String>> callback;

	FlowWebViewJavascriptHandler(FlowWebView webView) {
		this.webView = webView;
	}

	public String getLine1() {
		return line1;
	}

	public String getLine2() {
		return line2;
	}

	@JavascriptInterface
	public void reportCaptionText(final String line1, final String line2) {
		this.line1 = line1;
		this.line2 = line2;
		if (callback != null) {
			final List<String> result = new ArrayList<>();
			result.add(line1);
			result.add(line2);
			RunOn.mainThread(() -> {
				callback.onNext(result);
			});
		}
	}

	void showCaption(boolean show) {
		if (show) {
			webView.loadUrl("javascript:addCaption()");
		} else {
			webView.loadUrl("javascript:removeCaption()");
		}
	}

	void focusCaption() {
		webView.loadUrl("javascript:focusField()");
		webView.requestFocus();
	}

	public void setMaximumCaptionCharacters() {
		webView.loadUrl("javascript:setMaxCharacters()");
	}

	void requestCaptionText(Callback<List<String>> callback) {
		this.callback = callback;
		webView.loadUrl("javascript:getCaptionText()");
	}

	void setCaptionText(String text) {
		webView.loadUrl("javascript:setTextToCaption('" + escapeForJs(text) + "')");
	}

	void setCaptionTextLine2(String text) {
		webView.loadUrl("javascript:setTextToCaption2('" + escapeForJs(text) + "')");
	}

	void blurCaption() {
		webView.loadUrl("javascript:hideCounter()");
		webView.clearFocus();
	}

	// Makes the text safe to place inside a single-quoted JavaScript string literal
	private static String escapeForJs(String text) {
		return String.valueOf(text)
				.replace("\\", "\\\\")
				.replace("'", "\\'")
				.replace("\n", "\\n")
				.replace("\r", "\\r");
	}
}
