/*
 * Shows saved files in a RecyclerView through ListAdapter, which diffs each submitted list with
 * DownloadsDiffUtil off the main thread and rebinds only the rows that changed. Each row loads a
 * thumbnail from the file's uri with Glide, shows a play icon only for videos and reports taps
 * through the onOpen callback passed in at construction.
 */
package com.eltevo.instaloader.screens.downloads.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltevo.instaloader.R
import com.eltevo.instaloader.databinding.ItemDownloadBinding
import com.eltevo.instaloader.screens.downloads.model.DownloadsModel
import com.eltevo.instaloader.screens.main.enums.MediaType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class DownloadsAdapter(private val onOpen: (file: DownloadsModel) -> Unit) :
    ListAdapter<DownloadsModel, DownloadsAdapter.DownloadsViewHolder>(DownloadsDiffUtil) {

    /**
     * Both checks use equals, so identity and content are the same test. An item whose equality
     * changes is treated as one removal plus one insertion, not an in-place update.
     */
    object DownloadsDiffUtil : DiffUtil.ItemCallback<DownloadsModel>() {
        override fun areItemsTheSame(oldItem: DownloadsModel, newItem: DownloadsModel): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: DownloadsModel, newItem: DownloadsModel): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadsViewHolder {
        val binding =
            ItemDownloadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DownloadsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DownloadsViewHolder, position: Int) {
        val post = getItem(position)
        holder.bind(post)
    }

    /**
     * Inner so that it can call the adapter's onOpen.
     */
    inner class DownloadsViewHolder(private val binding: ItemDownloadBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DownloadsModel) {

            val context = binding.root.context

            // Center-crop runs first to fill the view, then all four corners are rounded with the
            // _8dp dimension converted to whole pixels and a margin of 0. Reversing the order
            // would let the crop cut the rounded corners away.
            val transformation = MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(
                    context.resources.getDimension(R.dimen._8dp).toInt(),
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            )

            // into() on the same ImageView cancels any earlier request made for a recycled holder,
            // so a reused row never ends up showing the previous item's image.
            Glide.with(binding.image).load(item.uri).apply(
                RequestOptions.bitmapTransform(transformation)
            ).into(binding.image)

            // Set on every bind, both true and false, so a recycled row does not keep the play
            // icon from an earlier video.
            binding.icPlay.isVisible = item.type == MediaType.VIDEO

            // Set again on every bind and capturing the current item, so a recycled view opens the
            // file it now shows.
            binding.container.setOnClickListener {
                onOpen(item)
            }
        }
    }
}
