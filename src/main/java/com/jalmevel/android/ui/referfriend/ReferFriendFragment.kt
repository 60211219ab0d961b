/*
 * Shows a refer-a-friend screen. Its texts come from ReferFriendViewModel, and button taps are
 * turned into view model calls whose results come back through LiveData observers. The share flow
 * ends in ShareUtil.shareRAF. The copy flow puts the message with its link on the clipboard,
 * vibrates briefly, then fades the copy label out and back in with new text. Views, observers and
 * animations are prepared in onViewCreated before viewModel.init() is called.
 */
package com.jalmevel.android.ui.referfriend

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentReferFriendV2Binding
import com.jalmevel.android.utils.share.RAFShare
import com.jalmevel.android.utils.share.ShareUtil
import com.jalmevel.android.utils.toSpanned
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReferFriendFragment : Hilt_ReferFriendFragment(R.layout.fragment_refer_friend_v2) {

    private val viewModel: ReferFriendViewModel by viewModels()
    private val binding: FragmentReferFriendV2Binding by viewBinding(FragmentReferFriendV2Binding::bind)

    private lateinit var fadeIn: Animation
    private lateinit var fadeOut: Animation

    companion object {
        val RECEIVER_ACTION = "com.jalmevel.android.REFER_FRIEND_CHOSEN_ACTION"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewListeners()
        initObservers()
        initAnimations()

        // TextSwitcher.setText fills one of two child views built by this factory, so the factory
        // must be set before the texts observer or the fade-out listener calls setText.
        binding.rafButtonsCopyLinkTv.setFactory {
            LayoutInflater.from(context).inflate(R.layout.fragment_refer_friend_v2_textview, null) as TextView
        }

        viewModel.init()
    }


    private fun initAnimations() {
        fadeIn = AnimationUtils.loadAnimation(context, R.anim.slow_fade_in)
        fadeOut = AnimationUtils.loadAnimation(context, R.anim.slow_fade_out)
        // The label text is swapped only when the fade-out has finished, so the change happens
        // while the label is invisible, and the fade-in then reveals the "copied" text.
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(p0: Animation?) {
                binding.rafButtonsCopyLinkTv.setText(getString(R.string.raf_link_copied))
                binding.rafButtonsCopyLinkTv.startAnimation(fadeIn)
            }

            override fun onAnimationRepeat(p0: Animation?) {}
            override fun onAnimationStart(p0: Animation?) {}
        })
    }

    private fun initObservers() {
        viewModel.texts.observe(viewLifecycleOwner) {
            binding.rafTitle.text = it.title.toSpanned()
            binding.rafButtonsShareText.text = it.shareCode.toSpanned()
            binding.rafButtonsShareButton.text = it.shareButton.toSpanned()
            (binding.rafButtonsCopyLinkTv as TextSwitcher).setText(it.copyButton.toSpanned())
            binding.rafUserLetterMessage.text = it.message.toSpanned()
        }

        viewModel.shareContent.observe(viewLifecycleOwner) {
            shareInviteCode(it)
        }

        viewModel.copyLink.observe(viewLifecycleOwner) {
            copyLink(it)
        }
    }

    private fun copyLink(data: RAFShare) {
        val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        // With no clipboard service, the copy tap does nothing at all: no vibration, no clip and
        // no animation.
        if (clipboard != null) {
            shortVibration()
            // The vibration fires at once. The clip and the fade-out happen only when
            // getMessageWithLink hands the built message to this callback.
            ShareUtil(requireContext()).getMessageWithLink(data) {
                val clip = ClipData.newPlainText("ShareCode", it)
                clipboard.setPrimaryClip(clip)
                binding.rafButtonsCopyLinkTv?.startAnimation(fadeOut)
            }
        }
    }

    private fun initViewListeners() {
        binding.rafLetter.clipToOutline = true
        binding.rafButtonsShareButton.setOnClickListener {
            // The share button and the copy button both ask ClickGuard first, so a blocked tap
            // reaches neither view model call.
            if (!ClickGuard.isClickBlocked()) {
                viewModel.shareContent()
            }
        }
        binding.rafButtonsCopyLinkBtn.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.copyLink()
            }
        }
    }

    private fun shareInviteCode(data: RAFShare) {
        ShareUtil(requireContext()).shareRAF(data)
    }

    /**
     * On API 26 and above this uses a 100 ms one-shot VibrationEffect at default amplitude, and on
     * older versions the plain 100 ms vibrate call. If the fragment has no activity or there is no
     * vibrator, it does nothing.
     */
    private fun shortVibration() {
        (activity?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.let { vibrator ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE)
                )
            } else {
                vibrator.vibrate(100)
            }
        }
    }
}
