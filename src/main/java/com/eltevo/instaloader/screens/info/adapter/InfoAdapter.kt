/*
 * Shows a list of InfoModel entries. Each row displays the string resource named by the item's
 * title and reports taps through the onClick callback passed to the constructor. Lists are
 * submitted through ListAdapter, which uses InfoDiffUtil to work out which rows changed.
 */
package com.eltevo.instaloader.screens.info.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.eltevo.instaloader.databinding.ItemInfoBinding
import com.eltevo.instaloader.screens.info.model.InfoModel

class InfoAdapter(private val onClick: (InfoModel) -> Unit) : ListAdapter<InfoModel, InfoAdapter.InfoViewHolder>(InfoDiffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        return InfoViewHolder(ItemInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Inner so the holder can reach the adapter's onClick. Each bind replaces the previous click
     * listener, so a recycled row reports only the item it currently shows.
     */
    inner class InfoViewHolder(private val binding: ItemInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: InfoModel) {
            with(binding.root.context) {
                binding.text.text = getString(item.title)
            }
            binding.container.setOnClickListener {
                onClick(item)
            }
        }
    }

    /**
     * Both checks use data class equality, so two items count as the same only when title and
     * description both match. An edited item is therefore handled as a removal plus an insertion
     * rather than an in-place change.
     */
    object InfoDiffUtil : DiffUtil.ItemCallback<InfoModel>() {
        override fun areItemsTheSame(
            oldItem: InfoModel,
            newItem: InfoModel
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: InfoModel,
            newItem: InfoModel
        ): Boolean = oldItem == newItem
    }

}
