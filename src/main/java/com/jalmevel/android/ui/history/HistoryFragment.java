/*
 * Shows the user's order history in a RecyclerView, with a progress spinner, an empty-state layout
 * and a history-line layout whose visibility follows the adapter's item count. The presenter
 * pushes data and commands through HistoryView: order lists go to setOrders, and bus events open
 * the delete-draft dialog or the address editor. setOrders animates only removals and insertions
 * when both the old and new lists have items, and refreshes the whole list otherwise. Editing a
 * row's message disables the list and shows or hides the keyboard 250 ms later on the main thread.
 */
package com.jalmevel.android.ui.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.repositories.AccountRepository;
import com.jalmevel.android.repositories.AddressRepository;
import com.jalmevel.android.repositories.HomeScreenRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.ProductRepository;
import com.jalmevel.android.ui.address.AddAddressActivity;
import com.jalmevel.android.ui.dialogs.DeleteDraftDialog;
import com.jalmevel.android.ui.history.photo_frame.HistoryPhotoFrameHolder;
import com.jalmevel.android.utils.KeyboardUtils;
import com.jalmevel.android.utils.ListDiffHelper;
import com.jalmevel.android.utils.RunOn;

import java.util.List;

public class HistoryFragment extends Fragment implements HistoryBaseHolder.OverrideClickInterface, HistoryView {

    @BindView(R.id.orders_loading_pb) ProgressBar progressBar;

    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    @BindView(R.id.history_empty_layout) LinearLayout emptyView;
    @BindView(R.id.history_line) ViewGroup historyLineLayout;

    /**
     * Passed to startActivityForResult in startEditAddressActivity and matched in
     * onActivityResult, where any other request code is ignored.
     */
    public static final int REQUEST_EDIT_ADDRESS = 54;

    private HistoryPresenter presenter;
    private HistoryAdapter adapter;
    /**
     * Kept as a field so onOverrideClick and onEditMessageStarted can scroll the list.
     */
    private LinearLayoutManager layoutManager;

    private Unbinder unbinder;

    private TNAccountManager accountManager;

    /**
     * The presenter is created and bound here, before any views exist. Its subscriptions start
     * only in onViewCreated, because their callbacks touch the adapter and bound views, and end in
     * onDestroyView.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        accountManager = new TNAccountManager(getContext());

        ProductRepository productRepository = new ProductRepository();
        OrderRepository orderRepository = new OrderRepository();
        AccountRepository accountRepository = new AccountRepository();
        AddressRepository addressRepository = new AddressRepository();
        HomeScreenRepository homeScreenRepository = new HomeScreenRepository();
        HistoryBus bus = HistoryBus.get();

        presenter = new HistoryPresenter(addressRepository, productRepository, orderRepository, accountRepository, bus, homeScreenRepository);
        presenter.bindView(this);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Must run before recyclerView and progressBar are used below, since those fields are null
        // until bound; the returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no orders, so the first list passed to setOrders fails the
        // null-or-empty check and takes the full-refresh path.
        initAdapter(null);
        recyclerView.setAdapter(adapter);
        int color = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        // MULTIPLY blends the primary colour with the spinner drawable's own pixels rather than
        // painting over them.
        progressBar.getIndeterminateDrawable().setColorFilter(color,android.graphics.PorterDuff.Mode.MULTIPLY);
        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.init();
    }

    @Override public void onDestroyView() {
        // Ends the presenter's subscriptions, which onViewCreated starts again with the next view.
        presenter.clearSubscriptions();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked; resultCode and data are not read.
        if (requestCode == REQUEST_EDIT_ADDRESS) {
            presenter.addressEdited();
        }
    }

    @Override public void setOrders(List<Order2> orders) {

        // The diff path needs items on both sides; an empty new list, or a null or empty old one,
        // falls to notifyDataSetChanged instead.
        if (adapter.getOrders() != null && !adapter.getOrders().isEmpty() && !orders.isEmpty()) {
            // Built from adapter.getOrders() before setOrders replaces the list, so it compares
            // the old orders against the new ones.
            ListDiffHelper<Order2> diff = new ListDiffHelper<>(adapter.getOrders(), orders);
            adapter.setOrders(orders);
            for (Integer index : diff.getRemoved()) {
                adapter.notifyItemRemoved(index);
            }
            for (Integer inserted : diff.getInserted()) {
                adapter.notifyItemInserted(inserted);
            }
            // Both branches end here, so the empty-state and history-line visibility always match
            // the new item count.
            updateEmptyView();
        } else {
            adapter.setOrders(orders);
            adapter.notifyDataSetChanged();
            updateEmptyView();
        }
    }

    private void initAdapter(List<Order2> orders) {
        adapter = new HistoryAdapter(orders, this);
        // Stable ids are set before setAdapter because RecyclerView throws if this changes while
        // the adapter has registered observers.
        adapter.setHasStableIds(true);
    }

    @Override public void onOverrideClick(int position) {
        // getChildAt indexes attached child views, not adapter positions, so the scroll happens
        // only when position is smaller than the number of children currently laid out.
        if (layoutManager.getChildAt(position) != null) {
            layoutManager.scrollToPosition(position);
        }
    }

    @Override public void startDeleteDraftDialog(String uuid) {
        // The positive button passes the draft uuid from the bus event back to the presenter for
        // deletion.
        new DeleteDraftDialog(getContext())
                .setPositiveAction((dialog, which) -> presenter.deleteDraft(uuid))
                .show();
    }

    @Override public void startContactUsEmailIntent() {
        HistoryContactUsEmailBuilder email = new HistoryContactUsEmailBuilder(getContext(), accountManager);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("plain/text");
        intent.putExtra(Intent.EXTRA_EMAIL, email.getEmails());
        intent.putExtra(Intent.EXTRA_SUBJECT, email.getSubject());
        intent.putExtra(Intent.EXTRA_TEXT, email.getBody());

        // The chooser lets the user pick the app that sends the email, with its title taken from a
        // string resource.
        Intent chooserIntent = Intent.createChooser(intent, getString(R.string.contact_jalmevel));
        startActivity(chooserIntent);
    }

    @Override public void showErrorDeletingDraftMessage() {
        Toast.makeText(getContext(), "Error deleting draft", Toast.LENGTH_SHORT).show();
    }

    @Override public void startEditAddressActivity() {
        Intent i = new Intent(getContext(), AddAddressActivity.class);
        startActivityForResult(i, REQUEST_EDIT_ADDRESS);
    }

    @Override public void onEditMessageStarted(EditText view, HistoryBaseHolder item, int position) {
        // Disabled for as long as a message is being edited; onEditMessageEnded enables it again.
        recyclerView.setEnabled(false);
        View messageView = item.getMessageView();
        int[] viewLoc = new int[2];
        int[] recyclerLoc = new int[2];
        recyclerView.getLocationOnScreen(recyclerLoc);

        // The scroll to the edited row happens only when the holder has a message view.
        if (messageView != null) {
            messageView.getLocationOnScreen(viewLoc);
            layoutManager.scrollToPosition(position);
        }

        // The keyboard opens 250 ms later on the main thread, after the scroll was requested, and
        // the holder is then told that the keyboard state changed.
        RunOn.mainThreadDelayed(() -> {
            KeyboardUtils.showKeyboard(getContext(), view);
            item.setKeyboardChange(true);
        }, 250);
    }

    @Override public void onEditMessageEnded(int position, HistoryBaseHolder item, EditText et) {
        recyclerView.setEnabled(true);
        // Only photo-frame rows get the extra afterTextEdited step.
        if (item instanceof HistoryPhotoFrameHolder) {
            ((HistoryPhotoFrameHolder) item).afterTextEdited();
        }

        // Mirrors the start path: after the same 250 ms delay, the keyboard is hidden and the
        // holder's keyboard flag is cleared.
        RunOn.mainThreadDelayed(() -> {
            KeyboardUtils.hideKeyboard(getContext(), et);
            item.setKeyboardChange(false);
        }, 250);
    }

    /**
     * Either view is null once onDestroyView has unbound them.
     */
    private void updateEmptyView() {
        if (emptyView != null) {
            // An empty adapter shows the empty view and hides the history line; a non-empty one
            // does the opposite.
            emptyView.setVisibility(isHistoryAdapterEmpty() ? View.VISIBLE : View.GONE);
        }
        if (historyLineLayout != null) {
            historyLineLayout.setVisibility(isHistoryAdapterEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    private boolean isHistoryAdapterEmpty() {
        // A null adapter counts as not empty, which leaves the history line visible and the empty
        // view hidden.
        return adapter != null && adapter.getItemCount() == 0;
    }

}
