// Stand-in for a class of the push SDK renamed to ie.nordavex.extremepush (no artifact can match a renamed
// package; the tree holds only some of its files): called members only. The SDK's notification
// renderer is not in the tree and no push arrives here: generateNotification keeps the messages it is
// asked to show (shown()) and posts no notification; setCarouselDeeplink hands back the message as it
// is, since the carousel's items live in parts of a message the tree never reads. currentIndexes holds
// each carousel's position by message id.
package ie.nordavex.extremepush.util;

import android.content.Context;
import android.graphics.Bitmap;

import ie.nordavex.extremepush.api.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UrlUtils {
    public static final HashMap<String, Integer> currentIndexes = new HashMap<>();
    private static final List<Message> shown = new ArrayList<>();

    private UrlUtils() {
    }

    public static Message setCarouselDeeplink(Message message) {
        return message;
    }

    public static synchronized void generateNotification(Context context, Message message, Bitmap image, boolean update) {
        shown.add(message);
    }

    public static synchronized List<Message> shown() {
        return new ArrayList<>(shown);
    }
}
