/*
 * Tracks, per user id, how many cards were sent, whether a rating prompt was shown and whether the
 * user rated. It keeps these in a static list mirrored to a JSON array file in the app's files
 * directory. The private constructor, reached once through getInstance, loads the file; each
 * update rewrites the whole file, while shouldPrompt and getNumberOfPurchases only read the list.
 * The public methods are static and read the list directly, so until getInstance has run they see
 * no stored entries.
 */
package com.jalmevel.android.utils;

import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonWriter;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.PromptUserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class PromptFileManager {
    private static String TAG = "PromptFileManager";
    /**
     * Name of the file under getFilesDir used by both write and read; its content is the JSON
     * array, whatever the extension says.
     */
    private static final String TEXT_FILE = "cards_sent_per_user.txt";
    /**
     * Keys of each user object; write and read must use the same four names for values to survive
     * a restart.
     */
    private static final String TAG_USER_ID = "user_id";
    private static final String TAG_CARD_SENT = "cards_sent";
    private static final String TAG_PROMPT_SHOWN = "prompt_shown";
    private static final String TAG_APP_RATED = "app_rated";
    /**
     * Shared by every method; lookups stop at the first entry whose id matches.
     */
    private static List<PromptUserInfo> mList;
    private static PromptFileManager mInstance = null;

    /**
     * read() replaces the list created here with one filled from the file.
     */
    private PromptFileManager() {
        mList = new ArrayList<>();
        read();
    }

    public static synchronized PromptFileManager getInstance() {
        if (mInstance == null) {
            TNLog.e(TAG, "New instance");
            mInstance = new PromptFileManager();
        }
        return mInstance;
    }

    /**
     * Lets the two shorter update overloads carry the stored rated flag forward instead of
     * resetting it; an unknown id gives false.
     */
    private static boolean didUserRate(String userId) {
        boolean result = false;
        if (mList != null) {
            for (PromptUserInfo item : mList) {
                if (userId.equals(item.userId)) {
                    result = item.didRate;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Adds cardSent to the user's total and clears promptShown; a total of 1 plus 1 becomes 2 with
     * the prompt not shown, which shouldPrompt then accepts.
     */
    public static void update(String userId, int cardSent) {
        if (!TextUtils.isEmpty(userId)) {
            update(userId, cardSent, false, didUserRate(userId));
        }
    }

    /**
     * Adds 0 to the count and sets only promptShown, keeping the rated flag.
     */
    public static void update(String userId, boolean promptShown) {
        if (!TextUtils.isEmpty(userId)) {
            update(userId, 0, promptShown, didUserRate(userId));
        }
    }

    /**
     * Null or empty ids are ignored and nothing is written. cardSent is added to the stored total,
     * while promptShown and didRate overwrite the stored values on every entry with this id. An id
     * not yet stored gets a new entry holding these values as given. The file is rewritten after
     * each change.
     */
    public static void update(final String userId, final int cardSent, final boolean promptShown, final boolean didRate) {
        if (!TextUtils.isEmpty(userId)) {
            TNLog.e(TAG, "Update(" + userId + ", " + cardSent + ", prompt : " + ((promptShown) ? "true, rate : " : "false, rate : ") + ((didRate) ? "true)" : "false)"));

            if (mList == null) {
                mList = new ArrayList<>();
            }

            boolean alreadyIn = false;
            for (PromptUserInfo item : mList) {
                if (userId.equals(item.userId)) {
                    alreadyIn = true;
                    item.cardSent = item.cardSent + cardSent;
                    item.promptShown = promptShown;
                    item.didRate = didRate;
                }
            }

            if (!alreadyIn) {
                mList.add(new PromptUserInfo(userId, cardSent, promptShown, didRate));
            }
            write();
        }
    }

    /**
     * Sets the rated flag and clears promptShown without changing the count; shouldPrompt returns
     * false for this user while the flag stays set.
     */
    public static void userDidRate(final String userId) {
        update(userId, 0, false, true);
    }

    /**
     * True only for a stored user who has not rated, whose promptShown is false and whose total is
     * exactly 2 or 5; totals of 4 or 6 give false, as do unknown ids.
     */
    public static boolean shouldPrompt(String userId) {
        boolean result = false;
        if (!TextUtils.isEmpty(userId) && mList != null) {
            for (PromptUserInfo item : mList) {
                if (userId.equals(item.userId)) {
                    if ((!item.didRate) && ((item.cardSent == 2) || (item.cardSent == 5)) && (!item.promptShown))
                        result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns the stored card total as the purchase count; 0 for empty or unknown ids.
     */
    public static int getNumberOfPurchases(String userId) {
        int result = 0;
        if (!TextUtils.isEmpty(userId) && mList != null) {
            for (PromptUserInfo item : mList) {
                if (userId.equals(item.userId)) {
                    result = item.cardSent;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Replaces the whole file with the current list. Errors are printed and not rethrown, so
     * callers are never told that the file was not saved.
     */
    private static void write() {
        OutputStreamWriter writer = null;
        JsonWriter jsonWriter = null;
        FileOutputStream outputStream = null;

        try {
            File file = new File(ApplicationController.getAppContext().getFilesDir().getAbsolutePath(), TEXT_FILE);
            outputStream = new FileOutputStream(file);
            writer = new OutputStreamWriter(outputStream, "UTF-8");
            jsonWriter = new JsonWriter(writer);
            jsonWriter.setIndent("  ");
            writeList(jsonWriter);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the wrappers before the stream they wrap, so the JSON writer flushes its
            // buffered text first.
            try {
                if (jsonWriter != null) {
                    jsonWriter.close();
                }
                if (writer != null) {
                    writer.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Logs every entry, then writes one JSON object per entry, in list order, inside a single
     * array.
     */
    private static void writeList(JsonWriter writer) throws IOException {
        if (writer != null) {
            TNLog.e(TAG, "Writing list --BEGIN--");
            if (mList != null) {
                for (PromptUserInfo item : mList) {
                    TNLog.e(TAG, "Write(" + item.userId + ", " + item.cardSent + ", prompt : " + ((item.promptShown) ? "true, rate : " : "false, rate : ") + ((item.didRate) ? "true)" : "false)"));
                }
            }
            TNLog.e(TAG, "Writing list --END--");
            writer.beginArray();
            int count = mList.size();
            for (int i = 0; i < count; i++) {
                writeUserInfo(writer, i);
            }
            writer.endArray();
        }
    }

    /**
     * num indexes the shared list, so the list must not change while writeList loops over it.
     */
    private static void writeUserInfo(JsonWriter writer, int num) throws IOException {
        writer.beginObject();
        writer.name(TAG_USER_ID).value(mList.get(num).userId);
        writer.name(TAG_CARD_SENT).value(mList.get(num).cardSent);
        writer.name(TAG_PROMPT_SHOWN).value(mList.get(num).promptShown);
        writer.name(TAG_APP_RATED).value(mList.get(num).didRate);
        writer.endObject();
    }

    /**
     * Starts from an empty list, so a missing or unreadable file leaves no stored users; if
     * parsing fails partway, the users read before the failure stay in the list.
     */
    private static void read() {
        mList = new ArrayList<>();

        JsonReader reader = null;
        InputStreamReader inputStreamReader = null;
        FileInputStream inputStream = null;

        try {
            File textFile = new File(ApplicationController.getAppContext().getFilesDir().getAbsolutePath(), TEXT_FILE);
            inputStream = new FileInputStream(textFile);
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            reader = new JsonReader(inputStreamReader);
            readList(reader);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        // Logs the loaded entries once the streams are closed, whether or not the read succeeded.
        TNLog.e(TAG, "Read list --BEGIN--");
        if (mList != null) {
            for (PromptUserInfo item : mList) {
                TNLog.e(TAG, "Read(" + item.userId + ", " + item.cardSent + ", prompt : " + ((item.promptShown) ? "true, rate : " : "false, rate : ") + ((item.didRate) ? "true)" : "false)"));
            }
        }
        TNLog.e(TAG, "Read list --END--");
    }

    /**
     * Appends each object in the top-level array to the shared list in file order.
     */
    private static void readList(JsonReader reader) throws IOException {
        if (reader != null) {
            reader.beginArray();
            while (reader.hasNext()) {
                mList.add(readUserInfo(reader));
            }
            reader.endArray();
        }
    }

    /**
     * Keys may appear in any order; a field missing from an object keeps whatever the no-argument
     * constructor sets.
     */
    private static PromptUserInfo readUserInfo(JsonReader reader) throws IOException {
        PromptUserInfo result = new PromptUserInfo();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case TAG_USER_ID:
                    result.userId = reader.nextString();
                    break;
                case TAG_CARD_SENT:
                    result.cardSent = reader.nextInt();
                    break;
                case TAG_PROMPT_SHOWN:
                    result.promptShown = reader.nextBoolean();
                    break;
                case TAG_APP_RATED:
                    result.didRate = reader.nextBoolean();
                    break;
            }
        }
        reader.endObject();
        return result;
    }
}
