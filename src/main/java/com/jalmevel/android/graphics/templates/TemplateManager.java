/*
 * Loads card templates from the app's assets for one campaign and locale, keeps them in an indexed
 * list and a UUID map, and turns a template's front.html into rendered bitmaps or processed
 * images. Loading runs on a background thread started during construction. That thread takes the
 * manager's monitor before the constructor returns, so every synchronized accessor blocks until
 * the first load finishes. setLocale reloads synchronously under the same monitor when the locale
 * changes. Rendering reads front.html, fills in its size, scale, caption and text placeholders,
 * and hands the HTML to PageRenderService, while image processing hands the template's filters to
 * ImageProcessingService.
 */
package com.jalmevel.android.graphics.templates;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.jalmevel.android.graphics.ImageProcessingService;
import com.jalmevel.android.graphics.PageRenderService;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * TemplateManager is a class that reads all the available templates and caches
 * their basic information into memory. TemplateManager can render template front
 * pages to a bitmap and also process bitmaps with the template's filters.
 */
public class TemplateManager {
   /* * * * * * Constants & enums * * * * * */
    public static final int BLANK_TEMPLATE_IDX = 0;

    /**
     * Each template subfolder must contain this file, matched case-insensitively when listing, or
     * the folder is skipped during loading; it is then opened under this exact spelling.
     */
    private static final String DESCRIPTION_XML_FILENAME = "template.xml";
    /**
     * Read fresh from the template's folder on every render and by getTemplateHtmlData; it is
     * never cached.
     */
    private static final String FRONT_HTML_FILENAME = "front.html";

    private static final String LOGTAG = "TemplateManager";
    private static final String TEMPLATES_FOLDER = "templates";

    /* * * * * * Placeholders in front.html * * * * * */
    private static final String FRONT_HTML_KEY_WIDTH = "{WIDTH}";
    /**
     * Replaced with the output height divided by HEIGHT_FULL, formatted to seven decimals, so the
     * page can scale content laid out for the full size.
     */
    private static final String FRONT_HTML_KEY_HEIGHT_RATIO = "{HEIGHT_RATIO}";
    private static final String FRONT_HTML_KEY_HEIGHT = "{HEIGHT}";
    private static final String FRONT_HTML_KEY_TEXT_ONE = "{TEXT_ONE}";
    /**
     * Replaced with "visible" or "hidden" depending on the caption flag passed to the render call.
     */
    private static final String FRONT_HTML_KEY_CAPTION_VISIBILITY = "{VISIBILITY}";

    /* * * * * * Static instance management * * * * * */
    private static TemplateManager instance;
    /**
     * The fallback locale folder; getLocalePath throws if the campaign folder has no subfolder
     * with this name, even when a better match exists.
     */
    private static final String DEFAULT_TEMPLATE_LOCALE = "en";

    /* Constants */
    public enum Size {
        Thumbnail, Preview, Full
    }

    /* Variables */
    private Context mCtx;
    /**
     * Kept so loading and rendering can open files under the campaign folder.
     */
    private AssetManager mAssets;
    /**
     * Filled from each template's UUID during loading; templates with an empty UUID are left out,
     * and a repeated UUID keeps the template loaded last.
     */
    private Map<String, Template> mUUIDsToTemplates = new TreeMap<>();
    /**
     * Replaced as a whole at the end of each load, so readers under the monitor see either the old
     * list or the new one; a template's index is its position here.
     */
    private List<Template> mTemplates;
    /**
     * Supplies the density used to scale Preview and Thumbnail sizes and the densityDpi stamped on
     * their bitmaps.
     */
    private DisplayMetrics mDisplayMetrics;
    /**
     * Read once at construction and used only by isScreenLarge on API levels below HONEYCOMB_MR2.
     */
    private int mScreenLayout;
    private Locale mCurrentLocale;
    private static final String CURRENT_TEMPLATES_CAMPAIGN_NAME = "newyear2015";
    /**
     * Resolves to "templates/newyear2015"; getLocalePath lists locale folders directly under this
     * path.
     */
    private String mCampaignPath = TEMPLATES_FOLDER + "/" + CURRENT_TEMPLATES_CAMPAIGN_NAME;

    /**
     * Pixel sizes for each Size value. Full is in raw pixels, while Preview and Thumbnail are in
     * dp and are scaled by density in getWidth and getHeight. The bleed fractions give the margin
     * cut from each side.
     */
    public static class Dimensions {

        /**
         * Matches WIDTH_FULL / HEIGHT_FULL: 2127 / 1607 is about 1.3235843.
         */
        public static final float TEMPLATE_WIDTH_HEIGHT_RATIO = 1.3235843f;
        private static final float BLEED_HORIZONTAL = 0.0194805f;
        private static final float BLEED_VERTICAL = 0.0263158f;
        private static final int WIDTH_PREVIEW = 425;
        private static final int HEIGHT_PREVIEW = 321;

        private static final int WIDTH_THUMB = 94;
        private static final int HEIGHT_THUMB = 71;
        public static final int WIDTH_FULL = 2127;
        public static final int HEIGHT_FULL = 1607;
        private static final int WIDTH_THUMB_XLARGE = 110;
        private static final int HEIGHT_THUMB_XLARGE = 83;
    }

    /**
     * The factor equals 1 - 2 * BLEED_HORIZONTAL. For Full, 0.961039 * 2127 is about 2044.1, which
     * truncates to 2044.
     */
    public int getWidthWithoutBleed(Size size) {
        // width minus the horizontal bleed on both sides
        return (int) (0.961039f * getWidth(size));
    }

    /**
     * The factor equals 1 - 2 * BLEED_VERTICAL. For Full, 0.9473684 * 1607 is about 1522.4, which
     * truncates to 1522.
     */
    public int getHeightWithoutBleed(Size size) {
        // height minus the vertical bleed on both sides
        return (int) (0.9473684f * getHeight(size));
    }

    /**
     * Bleed on one side only, floored. For Full, 0.0194805 * 2127 is about 41.4, giving 41.
     */
    public int getHorizontalBleed(Size size) {
        return (int) Math.floor(Dimensions.BLEED_HORIZONTAL * getWidth(size));
    }

    /**
     * For Full, 0.0263158 * 1607 is about 42.3, giving 42.
     */
    public int getVerticalBleed(Size size) {
        return (int) Math.floor(Dimensions.BLEED_VERTICAL * getHeight(size));
    }

    /**
     * Preview and Thumbnail widths depend on screen density, and the Thumbnail width also depends
     * on screen size. For example, Preview at density 2.0 gives 425 * 2 = 850, and a Thumbnail on
     * a large screen at density 2.0 gives 110 * 2 = 220. Full is a fixed 2127 at every density.
     */
    public int getWidth(Size size) {
        int result;
        switch (size) {
            case Preview:
                result = (int) (Dimensions.WIDTH_PREVIEW * mDisplayMetrics.density);
                break;
            case Thumbnail:
                float thumbWidth = Dimensions.WIDTH_THUMB;
                if (isScreenLarge()) {
                    thumbWidth = Dimensions.WIDTH_THUMB_XLARGE;
                }
                result = (int) (thumbWidth * mDisplayMetrics.density);
                break;
            default:
            case Full:
                result = Dimensions.WIDTH_FULL;
                break;
        }
        return result;
    }

    /**
     * Mirrors getWidth. Preview at density 2.0 gives 321 * 2 = 642, and Full is always 1607.
     */
    public int getHeight(Size size) {
        int result;
        switch (size) {
            case Preview:
                result = (int) (Dimensions.HEIGHT_PREVIEW * mDisplayMetrics.density);
                break;
            case Thumbnail:
                float thumbHeight =  Dimensions.HEIGHT_THUMB; // in dps
                if (isScreenLarge()) {
                    thumbHeight = Dimensions.HEIGHT_THUMB_XLARGE;
                }
                result = (int) (thumbHeight * mDisplayMetrics.density);
                break;
            default:
            case Full:
                result = Dimensions.HEIGHT_FULL;
                break;
        }
        return result;
    }


    /**
     * Chooses between the large and normal thumbnail sizes. On newer API levels the screen counts
     * as large when its smallest width is at least 600 dp; on older ones the layout flags read at
     * construction are used instead.
     */
    public boolean isScreenLarge() {
        boolean result;
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.HONEYCOMB_MR2){
            int widthDp = mCtx.getResources().getConfiguration().smallestScreenWidthDp;
            result = widthDp >= 600;
        }
        else {
            /* large if bit 0x4 of the screen layout is set */
            result = (mScreenLayout & 0x4) != 0;
        }
        return result;
    }

    /**
     * Shrinks the rect in place to its area inside the bleed, measured from the origin using only
     * its width and height. For a 2127 x 1607 rect, left becomes floor(41.4) = 41, top becomes
     * floor(42.3) = 42, right becomes 2127 - 41 = 2086 and bottom becomes 1607 - 42 = 1565.
     */
    public static void getRectWithoutBleed(Rect outRect) {
        int width = outRect.width();
        int height = outRect.height();
        float left = width * Dimensions.BLEED_HORIZONTAL;
        float top = height * Dimensions.BLEED_VERTICAL;
        outRect.left = (int) Math.floor(left);
        outRect.top = (int) Math.floor(top);
        outRect.right = width - (int) Math.floor(left);
        outRect.bottom = height - (int) Math.floor(top);
    }

    /**
     * Template ids 0 and 1 allow 2 lines, id 2 allows 5, and any other id, including negative
     * ones, allows 1.
     */
    public static int getCardInnerFieldLineLimit(int templateId) {
        switch (templateId) {
            case 0:
                return 2;
            case 1:
                return 2;
            case 2:
                return 5;
            default:
                return 1;
        }
    }

    /* * * * * * * * * * * * * * * * * * * *
     * Instance management
     * * * * * * * * * * * * * * * * * * * */

    public static TemplateManager getInstance(Context applicationContext) {
        // The first call builds the manager, which starts loading for the default locale. Later
        // calls pass the current default locale to setLocale, which reloads only if the locale
        // differs and blocks while a load is still running.
        if (instance == null) {
            instance = new TemplateManager(applicationContext, Locale.getDefault());
        } else {
            instance.setLocale(Locale.getDefault());
        }
        return instance;
    }

    private TemplateManager(Context applicationContext) {
        initialize(applicationContext);
    }

    private TemplateManager(Context applicationContext, Locale locale) {
        // Set before initialize, because the loading thread reads mCurrentLocale to choose the
        // locale folder.
        mCurrentLocale = locale;
        initialize(applicationContext);
    }

    private void initialize(Context applicationContext) {
        // Stores the application context rather than the caller's, so the long-lived singleton
        // holds no reference to a shorter-lived context.
        mCtx = applicationContext.getApplicationContext();
        mAssets = mCtx.getAssets();
        mScreenLayout = mCtx.getResources().getConfiguration().screenLayout;
        mDisplayMetrics = mCtx.getResources().getDisplayMetrics();

        // The semaphore and flag form a handshake: the constructor waits until the loader thread
        // holds the manager's monitor. Once construction returns, any synchronized call therefore
        // waits for loading to finish instead of seeing mTemplates still null.
        final Object threadStartSemaphore = new Object();
        final AtomicBoolean threadStarted = new AtomicBoolean(false);
        Thread initThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Hold the manager's lock before signalling, so loading starts before anyone else gets in
                synchronized (TemplateManager.this) {
                    synchronized (threadStartSemaphore) {
                        threadStarted.set(true);
                        threadStartSemaphore.notifyAll();
                    }

                    // Runs while the manager's monitor is still held; loadTemplateInfo is itself
                    // synchronized, and re-entering the same monitor is allowed.
                    loadTemplateInfo(mCurrentLocale);
                }
            }
        });
        // The thread is started while the semaphore is held, so it cannot send its notification
        // before this thread is waiting; the loop also covers wakeups that arrive before the flag
        // is set.
        synchronized (threadStartSemaphore) {
            try {
                initThread.start();
                while (!threadStarted.get()) {
                    threadStartSemaphore.wait();
                }
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Reloads on the caller's thread while holding the monitor, so concurrent lookups wait for the
     * new list. The locale is recorded even when no reload was needed.
     */
    public synchronized void setLocale(Locale locale) {
        if (!locale.equals(mCurrentLocale)) {
            Log.i(LOGTAG, "Changing locale to " + locale.toString());
            loadTemplateInfo(locale);
        }
        mCurrentLocale = locale;
    }

    /* * * * * * * * * * * * * * * * * * * *
     * Local template loading
     * * * * * * * * * * * * * * * * * * * */
    private String getLocalePath(Locale locale) throws IOException {
        // Builds three lowercase candidates from most to least specific; any candidate whose part
        // is missing stays empty and cannot match a folder name. For example, Locale("pt", "BR")
        // gives langLocale "pt", langCountryLocale "pt_br" and an empty variant candidate.
        String langCountryVariantLocale = "";
        String langCountryLocale = "";
        String langLocale = "";
        if (!TextUtils.isEmpty(locale.getLanguage())) {
            langLocale = new Locale(locale.getLanguage()).toString();
            if (!TextUtils.isEmpty(langLocale)) {
                langLocale = langLocale.toLowerCase(Locale.UK);
            }
            if (!TextUtils.isEmpty(locale.getCountry())) {
                langCountryLocale = new Locale(locale.getLanguage(), locale.getCountry())
                        .toString();
                if (!TextUtils.isEmpty(langCountryLocale)) {
                    langCountryLocale = langCountryLocale.toLowerCase(Locale.UK);
                }
                if (!TextUtils.isEmpty(locale.getVariant())) {
                    langCountryVariantLocale = new Locale(locale.getLanguage(),
                            locale.getCountry(), locale.getVariant()).toString();
                    if (!TextUtils.isEmpty(langCountryVariantLocale)) {
                        langCountryVariantLocale = langCountryVariantLocale.toLowerCase(Locale.UK);
                    }
                }
            }
        }

        // Every subfolder of the campaign folder is treated as a locale name.
        String[] templateLocales = mAssets.list(mCampaignPath);

        TNLog.i(LOGTAG, String.format(
                "Searching for template locale '%s', possibilities are '%s', '%s', '%s'",
                locale.toString(), langCountryVariantLocale, langCountryLocale, langLocale));

        String assumedLocale = DEFAULT_TEMPLATE_LOCALE;
        boolean foundLangCountryVariant = false;
        boolean foundLangCountry = false;
        boolean foundLang = false;
        boolean foundDefaultLocale = false;
        // The flags keep a more specific match from being overwritten by a less specific one in
        // any folder order. With folders {"en", "pt", "pt_br"} and locale pt_BR, "pt" is chosen
        // first and then replaced by "pt_br". A locale with no matching folder ends up with "en".
        for (String templateLocale : templateLocales) {
            if (langCountryVariantLocale.equals(templateLocale) && !foundLangCountryVariant) {
                foundLangCountryVariant = true;
                assumedLocale = templateLocale;
            } else if (langCountryLocale.equals(templateLocale) && !foundLangCountryVariant &&
                    !foundLangCountry) {
                foundLangCountry = true;
                assumedLocale = templateLocale;
            } else if (langLocale.equals(templateLocale) &&
                    !foundLangCountryVariant &&
                    !foundLangCountry &&
                    !foundLang) {
                foundLang = true;
                assumedLocale = templateLocale;
            }
            // Checked for every folder, separately from the matching chain, so a locale resolved
            // elsewhere still requires the "en" folder to exist.
            if (templateLocale.equals(DEFAULT_TEMPLATE_LOCALE)) {
                foundDefaultLocale = true;
            }
        }
        if (!foundDefaultLocale) {
            throw new IllegalStateException("Could not find default template locale '" +
                    DEFAULT_TEMPLATE_LOCALE + "'");
        }

        String localePath = mCampaignPath + "/" + assumedLocale;
        TNLog.i(LOGTAG, "Search for '" + locale.toString() + "' ended with '" + assumedLocale +
                "' at " + localePath);

        return localePath;
    }

    /**
     * loadTemplateInfo() : Parses all the template information.
     */
    private synchronized void loadTemplateInfo(Locale locale) {
        // The map is emptied at the start, while the list is swapped in only at the end; both
        // happen under the monitor, so readers never see them halfway through.
        mUUIDsToTemplates.clear();

        // Keep a temp variable
        List<Template> templates = new ArrayList<>();

        // Parse all the contents from XML
        try {
            // Check that the templates campaign folder exists
            String[] campaignFolders = mAssets.list(TEMPLATES_FOLDER);
            // The campaign folder must exist under "templates". The IllegalStateException thrown
            // here, and the one from getLocalePath, are not caught by the handlers below, so they
            // leave this method without assigning mTemplates.
            boolean foundCurrentCampaign = false;
            for (String campaign : campaignFolders) {
                TNLog.d(LOGTAG, String.format("Checking campaign folder '%s', looking for '%s'",
                        campaign, CURRENT_TEMPLATES_CAMPAIGN_NAME));
                if (campaign.equalsIgnoreCase(CURRENT_TEMPLATES_CAMPAIGN_NAME)) {
                    foundCurrentCampaign = true;
                    break;
                }
            }
            if (!foundCurrentCampaign) {
                throw new IllegalStateException("Could not find the current campaign's " +
                        "subfolder in " + TEMPLATES_FOLDER + "/");
            }

            // Get the list of templates
            String localePath = getLocalePath(locale);
            // Each entry under the chosen locale folder is treated as a template folder.
            String[] templatesFolders = mAssets.list(localePath);

            for (String template : templatesFolders) {
                String templatePath = localePath + "/" + template;
                // Descend into the folder
                TNLog.d(LOGTAG, String.format("Parsing template '%s' at '%s'", template,
                        templatePath));

                // Check if there's an xml
                String[] files = mAssets.list(templatePath);
                boolean foundDescription = false;
                for (String file : files) {
                    if (file.equalsIgnoreCase(DESCRIPTION_XML_FILENAME)) {
                        foundDescription = true;
                        break;
                    }
                }
                if (!foundDescription) {
                    TNLog.w("Skipping " + template + ", it doesn't have a " +
                            DESCRIPTION_XML_FILENAME);
                    continue;
                }

                // Parse the description into a template
                String descriptionPath = templatePath + "/" + DESCRIPTION_XML_FILENAME;
                // The Template gets its folder name, its asset path, an open stream on its
                // description file and this manager.
                Template templateObj = new Template(template,
                        templatePath,
                        mAssets.open(descriptionPath),
                        this);
                if (!TextUtils.isEmpty(templateObj.getUUID())) {
                    mUUIDsToTemplates.put(templateObj.getUUID(), templateObj);
                }
                // The index counts only templates that were kept, so skipped folders leave no
                // gaps. With folders a, b and c where b has no description file, a gets index 0
                // and c gets index 1.
                templateObj.setIndex(templates.size());
                templates.add(templateObj);
            }
        } catch (IOException e) {
            // An IOException stops the loop, yet the templates parsed before it are still
            // published below.
            TNLog.e(LOGTAG, "Parsing failed", e);
        } catch (NoSuchMethodError e) {
            TNLog.e(LOGTAG, "Parsing failed in open assets", e);
        }
        // Done reading from assets
        mTemplates = templates;
    }

    /* * * * * * * * * * * * * * * * * * * *
     * Template retrieval
     * * * * * * * * * * * * * * * * * * * */

    public synchronized int getTemplateCount() {
        // Blocks while a load is in progress and returns the size of the list it produced.
        return mTemplates.size();
    }

    /**
     * The index is a position in the list built by the latest load; an index out of range raises
     * the list's IndexOutOfBoundsException.
     */
    public synchronized Template getTemplate(int idx) {
        return mTemplates.get(idx);
    }

    /**
     * Answers from the map built by the latest load, so a UUID from a template loaded for another
     * locale may be absent.
     */
    public synchronized boolean hasTemplateUUID(String uuid) {
        return mUUIDsToTemplates.containsKey(uuid);
    }

    /**
     * Returns null when no template with that UUID was loaded.
     */
    public synchronized Template getTemplateFromUUID(String uuid) {
        return mUUIDsToTemplates.get(uuid);
    }

    /* * * * * * * * * * * * * * * * * * * *
     * Image processing
     * * * * * * * * * * * * * * * * * * * */

    synchronized void processImage(Template template,
                                          Bitmap inputBitmap,
                                          Bitmap outputBitmap,
                                          final ImageProcessingService.Callback callback) {
        // Wraps the two bitmaps in a request that carries the template's filters, and passes the
        // template's list index to the service together with the callback.
        ImageProcessingService service = ImageProcessingService.getInstance();
        ImageProcessingService.ProcessRequest request = new ImageProcessingService.ProcessRequest(
                inputBitmap, outputBitmap);
        request.filters = template.getFilters();
        service.processImage(template.getIndex(), request, callback);
    }

    /* * * * * * * * * * * * * * * * * * * *
     * Template rendering
     * * * * * * * * * * * * * * * * * * * */


    synchronized void renderFrontPage(final Template template,
                                             final Size size,
                                             final ArrayList<String> texts,
                                             boolean mCaptionVisible,
                                             final Bitmap optionalBitmap,
                                             final PageRenderService.RenderListener listener) {
        // Both checks run before any asset is opened, so a missing template or listener fails at
        // once instead of failing inside the render callback.
        if (template == null) {
            throw new IllegalArgumentException("Null argument supplied to renderFrontPage");
        }

        if (listener == null) {
            throw new IllegalArgumentException("Null argument supplied to renderFrontPage");
        }

        PageRenderService service = PageRenderService.getInstance(mCtx);
        String htmlPath = template.getFolder() + "/" + FRONT_HTML_FILENAME;
        String htmlData;
        try {
            // If front.html cannot be read, the stack trace is printed and the listener is called
            // with null results.
            htmlData = readStringFromStream(mAssets.open(htmlPath));
        } catch (IOException e) {
            e.printStackTrace();
            // The caller's listener is told about the failure with a null Uri and a null bitmap,
            // so it still gets exactly one callback.
            listener.onPageRendered(null, null);
            return;
        }
        int width = getWidth(size);
        int height = getHeight(size);

        htmlData = prepareFrontPage(htmlData, width, height, texts, mCaptionVisible);

        String baseUrl = "file:///android_asset/" + template.getFolder() + '/';
        PageRenderService.RenderRequest request = null;
        // A bitmap passed in for a Preview or Thumbnail render is tagged with the screen's
        // densityDpi, while one for a Full render keeps its own density.
        if (optionalBitmap != null && size != Size.Full) {
            optionalBitmap.setDensity(mDisplayMetrics.densityDpi);
        }
        request = new PageRenderService.RenderRequest(htmlData,
                baseUrl,
                width,
                height,
                optionalBitmap);

        // Wraps the caller's listener so that non-Full output bitmaps are stamped with the screen
        // density before they are passed on; a null bitmap is forwarded unchanged.
        final PageRenderService.RenderListener localListener = new PageRenderService.RenderListener() {
            @Override
            public void onPageRendered(Uri outputUrl, Bitmap outputBmap) {
                if (size != Size.Full && outputBmap != null) {
                    outputBmap.setDensity(mDisplayMetrics.densityDpi);
                }
                listener.onPageRendered(outputUrl, outputBmap);
            }
        };
        // Sends the request with processDetachedRequest unless SystemUtils.isKitKat() reports
        // true, in which case processRequest is used.
        if (!SystemUtils.isKitKat()) {
            service.processDetachedRequest(request, localListener);
        } else {
            service.processRequest(request, localListener);
        }
    }

    /**
     * Follows the same steps as renderFrontPage, with two differences: a failed read of front.html
     * returns without calling the listener, and the request always goes through processRequest.
     */
    synchronized void renderFrontPageOnTheSameThread(final Template template,
                                                     final Size size,
                                                     final ArrayList<String> texts,
                                                     boolean captionVisible,
                                                     final Bitmap optionalBitmap,
                                                     final PageRenderService.RenderListener listener) {
        if (template == null) {
            throw new IllegalArgumentException("Null argument supplied to renderFrontPage");
        }

        if (listener == null) {
            throw new IllegalArgumentException("Null argument supplied to renderFrontPage");
        }

        PageRenderService service = PageRenderService.getInstance(mCtx);
        String htmlPath = template.getFolder() + "/" + FRONT_HTML_FILENAME;
        String htmlData;
        try {
            htmlData = readStringFromStream(mAssets.open(htmlPath));
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        int width = getWidth(size);
        int height = getHeight(size);

        htmlData = prepareFrontPage(htmlData, width, height, texts, captionVisible);

        String baseUrl = "file:///android_asset/" + template.getFolder() + '/';
        PageRenderService.RenderRequest request;
        if (optionalBitmap != null && size != Size.Full) {
            optionalBitmap.setDensity(mDisplayMetrics.densityDpi);
        }
        request = new PageRenderService.RenderRequest(htmlData,
                baseUrl,
                width,
                height,
                optionalBitmap);

        service.processRequest(request, new PageRenderService.RenderListener() {
            @Override
            public void onPageRendered(Uri outputUrl, Bitmap outputBmap) {
                // Unlike the wrapper in renderFrontPage, this one does not check the bitmap for
                // null before setting its density.
                if (size != Size.Full) {
                    outputBmap.setDensity(mDisplayMetrics.densityDpi);
                }
                listener.onPageRendered(outputUrl, outputBmap);
            }
        });
    }

    /**
     * Fills in the placeholders by plain string replacement, one after another. The braces keep
     * {HEIGHT} from matching inside {HEIGHT_RATIO}, so the order of the replacements does not
     * matter.
     */
    private String prepareFrontPage(String htmlData, int width, int height,
                                           ArrayList<String> texts, boolean mCaptionVisible) {

        htmlData = htmlData.replace(FRONT_HTML_KEY_WIDTH, Integer.toString(width));
        htmlData = htmlData.replace(FRONT_HTML_KEY_HEIGHT, Integer.toString(height));

        // Scale relative to the full page. A Preview at density 2.0 has height 642, giving 642 /
        // 1607, about 0.3995; a Full render gives 1.0000000.
        float HEIGHT_RATIO = height / (float) Dimensions.HEIGHT_FULL;
        // Locale.ENGLISH forces a dot as the decimal separator whatever the device locale is.
        String HEIGHT_RATIO_STRING = String.format(Locale.ENGLISH, "%.7f", HEIGHT_RATIO);
        htmlData = htmlData.replace(FRONT_HTML_KEY_HEIGHT_RATIO, HEIGHT_RATIO_STRING);
        htmlData = htmlData.replace(FRONT_HTML_KEY_CAPTION_VISIBILITY,
                mCaptionVisible ? "visible" : "hidden");
        // Only the first text is used. An empty list leaves {TEXT_ONE} in the page, and a null
        // first entry is replaced with an empty string.
        if (texts.size() > 0) {
            htmlData = htmlData.replace(FRONT_HTML_KEY_TEXT_ONE, texts.get(0) == null ? "" :
                    texts.get(0));
        }
        return htmlData;
    }

    private static String readStringFromStream (InputStream is) {
        String result = "";
        Scanner scanner = new Scanner(is);
        try {
            // The "\A" delimiter makes the whole remaining input a single token. An empty stream
            // gives "" without calling next().
            result = scanner.hasNext() ? scanner.useDelimiter("\\A").next() : "";
        } catch (NoSuchElementException e) {/*NOP*/
        } finally {
            // Closing the Scanner also closes the asset stream it wraps.
            scanner.close();
        }
        return result;

    }

    /**
     * Produces the front page as it would be rendered at the given size, with "TEXT1" as the first
     * text and the caption visible. Returns "" if front.html cannot be read, and does not take the
     * manager's monitor.
     */
    public String getTemplateHtmlData (Template template,
                                       final Size size) {
        if (template == null) {
            throw new IllegalArgumentException("Null argument supplied to renderFrontPage");
        }
        String htmlPath = template.getFolder() + "/" + FRONT_HTML_FILENAME;
        String htmlData;
        try {
            htmlData = readStringFromStream(mAssets.open(htmlPath));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        ArrayList<String> mTexts = new ArrayList<>();
        mTexts.add("TEXT1");
        int width = getWidth(size);
        int height = getHeight(size);

        htmlData = prepareFrontPage(htmlData, width, height, mTexts, true);
        return htmlData;
    }

    public static String getCurrentTemplatesCampaignName() {
        return CURRENT_TEMPLATES_CAMPAIGN_NAME;
    }
}
