/*
 * Shows a template as a WebView page whose HTML comes from an asset file. Placeholders in that
 * file are filled in from the template before loading. load reads templates/<htmlFile>.html and
 * swaps each brace-wrapped key for image paths, caption sizes, fonts and colours. It loads the
 * result with a base URL in the template's own folder, so relative image paths resolve there. When
 * the page finishes, the caption texts from the options are pushed in through
 * FlowWebViewJavascriptHandler. Every caption operation here goes through that handler.
 */
package com.jalmevel.android.views.imageManipulation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import androidx.core.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.repositories.Callback;
import com.jalmevel.android.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Scanner;

/**
 * This is the image builder view.
 * It uses a web view with JS to change the image.
 * The constant string FRONT_HTML_KEY are used to replace html data in the template.
 * JavaScrip functionality is registered in the addJavascriptInterface and the JavaScript is included in the HTML template and assets
 */
public class FlowWebView extends WebView {

	/**
	 * Each key is swapped by plain string replacement, so every occurrence is filled. A key absent
	 * from the HTML is simply skipped.
	 */
	private static final String
			FRONT_HTML_KEY_CAPTION_IMAGE = "{CAPTION_IMAGE}",
			FRONT_HTML_KEY_CAPTION_POSITION = "{CAPTION_POSITION}",
			FRONT_HTML_KEY_CAPTION_FONT_SIZE = "{CAPTION_FONT_SIZE}",
			FRONT_HTML_KEY_CAPTION2_FONT_SIZE = "{CAPTION2_FONT_SIZE}",
			FRONT_HTML_KEY_CAPTION_LINE_ONE_TEXT = "{TEXT_LINE_1}",
			FRONT_HTML_KEY_CAPTION_LINE_TWO_TEXT = "{TEXT_LINE_2}",
			FRONT_HTML_KEY_CAPTION_VISIBILITY = "{VISIBILITY}",
			FRONT_HTML_KEY_CAPTION_FONT_NAME = "{FONT_NAME}",
			FRONT_HTML_KEY_CAPTION2_FONT_NAME = "{FONT_NAME2}",
			FRONT_HTML_KEY_CAPTION_FONT_COLOUR = "{CAPTION_FONT_COLOUR}",
			FRONT_HTML_KEY_CAPTION2_FONT_COLOUR = "{CAPTION2_FONT_COLOUR}",
			FRONT_HTML_KEY_BACKGROUND_IMAGE = "{BACKGROUND_IMAGE}";

	private FlowWebViewJavascriptHandler jsHandler;
	private PageLoadedListener pageLoadedListener;

	private Context context;
	/**
	 * Requested size in pixels. The one-argument constructor passes 0 for both.
	 */
	private int width, height;
	private FlowWebViewOptions options;

	/**
	 * Holds what setCaptionVisible last asked for, not anything the page reports.
	 */
	private boolean isCaptionVisible;

	public FlowWebView(Context context) {
		this(context, 0, 0);
	}

	public FlowWebView(Context context, int width, int height) {
		super(context);
		this.context = context;
		this.width = width;
		this.height = height;
		initWebView();
	}

	public void setPageLoadedListener(PageLoadedListener pageLoadedListener) {
		this.pageLoadedListener = pageLoadedListener;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		RelativeLayout.LayoutParams wvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		setLayoutParams(wvParams);
		setId(R.id.wvCardOverlay);

		ViewCompat.setLayerType(this, ViewCompat.LAYER_TYPE_SOFTWARE, new Paint());
		setVisibility(View.VISIBLE);

		setMinimumWidth(width);
		setMinimumHeight(height);
		// Fully transparent, so content behind the view shows through the page's empty areas.
		setBackgroundColor(0x00000000);
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);
		setInitialScale(1);

		WebSettings settings = this.getSettings();

		settings.setUseWideViewPort(false);
		settings.setLoadWithOverviewMode(true);

		// Minimum sizes of 1 keep small caption sizes, such as 5.1 × 0.75 ≈ 3.8 in portrait, from
		// being enlarged.
		settings.setDefaultFontSize(12);
		settings.setMinimumFontSize(1);
		settings.setMinimumLogicalFontSize(1);
		settings.setJavaScriptEnabled(true);

		settings.setUseWideViewPort(false);

		// The page's script reaches this handler under the name JSHandler, for example to report
		// caption text back.
		jsHandler = new FlowWebViewJavascriptHandler(this);
		this.addJavascriptInterface(jsHandler, "JSHandler");
		// Sets the initial scale to 0, which lets the WebView choose its default and replaces the
		// value of 1 set above.
		this.setInitialScale(0);
		// Measures and lays out at exactly width × height. With the one-argument constructor, this
		// is 0 × 0 until a parent lays the view out again.
		this.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
		this.requestLayout();
		this.invalidate();

		// Touches in the upper 85% of the view are consumed here
		setOnTouchListener((v, event) -> {
			float eventY = event.getY();
			float maxHeight = v.getHeight() * 0.85F;
			// Returning true keeps the touch from the page. On a 400 px tall view the limit is
			// 340, so a touch at y 300 is consumed and one at y 360 reaches the page.
			return eventY <= maxHeight;
		});
	}

	public void load(FlowWebViewOptions options) {
		this.options = options;
		Template template = options.getTemplate();
		String html = getHTML(template);
		html = this.prepareHtml(template, html, options.isLandscape(), options.isRender());
		// Relative paths such as view/portrait.png resolve inside this folder, which is named by
		// the template's UUID.
		String baseUrl = "file:///data/data/com.jalmevel.android/files/templates/gc/" + template.getUuid() + "/";
		loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null);

		this.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// Runs after each page finish. The captions list needs at least two entries, or
				// get(1) throws.
				FlowWebView.this.setCaptionLine1(options.getCaptions().get(0));
				FlowWebView.this.setCaptionLine2(options.getCaptions().get(1));
				// Only the first line decides visibility; text in the second line alone does not
				// show the caption.
				FlowWebView.this.setCaptionVisible(!StringUtils.isEmpty(options.getCaptions().get(0)));

				if (pageLoadedListener != null) {
					pageLoadedListener.onPageLoaded(view);
				}
			}
		});

	}

	/**
	 * Replaces the layout params with a fixed-size RelativeLayout one. Minimum size and the
	 * earlier measure pass are left as they were.
	 */
	public void updateWebViewDimens(int width, int height) {
		this.width = width;
		this.height = height;
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		this.setLayoutParams(params);
	}


	/**
	 * Returns an empty string when the asset cannot be opened or read; the error is only printed.
	 */
	private String getHTML(Template template) {
		String html = "";
		AssetManager assetManager;
		try {
			assetManager = context.getAssets();
			try (InputStream stream = assetManager.open("templates/" + template.getHtmlFile() + ".html")) {
				html = readStringFromStream(stream);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return html;
	}

	private String readStringFromStream(InputStream is) throws IllegalStateException {
		Scanner scanner = new Scanner(is);
		// The \A delimiter makes next() return the whole stream as one token. hasNext runs first
		// with the default whitespace delimiter, so an empty or whitespace-only stream gives "".
		return scanner.hasNext() ? scanner.useDelimiter("\\A").next() : "";
	}


	/**
	 * @param template    - the template that contains all the data for the captions and background
	 */
	private String prepareHtml(Template template, String htmlData, boolean isLandscape, boolean isRender) {
		// Both caption text keys are blanked here; the real text arrives through JavaScript after
		// the page loads. Visibility is "visible" when either caption has text.
		return htmlData
				.replace(FRONT_HTML_KEY_BACKGROUND_IMAGE, getBackgroundImagePath(isLandscape, isRender))
				.replace(FRONT_HTML_KEY_CAPTION_IMAGE, getCaptionImagePath(isLandscape, isRender))
				.replace(FRONT_HTML_KEY_CAPTION_POSITION, getCaptionMargin(template, isLandscape))
				.replace(FRONT_HTML_KEY_CAPTION_FONT_SIZE, getCaptionLine1FontSize(template, isLandscape))
				.replace(FRONT_HTML_KEY_CAPTION2_FONT_SIZE, getCaptionLine2FontSize(template, isLandscape))
				.replace(FRONT_HTML_KEY_CAPTION_LINE_ONE_TEXT, "")
				.replace(FRONT_HTML_KEY_CAPTION_LINE_TWO_TEXT, "")
				.replace(FRONT_HTML_KEY_CAPTION_VISIBILITY, isThereACaption(template) ? "visible" : "hidden")
				.replace(FRONT_HTML_KEY_CAPTION_FONT_NAME, getFontName(template))
				.replace(FRONT_HTML_KEY_CAPTION2_FONT_NAME, getSecondFontName(template))
				.replace(FRONT_HTML_KEY_CAPTION_FONT_COLOUR, getFontColour(template))
				.replace(FRONT_HTML_KEY_CAPTION2_FONT_COLOUR, getSecondFontColour(template));
	}


	private String getBackgroundImagePath(boolean isLandscape, boolean isRender) {
		// For example, a render in landscape gives render/landscape.png, and a view in portrait
		// gives view/portrait.png.
		String type = isRender ? "render" : "view";
		return isLandscape ? type + "/landscape.png" : type + "/portrait.png";
	}

	private String getCaptionImagePath(boolean isLandscape, boolean isRender) {
		String type = isRender ? "render" : "view";
		return isLandscape ? type + "/caption_landscape.png" : type + "/caption_portrait.png";
	}

	private String getCaption1(Template template) {
		// A missing caption or missing text both become "", which isThereACaption treats as no
		// caption.
		return (template.getCaption1() != null && template.getCaption1().getText() != null) ? template.getCaption1().getText() : "";
	}

	private String getCaption2(Template template) {
		return (template.getCaption2() != null && template.getCaption2().getText() != null) ? template.getCaption2().getText() : "";
	}

	private boolean isThereACaption(Template template) {
		return !getCaption1(template).equals("") || !getCaption2(template).equals("");
	}

	@NonNull
	private String getCaptionMargin(Template template, boolean isLandscape) {
		return String.valueOf(isLandscape ? template.getCaptionMarginBottomLandscape() : template.getCaptionMarginBottomPortrait());
	}

	@NonNull
	private String getFontColour(Template template) {
		return template.getCaption1() != null ? template.getCaption1().getTextColor() : "#665b61";
	}

	@NonNull
	private String getSecondFontColour(Template template) {
		return template.getCaption2() != null ? template.getCaption2().getTextColor() : "#665b61";
	}

	@NonNull
	private String getFontName(Template template) {
		// Builds a .ttf path from the caption's font name. Without a first caption it falls back
		// to bariol.ttf.
		return template.getCaption1() != null ? "file:///data/data/com.jalmevel.android/files/fonts/" + template.getCaption1().getFontName() + ".ttf" : "file:///data/data/com.jalmevel.android/files/fonts/bariol.ttf";
	}

	@NonNull
	private String getSecondFontName(Template template) {
		return template.getCaption2() != null ? "file:///data/data/com.jalmevel.android/files/fonts/" + template.getCaption2().getFontName() + ".ttf" : "file:///data/data/com.jalmevel.android/files/fonts/bariol.ttf";
	}

	@NonNull
	private String getCaptionLine1FontSize(Template template, boolean isLandscape) {
		// Portrait multiplies by 0.75. With no caption the size is 5.1 in landscape and about
		// 3.825 in portrait.
		double size = template.getCaption1() == null ? 5.1 : template.getCaption1().getTextSize();
		if (!isLandscape) {
			size *= .75;
		}
		return String.valueOf(size);
	}

	@NonNull
	private String getCaptionLine2FontSize(Template template, boolean isLandscape) {
		double size = template.getCaption2() == null ? 5.1 : template.getCaption2().getTextSize();
		if (!isLandscape) {
			size *= .75;
		}
		return String.valueOf(size);
	}

	/**
	 * Calls the page's addCaption or removeCaption and records the choice for isCaptionVisible.
	 */
	public void setCaptionVisible(boolean visible) {
		jsHandler.showCaption(visible);
		isCaptionVisible = visible;
	}

	public void focusCaption() {
		jsHandler.focusCaption();
	}

	public void blurCaption() {
		jsHandler.blurCaption();
	}

	public void setCaptionLine1(String line1) {
		jsHandler.setCaptionText(line1);
	}

	public void setCaptionLine2(String line2) {
		jsHandler.setCaptionTextLine2(line2);
	}

	public boolean isCaptionVisible() {
		return isCaptionVisible;
	}

	/**
	 * The result is asynchronous: the texts reach the callback only when the page's script reports
	 * them back.
	 */
	public void getCaptions(Callback<List<String>> callback) {
		jsHandler.requestCaptionText(callback);
	}

	public interface PageLoadedListener {
		void onPageLoaded(WebView view);
	}
}
