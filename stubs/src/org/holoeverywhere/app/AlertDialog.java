// Stand-in for HoloEverywhere's AlertDialog (org.holoeverywhere, no served artifact): the platform
// alert dialog under HoloEverywhere's type, with a Builder that makes this type.
package org.holoeverywhere.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Builder collects a title, message, icon, up to three buttons (slots 0, 1 and 2 become positive,
 * negative and neutral), a list or a custom view, and listeners; create() applies them to a new
 * dialog. A list takes the place of any custom view, and a tapped list item first calls the items
 * listener and then dismisses the dialog.
 */
public class AlertDialog extends Dialog {
    public AlertDialog(Context context) {
        super(context);
    }

    public AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public AlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private final Context mContext;
        private final int mTheme;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private Drawable mIcon;
        private int mIconId;
        private View mView;
        private final CharSequence[] mButtonTexts = new CharSequence[3];
        private final DialogInterface.OnClickListener[] mButtonListeners = new DialogInterface.OnClickListener[3];
        private ListAdapter mAdapter;
        private DialogInterface.OnClickListener mItemsListener;
        private boolean mCancelable = true;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private DialogInterface.OnDismissListener mOnDismissListener;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            mContext = context;
            mTheme = theme;
        }

        public Context getContext() {
            return mContext;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(mContext.getText(titleId));
        }

        public Builder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(mContext.getText(messageId));
        }

        public Builder setIcon(Drawable icon) {
            mIcon = icon;
            return this;
        }

        public Builder setIcon(int iconId) {
            mIconId = iconId;
            return this;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        private Builder setButton(int index, CharSequence text, DialogInterface.OnClickListener listener) {
            mButtonTexts[index] = text;
            mButtonListeners[index] = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setButton(0, text, listener);
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(mContext.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setButton(1, text, listener);
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(mContext.getText(textId), listener);
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setButton(2, text, listener);
        }

        public Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            return setNeutralButton(mContext.getText(textId), listener);
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            return setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, items), listener);
        }

        public Builder setItems(int itemsId, DialogInterface.OnClickListener listener) {
            return setItems(mContext.getResources().getTextArray(itemsId), listener);
        }

        public Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
            mAdapter = adapter;
            mItemsListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            mOnCancelListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public AlertDialog create() {
            final AlertDialog dialog = new AlertDialog(mContext, mTheme);
            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            if (mIcon != null) {
                dialog.setIcon(mIcon);
            } else if (mIconId != 0) {
                dialog.setIcon(mIconId);
            }
            int[] which = {BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL};
            for (int i = 0; i < 3; i++) {
                if (mButtonTexts[i] != null) {
                    dialog.setButton(which[i], mButtonTexts[i], mButtonListeners[i]);
                }
            }
            if (mAdapter != null) {
                ListView list = new ListView(mContext);
                list.setAdapter(mAdapter);
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (mItemsListener != null) {
                            mItemsListener.onClick(dialog, position);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.setView(list);
            } else if (mView != null) {
                dialog.setView(mView);
            }
            // The platform builder also makes a cancelable dialog close on a touch outside it;
            // this stub only sets cancelable and leaves the outside-touch setting as the dialog
            // already has it.
            dialog.setCancelable(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);
            dialog.setOnDismissListener(mOnDismissListener);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
