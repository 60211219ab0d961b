/*
 * Shows the result of an order, either as an AlertDialog or as an embedded screen with an options
 * menu. When no title resource is passed, it lists every address on the card with a "stay in
 * touch" reminder checkbox. Otherwise it shows a title and subtitle message. Arguments come from
 * one of two newInstance factories, are read in onCreate from saved state or arguments, and are
 * written back in onSaveInstanceState under the same keys. Checkbox changes alter each address's
 * stay-in-touch weeks in memory and collect the address in a set, which onStop persists on a task
 * thread. Done, cancel and view-order actions go to an OrderConfirmationListener looked up at
 * attach time.
 */
package com.jalmevel.android.ui.fragments.cards;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.ui.TNBookManager;
import com.jalmevel.android.ui.fragments.ActionBarButton;
import com.jalmevel.android.ui.fragments.BaseDialogFragment;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.utils.BitmapLruCache;
import com.jalmevel.android.utils.RunOn;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.app.AlertDialog;
import org.holoeverywhere.app.Dialog;
import org.holoeverywhere.widget.Button;
import org.holoeverywhere.widget.CheckBox;
import org.holoeverywhere.widget.ListView;
import org.holoeverywhere.widget.TextView;

@AnalyticsTrackerInfo(screenName = "order_confirmation")
public class OrderConfirmationFragment extends BaseDialogFragment {
    /**
     * Milliseconds in one day (86,400,000), the divisor calculateDaysAgo uses to turn a time
     * difference into whole days.
     */
    private static final long MILLIS_IN_DAY = 1000L * 60L * 60L * 24L;
    /**
     * Each key is prefixed with the class's simple name, and the same keys serve both the
     * arguments bundle and the saved-state bundle.
     */
    private static final String ARG_CARD = OrderConfirmationFragment.class.getSimpleName() + ".ARG_CARD";
    private static final String ARG_TITLE = OrderConfirmationFragment.class.getSimpleName() + ".ARG_TITLE";
    private static final String ARG_SUBTITLE = OrderConfirmationFragment.class.getSimpleName() + ".ARG_SUBTITLE";
    private static final String ARG_ACTIONBAR_TITLE = OrderConfirmationFragment.class.getSimpleName() + ".ARG_ACTIONBAR_TITLE";
    private static final String ARG_ICON = OrderConfirmationFragment.class.getSimpleName() + ".ARG_ICON";
    private TNCard mCard;
    /**
     * String resource id. Zero selects list mode in onViewCreated, and any other value selects
     * message mode.
     */
    private int mTitle;
    private int mSubtitle;
    private int mActionbarTitle;
    private int mIcon;

    /**
     * May be null, so every callback into it is guarded.
     */
    private OrderConfirmationListener mListener;
    private View mListViewContainer;
    private ListView mListView;
    private Button mViewOrder;
    private TextView mTitleText;
    private TextView mSubtitleText;

    /**
     * Done comes from the positive dialog button, the top action bar button or cancelling the
     * dialog. Cancel comes only from the negative button, and view-order only from the embedded
     * button.
     */
    public interface OrderConfirmationListener {
        public void onOrderConfirmationDone();

        public void onOrderConfirmationCancel();

        public void onOrderConfirmationViewOrder();
    }

    /**
     * Supplies one row per address on the card and an empty list when the card is null. Every row
     * shows the same preview bitmap.
     */
    class OrdersAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private TNCard card;
        private Bitmap previewImage;
        OrdersAdapter(LayoutInflater inflater, TNCard card, Bitmap preview) {
            this.inflater = inflater;
            this.card = card;
            this.previewImage = preview;
        }

        @Override
        public int getCount() {
            return this.card != null ? this.card.getAddressesCount() : 0;
        }

        @Override
        public Object getItem(int position) {
            return this.card != null ? this.card.getAddresses().get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder holder = null;
            if (view == null) {
                view = this.inflater.inflate(R.layout.listitem_order, parent, false);

                holder = new ViewHolder();
                holder.title = (TextView) view.findViewById(R.id.ListItem_Order_Title);
                holder.subtitle = (TextView) view.findViewById(R.id.ListItem_Order_Subtitle);
                holder.checkbox = (CheckBox) view.findViewById(R.id.ListItem_Order_CheckBox);
                holder.reminder = (TextView) view.findViewById(R.id.ListItem_Order_CheckBox_Text);
                holder.image = (ImageView) view.findViewById(R.id.ListItem_Order_Image);

                view.setTag(holder);
            }

            if (holder == null) {
                holder = (ViewHolder) view.getTag();
            }

            final Resources res = view.getContext().getResources();
            // Reads this.card without a null check; this holds because a null card makes getCount
            // return 0, so no row is requested.
            final TNAddress address = (TNAddress) this.card.getAddresses().get(position);
            holder.title.setText(String.format("%s %s", address.getFirstName(), address.getLastName()));
            int lastSentTS = address.getLastCardSentTimestamp();
            // Days since the last card are computed for every row, even when the subtitle stays
            // hidden, because the reminder text and weeks depend on them.
            int daysAgo = calculateDaysAgo(address.getLastCardSent());
            String lastSent = res.getString(R.string.OrderConfirmation_Text_LastCardSent, daysAgo);
            // A zero timestamp hides the "last sent" line.
            holder.subtitle.setVisibility(lastSentTS != 0 ? View.VISIBLE : View.GONE);
            holder.subtitle.setText(lastSent);
            holder.image.setImageBitmap(this.previewImage);

            // The old listener is removed first. Otherwise, in a recycled row, setChecked(false)
            // would fire the previous row's listener, set that address's stay-in-touch to 0 and
            // queue it for saving.
            holder.checkbox.setOnCheckedChangeListener(null);
            holder.checkbox.setChecked(false);
            holder.checkbox.setTag(position);
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onOrderConfirmationToggleReminder(isChecked, address);
                }
            });

            // The box starts checked only when the stored stay-in-touch matches the weeks derived
            // now; for example, 20 days ago gives 4, so a stored 4 shows checked. The listener is
            // already attached, so this setChecked(true) also runs the toggle, which writes the
            // same value and adds the address to the save set.
            int reminderWeeks = getReminderInWeeks(daysAgo);
            if (address.getStayInTouch() == reminderWeeks) {
                holder.checkbox.setChecked(true);
            }

            // Uses the same day thresholds as the weeks value, so the label matches what a check
            // stores.
            String reminderText = res.getString(getReminderString(daysAgo));
            holder.reminder.setText(res.getString(R.string.OrderConfirmation_Text_Reminder, reminderText));

            return view;
        }

        private class ViewHolder {
            TextView title;
            TextView subtitle;
            CheckBox checkbox;
            TextView reminder;
            ImageView image;
        }
    }

    /**
     * The top action bar button finishes the screen the same way the positive dialog button does.
     */
    private ActionBarButton mActionbarHelper = new ActionBarButton(this) {
        @Override
        public void onTopActionBarButtonClicked() {
            onDone();
        }
    };
    /**
     * Addresses whose reminder was toggled while the screen was shown; they are saved in onStop.
     */
    private Set<TNAddress> mReminderAddresses = new HashSet<TNAddress>();

    /**
     * List mode: no ARG_TITLE is stored, so mTitle reads 0, and no ARG_ICON is stored, so the
     * default icon applies.
     */
    public static OrderConfirmationFragment newInstance(TNCard card) {
        OrderConfirmationFragment fragment = new OrderConfirmationFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_ACTIONBAR_TITLE, R.string.OrderConfirmation_Title);
        args.putSerializable(OrderConfirmationFragment.ARG_CARD, card);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Message mode with no card. The screen title, message title, subtitle and icon are all
     * resource ids.
     */
    public static OrderConfirmationFragment newInstance(int screenTitle, int errorTitle, int errorSubtitle, int iconRes) {
        OrderConfirmationFragment fragment = new OrderConfirmationFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_ACTIONBAR_TITLE, screenTitle);
        args.putInt(ARG_TITLE, errorTitle);
        args.putInt(ARG_SUBTITLE, errorSubtitle);
        args.putInt(ARG_ICON, iconRes);

        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OrderConfirmationListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Replaces any listener set earlier through setListener with the one found for this
        // fragment.
        setListener(BaseFragment.getListener(OrderConfirmationListener.class, this));

        // If we are in a dialog there is no options menu
        setHasOptionsMenu(!getShowsDialog());

        getAnalyticsTrackerHelper().pop();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only used when the fragment is shown as a dialog. The title and icon come from fields
        // that onCreate fills before this method runs.
        AlertDialog dlg = new AlertDialog.Builder(getSupportActivity())
                .setNegativeButton(R.string.OrderConfirmation_Title_YourCards, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onCancel();
                    }
                })
                .setPositiveButton(R.string.OrderConfirmation_Button_NewCard, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDone();
                    }
                })
                .setTitle(this.mActionbarTitle)
                .setIcon(this.mIcon)
                .create();
        return dlg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over arguments, so values survive recreation. On a first
        // creation, arguments are required.
        Bundle bundle = savedInstanceState != null
                ? savedInstanceState
                : getArgumentsOrThrow();

        mCard = (TNCard) bundle.getSerializable(OrderConfirmationFragment.ARG_CARD);
        mTitle = bundle.getInt(OrderConfirmationFragment.ARG_TITLE);
        mSubtitle = bundle.getInt(OrderConfirmationFragment.ARG_SUBTITLE);
        mActionbarTitle = bundle.getInt(OrderConfirmationFragment.ARG_ACTIONBAR_TITLE);
        // The default icon applies only when the key is missing. After a save it is always
        // present, because onSaveInstanceState always writes it.
        mIcon = bundle.getInt(OrderConfirmationFragment.ARG_ICON, R.drawable.ic_creditslider_5);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Mirrors every field onCreate reads, under the same keys.
        outState.putSerializable(OrderConfirmationFragment.ARG_CARD, this.mCard);
        outState.putInt(OrderConfirmationFragment.ARG_TITLE, this.mTitle);
        outState.putInt(OrderConfirmationFragment.ARG_SUBTITLE, this.mSubtitle);
        outState.putInt(OrderConfirmationFragment.ARG_ACTIONBAR_TITLE, this.mActionbarTitle);
        outState.putInt(OrderConfirmationFragment.ARG_ICON, this.mIcon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_confirmation, container, false);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // In dialog mode, the inflated layout becomes the content of the AlertDialog built in
        // onCreateDialog.
        if (this.getShowsDialog()) {
            AlertDialog dialog = (AlertDialog) getDialog();
            dialog.setView(view);
        }

        this.mListViewContainer = view.findViewById(R.id.Fragment_OrderConfirmation_ListView_Container);
        this.mListView = (ListView) view.findViewById(R.id.Fragment_OrderConfirmation_ListView);
        this.mViewOrder = (Button) view.findViewById(R.id.Fragment_OrderConfirmation_ViewOrder);
        this.mTitleText = (TextView) view.findViewById(R.id.Fragment_OrderConfrimation_ErrorMessage);
        this.mSubtitleText = (TextView) view.findViewById(R.id.Fragment_OrderConfrimation_ErrorDescription);

        // A zero title shows the address list and hides both message views. Otherwise the list is
        // hidden and the messages are shown.
        if (this.mTitle == 0) {
            if (this.mListViewContainer != null) {
                this.mListViewContainer.setVisibility(View.VISIBLE);
            }
            if (this.mListView != null) {

                // The preview is fetched once and shared by every row.
                final OrdersAdapter adapter = new OrdersAdapter(LayoutInflater.from(getLayoutInflater()), mCard, getCardPreview());
                this.mListView.setAdapter(adapter);
            }
            if (this.mTitleText != null) {
                this.mTitleText.setVisibility(View.GONE);
            }
            if (this.mSubtitleText != null) {
                this.mSubtitleText.setVisibility(View.GONE);
            }
        } else {
            if (this.mListViewContainer != null) {
                this.mListViewContainer.setVisibility(View.GONE);
            }
            if (this.mTitleText != null) {
                this.mTitleText.setText(this.mTitle);
                this.mTitleText.setVisibility(View.VISIBLE);
            }
            if (this.mSubtitleText != null) {
                this.mSubtitleText.setText(this.mSubtitle);
                this.mSubtitleText.setVisibility(View.VISIBLE);
            }
        }

        if (this.mViewOrder != null) {
            // The view-order button appears only when the fragment is embedded, since the dialog
            // has its own buttons.
            this.mViewOrder.setVisibility(!this.getShowsDialog()
                    ? View.VISIBLE
                    : View.GONE);
            this.mViewOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onOrderConfirmationViewOrder();
                    }
                }
            });
        }
    }

    /**
     * Called from onPrepareOptionsMenu, so it runs only when the options menu is enabled, which
     * means outside dialog mode.
     */
    private void setupActionbar() {
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);
            actionbar.setLogo(R.drawable.ic_launcher);
            actionbar.setTitle(this.mActionbarTitle);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.order_confirmation, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        setupActionbar();

        // Binds the helper's top button to the done menu item before it prepares the menu.
        this.mActionbarHelper.setHasTopButton(true);
        this.mActionbarHelper.setTopMenuItemId(R.id.menuOrderConfirmationDone);
        this.mActionbarHelper.onPrepareOptionsMenu(getSupportActionBar(), LayoutInflater.from(getLayoutInflater()), menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The helper handles its own item first, and unhandled items fall through to the
        // superclass.
        if (!this.mActionbarHelper.onOptionsItemSelected(item)) {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private Bitmap getCardPreview() {
        // Looks up the card's preview bitmap in the cache by its preview name. The card must be
        // non-null here.
        return BitmapLruCache.retrieve(getActivity(), this.mCard.getPreviewName());
    }

    /**
     * Recomputes the interval from the last-sent date: checked stores that many weeks, and
     * unchecked stores 0. For example, 50 days ago gives 8 weeks. The change stays in memory until
     * onStop saves it.
     */
    public void onOrderConfirmationToggleReminder(boolean isChecked, TNAddress tnAddress) {
        int daysAgo = calculateDaysAgo(tnAddress.getLastCardSent());
        int reminderInWeeks = getReminderInWeeks(daysAgo);

        tnAddress.setStayInTouch(isChecked
                ? reminderInWeeks
                : 0);

        this.mReminderAddresses.add(tnAddress);
    }

    private void saveReminders() {
        final Context ctx = getActivity().getApplicationContext();
        // Copies the set so that the background loop does not iterate a set the UI thread may
        // still change. The application context keeps the task from holding the activity.
        final Set<TNAddress> addresses = new HashSet<TNAddress>(mReminderAddresses);
        // The set is not cleared after saving, so each later onStop persists every address toggled
        // so far again.
        RunOn.taskThread(new Runnable() {
            @Override
            public void run() {
                TNBookManager manager = new TNBookManager(ctx);
                for (TNAddress address : addresses) {
                    manager.persistAddress(address);
                }
            }
        });
    }

    @Override
    public void onStart() {
        getAnalyticsTrackerHelper().pop();
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saving on stop covers both dismissal and leaving the screen.
        saveReminders();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling the dialog, for example with back, is reported as done rather than cancel.
        onDone();
    }

    private void onDone() {
        if (this.mListener != null) {
            this.mListener.onOrderConfirmationDone();
        }
    }

    private void onCancel() {
        if (this.mListener != null) {
            this.mListener.onOrderConfirmationCancel();
        }
    }

    /**
     * Maps days to a label: under 14 gives two weeks, 14 to 44 one month, 45 to 74 two months, and
     * 75 or more three months. The ranges cover every int, so the initial value is always
     * overwritten. Keep these thresholds in step with getReminderInWeeks.
     */
    private static int getReminderString(int daysAgo) {
        int reminderRes = R.string.Reminder_Setting_1month;
        if (daysAgo < 14) {
            reminderRes = R.string.Reminder_Setting_2week;
        } else if (daysAgo >= 14 && daysAgo < 45) {
            reminderRes = R.string.Reminder_Setting_1month;
        } else if (daysAgo >= 45 && daysAgo < 75) {
            reminderRes = R.string.Reminder_Setting_2month;
        } else if (daysAgo >= 75) {
            reminderRes = R.string.Reminder_Setting_3month;
        }
        return reminderRes;
    }

    /**
     * Same thresholds as getReminderString, giving 2, 4, 8 or 12 weeks. A negative day count, from
     * a date in the future, falls into the 2-week case.
     */
    private static int getReminderInWeeks(int daysAgo) {
        int weeks = 4;
        if (daysAgo < 14) {
            weeks = 2;
        } else if (daysAgo >= 14 && daysAgo < 45) {
            weeks = 4;
        } else if (daysAgo >= 45 && daysAgo < 75) {
            weeks = 8;
        } else if (daysAgo >= 75) {
            weeks = 12;
        }
        return weeks;
    }

    /**
     * Counts whole elapsed days from the current moment by truncating the division, so 36 hours
     * gives 1. A date 12 hours ahead gives 0 because truncation is toward zero.
     */
    private static int calculateDaysAgo(Calendar date) {
        Calendar today = Calendar.getInstance();
        return (int) ((today.getTimeInMillis() - date.getTimeInMillis()) / MILLIS_IN_DAY);
    }
}
