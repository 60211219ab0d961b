package com.jalmevel.android.ui.address_book

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.TestApp
import com.jalmevel.android.modules.database.AppDatabase
import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListActivity
import com.jalmevel.android.ui.member_tab.Members
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** A user choosing a card's recipients in the address book that the card opened. */
object Recipients {

    /**
     * Opens the address book [activity] asked for, taps the rows of the recipients [serverIds] (once each has reached the
     * device), then the send button, and hands the book's own answer back to [activity].
     */
    fun pick(activity: Activity, vararg serverIds: String) {
        var started: ShadowActivity.IntentForResult? = null
        TestApp.until("the address book opened by $activity") { shadowOf(activity).nextStartedActivityForResult.also { started = it } != null }
        val request = started!!
        val book = Robolectric.buildActivity(AddressListActivity::class.java, request.intent).setup().get()
        val db = AppDatabase.getInstance(activity).openHelper.readableDatabase
        val names = serverIds.map { id ->
            var name: String? = null
            TestApp.until("the recipient $id on the device") { name = db.query("SELECT first_name FROM addresses WHERE server_uuid = ?", arrayOf(id)).use { if (it.moveToFirst()) it.getString(0) else null }; name != null }
            name!!
        }
        for (name in names) TestApp.tap(row(book, name))
        TestApp.tap(book.findViewById(R.id.floating_action_button_send_address_book))
        TestApp.until("the book's answer") { book.isFinishing }
        shadowOf(activity).receiveResult(request.intent, shadowOf(book).resultCode, shadowOf(book).resultIntent)
        TestApp.idle(60)
    }

    /**
     * The address book's row that names [name], scrolled into the list's view as a user scrolls to it, once [book] has
     * put its list in.
     */
    fun row(book: Activity, name: String): View {
        var row: View? = null
        TestApp.until("$name in the address book") {
            val list = book.findViewById<RecyclerView>(R.id.recyclerview_addresses) ?: return@until false
            row = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                TestApp.idle(1)
                list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { Members.texts(it).any { text -> name in text } }
            }
            row != null
        }
        return row!!
    }
}
