package com.dornenex.toxx.app.explorer.words

import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.dornenex.toxx.app.explorer.databinding.FragmentExplorerWordsEverydayBinding
import unnamed.ExplorerEverydayEntity

/** Shows the day's picture and sentence on the everyday words page. */
class EverydayObserver(private val binding: FragmentExplorerWordsEverydayBinding) : Observer<ExplorerEverydayEntity> {
    override fun onChanged(value: ExplorerEverydayEntity) {
        binding.textContent.text = value.content
        Glide.with(binding.imageContent).load(value.imageUrl).into(binding.imageContent)
    }
}
