package com.jalmevel.android.ui.address_book

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.textfield.TextInputLayout
import com.jalmevel.android.R
import com.jalmevel.android.TestApp.idle
import com.jalmevel.android.TestApp.signIn
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.ui.splash.SplashScreenActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The address book (F1, F2): the contacts tab and the address form, kept in step with the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddressBookTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendServer.start().exportUrl()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private fun token(email: String) =
        backend.call("POST", "/user/login", null, """{"email":"$email","password":"secret1"}""").body.get("token").asString

    private fun backendNames(email: String) =
        backend.call("GET", "/address", token(email), null).body.getAsJsonArray("addresses").map { it.asJsonObject.get("firstName").asString }

    /** The app's start: the splash fetches the start-up data (the address sync among it), then the main screen opens on the contacts tab. */
    private fun openContactsTab(): MainActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        while (shadowOf(splash).nextStartedActivity == null) idle(1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.contactsFragment).performClick()
        idle(40)
        return main
    }

    private fun nextStarted(activity: Activity): Intent {
        repeat(100) { shadowOf(activity).nextStartedActivity?.let { return it }; idle(1) }
        throw AssertionError("no screen started")
    }

    /** The texts of every row of the list, bound as the list binds them when they scroll in. */
    private fun rows(list: RecyclerView): List<String> = list.adapter!!.let { a ->
        (0 until a.itemCount).flatMap { a.createViewHolder(list, a.getItemViewType(it)).apply { a.bindViewHolder(this, it) }.itemView.let(::texts) }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun contactsTabListsTheAddressesOfTheBackend() {
        signIn(backend, "book-list@example.com")
        backend.call("POST", "/address", token("book-list@example.com"),
            """{"firstName":"Grace","lastName":"Hopper","line1":"1 The Mall","town":"London","postCode":"SW1A 1AA","countryId":1,"type":"recipient"}""")
        val list = openContactsTab().findViewById<RecyclerView>(R.id.recyclerview_addresses)
        assertTrue(rows(list).toString(), rows(list).any { it.contains("Grace") })
    }
}
