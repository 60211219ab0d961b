/*
 * Runs the screen for setting a birthday reminder for the current card's recipient: clicks and
 * date picks go to the presenter, which calls back through the view interface. Members are
 * injected when the activity is constructed. The presenter is bound in onCreate and unbound in
 * onDestroy. A chosen date is turned into whole seconds since the epoch and handed to the
 * presenter. The formatted date is then written into the birthdate field.
 */
package com.jalmevel.android.ui.bday_set_reminder

import android.content.Intent
import android.os.Bundle
import butterknife.ButterKnife
import butterknife.OnClick
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.ui.activities.TNBaseActivity
import com.jalmevel.android.ui.dialogs.BirthdaySchedulerDialog
import com.jalmevel.android.ui.main.MainActivity
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.views.TNEditText
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import javax.inject.Inject
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class BdaySetReminderActivity : TNBaseActivity(), BdaySetReminderView {

    /** The application component's members injection for this BdaySetReminderActivity. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(activity: BdaySetReminderActivity)
    }

    @Inject
    internal lateinit var presenter: BdaySetReminderPresenter

    init {
        // This runs at construction, before onCreate, so presenter is already set when onCreate
        // uses it; ApplicationController's instance must already exist by then.
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.birthday_scheduler_screen)
        ButterKnife.bind(this)
        // The view is bound before init so that the callbacks from init's card subscription have a
        // view to call.
        initPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with bindView in onCreate.
        presenter.unbindView(this)
    }

    private fun initPresenter() {
        presenter.bindView(this)
        presenter.init()
    }

    override fun showDatePicker(cal: Calendar) {
        // Calendar.MONTH is zero-based and is passed through unchanged, so the listener's
        // monthOfYear can go straight back into Calendar.set.
        val dpd = DatePickerDialog.newInstance(datePickerListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
        dpd.show(supportFragmentManager, "DatePickerDialog")
    }

    override fun setRecipientName(name: String) {
        findViewById<TNEditText>(R.id.nameEditText).setText(name)
    }

    override fun cancel() {
        val intent = Intent(this@BdaySetReminderActivity, MainActivity::class.java)
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it are
        // removed and it is brought forward instead of stacked again.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
        // This is called after finish so the back animations apply to leaving this screen.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit)
    }

    override fun startSyncAddressJob() {
        ApplicationController.instance.syncAddresses()
    }

    override fun setError() {
        findViewById<TNEditText>(R.id.birthdateEditText).error = "Please choose a date"
    }

    override fun showSuccessDialog(name: String) {
        val dialog = BirthdaySchedulerDialog(this)
        dialog.setDialogMode(1)
        dialog.setAddressName(name)
        // Both buttons end on MainActivity: this one directly, and the positive one through
        // presenter.openAddressesScreen, which also calls cancel.
        dialog.setNegativeBtnListener {
            dialog.dismiss()
            cancel()
        }
        dialog.setPositiveBtnListener {
            dialog.dismiss()
            presenter.openAddressesScreen()
        }
        dialog.show()
    }

    override fun openAddressScreen() {}

    @OnClick(R.id.setReminderButton)
    fun onSetReminderClicked() {
        presenter.setReminder()
    }

    @OnClick(R.id.notNowButton)
    fun onNotNowClicked() {
        cancel()
    }

    @OnClick(R.id.birthdateEditText)
    fun onBirthdayDateClicked() {
        presenter.prepareDatePicker()
    }

    private val datePickerListener = DatePickerDialog.OnDateSetListener { dialog, year, monthOfYear, dayOfMonth ->
        val dob = Calendar.getInstance()
        // set(year, month, day) keeps the current time of day from getInstance, so the stored
        // value includes the hour at which the date was picked.
        dob.set(year, monthOfYear, dayOfMonth)
        // The value passed is in seconds, for example 631152000 rather than 631152000000;
        // prepareDatePicker multiplies it back by 1000.
        presenter.setBirthdayMillis(dob.timeInMillis / 1000)
        val dateFormatter = DateFormatter(dob)
        findViewById<TNEditText>(R.id.birthdateEditText).setText(dateFormatter.currentDateWithDayNumberSuffix)
    }
}
