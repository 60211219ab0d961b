/*
 * Shows an update prompt dialog over a dimmed activity and ends the activity whenever the dialog
 * goes away. onCreate inflates the dialog view. When EXTRA_SPECIAL_UPDATE is true, it first swaps
 * in the special image, title and messages, then uses the shared setup to build and show the
 * AlertDialog. Both buttons only dismiss the dialog, and the update button also opens the store
 * listing. The dismiss listener is the one place that finishes the activity, so an outside touch
 * or cancel ends it the same way.
 */
package com.jalmevel.android.ui.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jalmevel.android.R

/**
 * Update App Prompt alert dialog<br></br>
 * Opens the Play Store when the user chooses to update.
 */

class UpdateAppPromptActivity : Activity() {

    /**
     * Only setupUpdateAppDialog assigns this, and onCreate always reaches that method, so the
     * dialog exists before any back press or click uses it.
     */
    private lateinit var updateAppAlertDialog : AlertDialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.toast_activity)
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setDimAmount(0.7f)

        //inflate dialog view
        val dialogInflater = layoutInflater.inflate(R.layout.update_app_dialog, null)

        // A missing extra counts as false and gives the regular prompt.
        if (intent.getBooleanExtra(EXTRA_SPECIAL_UPDATE, false)) {
            setupSpecialUpdateAppDialog(dialogInflater)
        } else {
            setupUpdateAppDialog(dialogInflater)
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Dismissing also runs the dismiss listener, which calls finishActivity.
        if (updateAppAlertDialog.isShowing()) {
            updateAppAlertDialog.dismiss()
        }
    }


    /**
     * Finish the Activity
     */
    private fun finishActivity() {
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Go to the Play Store
     */
    private fun goToPlayStore() {
        try {
            // The market scheme targets an installed store app; if nothing handles it, the web
            // listing for the same package name is opened instead.
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
        }

    }

    /**
     * Set up special update app dialog
     */
    private fun setupSpecialUpdateAppDialog(dialogInflater: View) {
        (dialogInflater.findViewById<View>(R.id.imvImage) as ImageView).setImageResource(R.drawable.update_app_badge_cr)
        (dialogInflater.findViewById<View>(R.id.tvTitle) as TextView).text = getString(R.string.update_app_dialog_title_special)
        (dialogInflater.findViewById<View>(R.id.tvMessage1) as TextView).text = getString(R.string.update_app_dialog_msg_1_special)
        (dialogInflater.findViewById<View>(R.id.tvMessage2) as TextView).text = getString(R.string.update_app_dialog_msg_2_special)
        // The special variant falls through to the shared setup, so it gets the same buttons and
        // dismiss handling.
        setupUpdateAppDialog(dialogInflater)
    }

    /**
     * Launch update app dialog
     */
    private fun setupUpdateAppDialog(dialogInflater: View) {
        val builder = AlertDialog.Builder(this)
                .setView(dialogInflater)
                .setCancelable(true)
        updateAppAlertDialog = builder.create()


        (dialogInflater.findViewById<View>(R.id.tvUpdate) as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The dismiss listener finishes this activity, so the prompt is already closing
                // when the store opens.
                updateAppAlertDialog.dismiss()
                goToPlayStore()
            }
        })

        (dialogInflater.findViewById<View>(R.id.tvNotNow) as TextView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                updateAppAlertDialog.dismiss()
            }
        })

        updateAppAlertDialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                // Every way the dialog closes ends here, including both buttons, cancelling and an
                // outside touch.
                finishActivity()
            }
        })
        updateAppAlertDialog.setCanceledOnTouchOutside(true)
        updateAppAlertDialog.show()

    }


}
