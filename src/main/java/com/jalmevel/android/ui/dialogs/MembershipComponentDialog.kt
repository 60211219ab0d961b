/*
 * Shows a membership feature as a dialog with a title, description, remote image and a close
 * button. The constructor only inflates the layout and sets it as the view, and the content is
 * filled from membershipComponent each time show() is called, so the caller must assign that
 * property first. The image starts hidden behind a shimmer and appears only once Picasso reports a
 * successful load.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.jalmevel.android.databinding.DialogMembershipComponentBinding
import com.jalmevel.android.modules.network.data.responses.components.TnPremiumComponent
import com.jalmevel.android.utils.StringUtils

class MembershipComponentDialog(context: Context) : AlertDialog(context) {

    private lateinit var binding: DialogMembershipComponentBinding

    /**
     * Read inside show(); calling show() before assigning it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var membershipComponent: TnPremiumComponent

    init {
        init(context)
    }

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)

        binding = DialogMembershipComponentBinding.inflate(inflater)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setView(binding.root)
    }

    override fun show() {
        setComponentView()
        super.show()
    }

    private fun setComponentView() {
        // INVISIBLE keeps the image's space in the layout while it is loading.
        binding.dialogMembershipComponentImage.visibility = View.INVISIBLE

        binding.dialogMembershipComponentTitle.text =
            StringUtils.fromHtml(membershipComponent.dialogTitle)
        binding.dialogMembershipComponentDescription.text =
            StringUtils.fromHtml(membershipComponent.dialogSubtitle)

        Picasso.get()
            .load("https://cdn.example/shared/premium/images/" + membershipComponent.payload?.dialogImageName)
            .into(binding.dialogMembershipComponentImage, object : Callback {
                override fun onSuccess() {
                    binding.shimmerViewContainer.visibility = View.GONE
                    binding.dialogMembershipComponentImage.visibility = View.VISIBLE
                }

                // On a failed load nothing changes, so the shimmer stays and the image remains
                // invisible.
                override fun onError(e: Exception?) = Unit
            })

        binding.dialogMembershipComponentButton.setOnClickListener { dismiss() }
    }
}
