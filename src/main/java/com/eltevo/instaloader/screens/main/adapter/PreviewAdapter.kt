/*
 * Shows media previews in a RecyclerView. Each row loads the item's image with rounded corners,
 * shows a play badge for videos, and sends taps to two callbacks given by the caller. ListAdapter
 * diffs each submitted list through PreviewDiffUtil. onCreateViewHolder inflates a row, and
 * onBindViewHolder hands the item at that position to the holder's bind.
 */
package com.eltevo.instaloader.screens.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltevo.instaloader.R
import com.eltevo.instaloader.databinding.ItemPreviewBinding
import com.eltevo.instaloader.screens.main.enums.MediaType
import com.eltevo.instaloader.screens.main.model.MediaModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class PreviewAdapter(
    private val onOpenPreview: (MediaModel) -> Unit,
    private val onSaveToGallery: (MediaModel) -> Unit
) : ListAdapter<MediaModel, PreviewAdapter.PreviewViewHolder>(PreviewDiffUtil) {

    inner class PreviewViewHolder(private val binding: ItemPreviewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MediaModel) {
            // The corner radius is the _15dp dimension in pixels, truncated to Int; a margin of 0
            // keeps the image flush with its view.
            val roundedCorners = RoundedCornersTransformation(
                binding.root.context.resources.getDimension(R.dimen._15dp).toInt(),
                0,
                RoundedCornersTransformation.CornerType.ALL,
            )

            Glide
                .with(binding.preview)
                .load(item.image)
                .apply(RequestOptions.bitmapTransform(roundedCorners))
                .into(binding.preview)

            // This is set on every bind, not only for videos, because a recycled row may still
            // show the badge from an earlier video item.
            binding.icPlay.isVisible = item.type == MediaType.VIDEO

            // The listeners are replaced on each bind, so a recycled row reports its current item
            // rather than the one it first showed.
            binding.downloadCard.setOnClickListener {
                onSaveToGallery(item)
            }

            binding.preview.setOnClickListener {
                onOpenPreview(item)
            }
        }
    }

    object PreviewDiffUtil : DiffUtil.ItemCallback<MediaModel>() {
        /**
         * Identity is whole-object equality, so an item whose fields change counts as a new item:
         * DiffUtil removes and inserts it instead of rebinding it in place.
         */
        override fun areItemsTheSame(
            oldItem: MediaModel,
            newItem: MediaModel
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: MediaModel,
            newItem: MediaModel
        ): Boolean = oldItem == newItem

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        return PreviewViewHolder(
            ItemPreviewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

}
