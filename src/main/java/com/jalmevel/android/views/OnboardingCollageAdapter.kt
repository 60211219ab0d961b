package com.jalmevel.android.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.databinding.FragmentIntroCollageImageBinding

/**
 * The tiles of the onboarding collage: the intro images over and over, so that the collage can
 * scroll by itself for a long while before it reaches the end.
 */
class OnboardingCollageAdapter : RecyclerView.Adapter<OnboardingCollageAdapter.CollageViewHolder>() {

    class CollageViewHolder(val binding: FragmentIntroCollageImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollageViewHolder =
        CollageViewHolder(FragmentIntroCollageImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CollageViewHolder, position: Int) {
        holder.binding.collageImage.setImageResource(IMAGES[position % IMAGES.size])
    }

    override fun getItemCount(): Int = IMAGES.size * REPEATS

    companion object {
        private const val REPEATS = 50
        private val IMAGES = intArrayOf(
            R.drawable.gc_intro_01,
            R.drawable.pf_intro_flow_01,
            R.drawable.gc_intro_02,
            R.drawable.pf_intro_flow_02,
            R.drawable.gc_intro_03,
            R.drawable.pf_intro_flow_03
        )
    }
}
