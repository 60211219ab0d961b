/*
 * Draws one row of a checkable list: it inflates the address row layout into itself and binds a
 * TNCheckBoxListItem to it through setCheckBoxListItem. The checked state lives in mChecked and is
 * copied to the embedded checkbox on every setChecked. The avatar comes from the item's bitmap.
 * Failing that it comes from BitmapLruCache, keyed by the URI's digest, and failing that from a
 * network download. The downloaded image is cached and shown only if the row's tag still names
 * that URI. The other setters style the text, checkbox, edit button and badge after binding.
 */
package com.jalmevel.android.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.util.LruCache;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.utils.BitmapLruCache;
import com.jalmevel.android.utils.DiskLruCache;

import org.holoeverywhere.widget.CheckBox;
import org.holoeverywhere.widget.FrameLayout;

public class TNCheckBoxListView<T> extends FrameLayout  implements Checkable {
    private TextView textView;
    private TextView line2;
    private View editButtonContainer;
    private ImageView icon;
    private ImageView avatar = null;
    /**
     * Set to the same view as icon in the constructor; getBadgeMiniView returns it.
     */
    private ImageView badgeMini = null;
    private ImageView editButton;
    private CheckBox checkBox;
    private boolean mChecked = false;
    private Context mContext;

    public TNCheckBoxListView(Context context ) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.list_item_address, this, true);
        checkBox = (CheckBox) findViewById(R.id.ListItem_Address_Checkbox);
        editButton = (ImageView) findViewById(R.id.ListItem_Address_Button_Image);
        editButtonContainer = findViewById(R.id.ListItem_Address_Button_Container);
        icon = (ImageView) findViewById(R.id.ListItem_Address_UserImage_Badge);
        badgeMini = icon;
        avatar = (ImageView) findViewById(R.id.ListItem_Address_UserImage_Image);
        textView = (TextView) findViewById(R.id.ListItem_Address_Line1);
        line2 = (TextView)findViewById(R.id.ListItem_Address_Line2);
        // Merges the children's drawable states into this frame, so the background drawable can
        // reflect a pressed or focused child.
        setAddStatesFromChildren(true);
        setBackgroundResource(R.drawable.list_item_address_background);
        mContext = context;
    }

    public void setCheckBoxListItem(TNCheckBoxListItem<T> listItem, boolean showContactIcon, boolean showEditIcon, boolean showCheckBox, boolean showDate, boolean oneLineText) {
        // Hidden parts use GONE and take no space. Each bind overwrites any visibility set earlier
        // by setEditButton or setBadgeMiniVisibility.
        checkBox.setVisibility(showCheckBox? View.VISIBLE : View.GONE);
        editButtonContainer.setVisibility(showEditIcon? View.VISIBLE : View.GONE);
        if(showContactIcon)
            icon.setVisibility(View.VISIBLE);
        else
            icon.setVisibility(View.GONE);

        Bitmap image = listItem.getImage();
        // A bitmap on the item wins, and the null tag stops any pending download for this row from
        // replacing it.
        if (image != null) {
            avatar.setImageBitmap(image);
            avatar.setTag(null);
        } else {
            Uri imageUri = listItem.getImageUri();
            if (imageUri != null) {
                String requestTag = (String) avatar.getTag();
                String url = imageUri.toString();
                // the tag remembers which url this row currently shows
                avatar.setTag(url);

                // The URL's digest is the cache file name, both here and when a finished download
                // is stored.
                String filename = DiskLruCache.getSHA1Digest(url);
                Bitmap bitmap = BitmapLruCache.retrieve(mContext, filename);
                if (bitmap != null) {
                    avatar.setImageBitmap(bitmap);
                } else {
                    // The placeholder shows until the download, if any, arrives.
                    avatar.setImageResource(R.drawable.ic_avatar);
                    downloadAvatar(url);
                }
            } else {
                avatar.setImageResource(R.drawable.ic_avatar);
                // With no image at all the tag is cleared so no pending download draws over the
                // placeholder.
                avatar.setTag(null);
            }
        }

        if (oneLineText) {
            // For example, "Ann" with a second line "London" shows "Ann,", and with an empty
            // second line it shows "Ann".
            textView.setText(listItem.getText() + (TextUtils.isEmpty(listItem.getText2())?"":","));
        } else {
            textView.setText(listItem.getText());
        }

        if(TextUtils.isEmpty(listItem.getText2()) && TextUtils.isEmpty(listItem.getText3())) {
            line2.setVisibility(View.GONE);
        } else {
            String text = null;
            // A checked item with a third line shows that line parsed as HTML; otherwise the
            // second line is shown as plain text. For example, a checked item with text2 "a" and
            // text3 "" shows "a".
            if (listItem.getChecked() && !TextUtils.isEmpty(listItem.getText3())) {
                text = listItem.getText3();
                line2.setText(Html.fromHtml(text));
            } else {
                text = listItem.getText2();
                line2.setText(text);
            }
            // Hides the line when the chosen text is empty, for example an unchecked item that has
            // only a third line.
            line2.setVisibility(TextUtils.isEmpty(text)?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Each call builds a 16-entry in-memory cache and uses the app's one request queue. Lasting reuse
     * comes only from BitmapLruCache.
     */
    private void downloadAvatar(final String facebookUri) {
        final LruCache<String, Bitmap> mLruCache = new LruCache<String, Bitmap>(16);
        ImageLoader.ImageCache mCache = new ImageLoader.ImageCache() {

            @Override
            public Bitmap getBitmap(String url) {
                return mLruCache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                mLruCache.put(url, bitmap);
            }
        };

        ImageLoader mImageLoader = new ImageLoader(ApplicationController.getInstance().getRequestQueue(), mCache);
        mImageLoader.get(facebookUri, new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                // Volley also calls this with no bitmap while the request is pending; that call
                // does nothing.
                if (response.getBitmap() != null && avatar != null) {
                    String requestTag = (String) avatar.getTag();

                    // The bitmap is stored under the URL's digest whenever the row still has some
                    // URL tag, even a different one, so a later bind finds it in the cache.
                    if (!TextUtils.isEmpty(requestTag) && !TextUtils.isEmpty(facebookUri)) {
                        String filename = DiskLruCache.getSHA1Digest(facebookUri);
                        BitmapLruCache.store(mContext, filename, response.getBitmap());

                        // only show it if the view was not recycled for another url meanwhile
                        if(requestTag.equalsIgnoreCase(facebookUri))
                            avatar.setImageBitmap(response.getBitmap());
                    }
                }
            }

            // Errors are ignored and the row keeps the placeholder.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    public void setText(String text)
    {
        textView.setText(text);
    }

    public void setCheckBoxOnClickListener(OnClickListener listener)
    {
    }

    public void setTextColor(int colorId) {
        // colorId is a color resource id, not a color value.
        textView.setTextColor(getResources().getColor(colorId));
        line2.setTextColor(getResources().getColor(colorId));
    }

    public void setTextColor(String colorString) {
        // Accepts strings such as "#RRGGBB"; Color.parseColor throws IllegalArgumentException for
        // strings it cannot read.
        textView.setTextColor(Color.parseColor(colorString));
        line2.setTextColor(Color.parseColor(colorString));
    }

    public void setCheckboxResource(int resourceId)
    {
        checkBox.setButtonDrawable(resourceId);
    }

    public void setTextSize(float sizeSP)
    {
        // TextView.setTextSize(float) takes scaled pixels.
        textView.setTextSize(sizeSP);
        line2.setTextSize(sizeSP);
    }
    public void setEditButton(OnClickListener clickListener){
        setEditButton(R.drawable.ic_edit, clickListener);
    }
    public void setEditButton(int iconRes,OnClickListener clickListener){
        // Does nothing if the layout lacks either view. A null listener hides the button rather
        // than clearing its listener.
        if(editButtonContainer != null && editButton != null){
            if(clickListener != null){
                setEditButtonResource(iconRes);
                editButtonContainer.setOnClickListener(clickListener);
                editButtonContainer.setVisibility(VISIBLE);
            } else {
                editButtonContainer.setVisibility(GONE);
            }
        }
    }
    public void setEditButtonResource(int iconRes){
        // Zero keeps the current icon.
        if(editButton != null && iconRes != 0)
            editButton.setImageResource(iconRes);
    }
    public void setBadgeMiniResId(int badgeResId) {
        if(icon != null){
            // Zero clears the badge image.
            if (badgeResId != 0) {
                icon.setImageResource(badgeResId);
            } else {
                icon.setImageBitmap(null);
            }
        }
    }

    public void setBadgeMiniVisibility(boolean visible) {
        if (icon != null) {
            // INVISIBLE keeps the badge's space, unlike the GONE used when binding.
            icon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setAvatarClickListener(OnClickListener onClickListener) {
        if (avatar != null) {
            avatar.setOnClickListener(onClickListener);
        }
    }

    public View getBadgeMiniView() {
        return badgeMini;
    }
    
    @Override
    public boolean isChecked() {
        return  mChecked;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void setChecked(boolean checked) {
        // Keeps the checkbox and mChecked in step; isChecked and toggle read mChecked only.
        checkBox.setChecked(checked);
        mChecked = checked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
