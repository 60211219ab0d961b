// Stand-in for a class of the push SDK renamed to ie.nordavex.extremepush (no artifact can match a renamed
// package; the tree holds only some of its files): called members only. One action button of a push
// message: its id, whether it dismisses the notification ("1"), the URL and deep link it opens (the
// text "null" when none), its mode ("foreground" opens the app) and an intent as JSON.
package ie.nordavex.extremepush.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageAction implements Parcelable {
    public String id;
    public String dismiss;
    public String url;
    public String mode;
    public String deeplink;
    public JSONObject intent;

    public MessageAction() {
    }

    protected MessageAction(Parcel in) {
        id = in.readString();
        dismiss = in.readString();
        url = in.readString();
        mode = in.readString();
        deeplink = in.readString();
        String intentJson = in.readString();
        if (intentJson != null) {
            try {
                intent = new JSONObject(intentJson);
            } catch (JSONException e) {
                intent = null;
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(dismiss);
        dest.writeString(url);
        dest.writeString(mode);
        dest.writeString(deeplink);
        dest.writeString(intent == null ? null : intent.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MessageAction> CREATOR = new Creator<MessageAction>() {
        @Override
        public MessageAction createFromParcel(Parcel in) {
            return new MessageAction(in);
        }

        @Override
        public MessageAction[] newArray(int size) {
            return new MessageAction[size];
        }
    };
}
