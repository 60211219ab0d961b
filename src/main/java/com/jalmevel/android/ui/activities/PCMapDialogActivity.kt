/*
 * Shows a dimmed, dialog-like screen that displays a map image from a local file and reports which
 * button the user pressed back to the caller. onCreate reads an init code and a path from the
 * launching intent and passes them to initMap. initMap either loads the image and wires the add
 * and remove buttons, or switches the layout to an inactive state with a single OK button. Every
 * button sets a result and then leaves through finishMapDialogActivity with a fade transition.
 */
package com.jalmevel.android.ui.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.views.MapImageView
import java.io.File

class PCMapDialogActivity : Activity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Dimming the activity behind this window makes the layout read as a floating dialog.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.setDimAmount(BACKGROUND_DIM_AMOUNT)
        setContentView(R.layout.map_dialog_layout)
        // A missing init code defaults to DIALOG_SHOW_MAP_INIT_CODE, so a missing path or any
        // other code leads to the inactive state; for example, code 2 with a valid path still
        // fails.
        initMap(intent.getIntExtra(EXTRA_DIALOG_INIT_CODE, DIALOG_SHOW_MAP_INIT_CODE), intent.getStringExtra(EXTRA_MAP_IMAGE_PATH))
    }

    private fun finishMapDialogActivity() {
        finish()
        // This runs after finish so the fade animations replace the default exit transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun initMap(dialogInitCode: Int, mapPath: String?) {
        if (dialogInitCode == DIALOG_SHOW_MAP_INIT_CODE && mapPath != null) {
            setMap(mapPath)
            succeededInitMapClickListeners()
        } else {
            failedToInitMap()
        }
    }


    private fun initMapDialog(mapDialogView: View) {
        val builder = AlertDialog.Builder(this)
                .setView(mapDialogView)
                .setCancelable(true)
        val mapDialog = builder.create()

        mapDialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                dialog.dismiss()
                setResult(Activity.RESULT_CANCELED)
                finishMapDialogActivity()
            }
        })
        mapDialog.setCanceledOnTouchOutside(true)
        mapDialog.show()

    }


    private fun setMap(mapPath: String) {
        // Picasso loads the file asynchronously, so the pin can become visible before the image
        // appears.
        Picasso.get().load(File(mapPath))
                .into(findViewById<MapImageView>(R.id.map_dialog_miv))
        findViewById<MapImageView>(R.id.map_dialog_miv).setPinVisible(true)
    }


    private fun succeededInitMapClickListeners() {
        val btnAddMap = findViewById<TextView>(R.id.map_dialog_tv_add_map)
        btnAddMap.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val result = Intent()
                // The caller gets RESULT_OK and tells the two buttons apart only by this extra's
                // value.
                result.putExtra(EXTRA_BUTTON_CLICKED, RESULT_CODE_ADD_MAP)
                setResult(Activity.RESULT_OK, result)
                finishMapDialogActivity()
            }
        })

        // This view reports RESULT_CODE_REMOVE_MAP under the same extra key as the add button.
        val btnClose = findViewById<TextView>(R.id.map_dialog_tv_remove_map)
        btnClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val result = Intent()
                result.putExtra(EXTRA_BUTTON_CLICKED, RESULT_CODE_REMOVE_MAP)
                setResult(Activity.RESULT_OK, result)
                finishMapDialogActivity()
            }
        })
    }


    /**
     * The add button is reused as an OK button and the remove button is hidden, so the inactive
     * state offers one way out.
     */
    private fun failedToInitMap() {
        //set not active ui
        findViewById<TextView>(R.id.map_dialog_tv_title).text = getString(R.string.map_dialog_title_2)
        findViewById<MapImageView>(R.id.map_dialog_miv).setImageResource(R.drawable.pc_map_off_dialog)
        findViewById<MapImageView>(R.id.map_dialog_miv).setPinVisible(false)
        findViewById<TextView>(R.id.map_dialog_tv_remove_map).visibility = View.GONE
        //set ok click listener
        val btnAddMap = findViewById<TextView>(R.id.map_dialog_tv_add_map)
        btnAddMap.text = getString(R.string.base_ok)
        btnAddMap.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // An empty intent goes with RESULT_CANCELED, so EXTRA_BUTTON_CLICKED is absent in
                // this case.
                setResult(Activity.RESULT_CANCELED, Intent())
                finishMapDialogActivity()
            }
        })
    }

}
