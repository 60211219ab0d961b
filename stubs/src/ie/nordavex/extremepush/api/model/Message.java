// Stand-in for a class of the push SDK renamed to ie.nordavex.extremepush (no artifact can match a renamed
// package; the tree holds only some of its files): called members only. A push message: its id (a
// number, also the notification's id), its data (e.g. "notifyintent", the activity to open), its action
// buttons, and the URL and deep link it opens.
package ie.nordavex.extremepush.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Message implements Parcelable {
    public String id;
    public Map<String, String> data = new HashMap<>();
    public ArrayList<MessageAction> actions;
    public String url;
    public String deeplink;

    public Message() {
    }

    protected Message(Parcel in) {
        id = in.readString();
        url = in.readString();
        deeplink = in.readString();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            data.put(in.readString(), in.readString());
        }
        if (in.readInt() == 1) {
            actions = in.createTypedArrayList(MessageAction.CREATOR);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(deeplink);
        dest.writeInt(data.size());
        for (Map.Entry<String, String> entry : data.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeInt(actions == null ? 0 : 1);
        if (actions != null) {
            dest.writeTypedList(actions);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
