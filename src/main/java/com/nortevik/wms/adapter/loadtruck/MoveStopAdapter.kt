/*
 * A RecyclerView adapter for a truck's stops, driven by an ItemTouchHelper callback through
 * ItemTouchHelperAdapter. A drag swaps entries in the stops list and a swipe removes one. The
 * adapter keeps the list it is given, not a copy, so both changes reach the caller's list. Its
 * ViewHolder adds padding to a row while it is held and removes it on release.
 */
package com.nortevik.wms.adapter.loadtruck

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.databinding.TruckStopRowBinding
import com.nortevik.wms.model.Struct_Stop
import com.nortevik.wms.utils.DrawItemTouchHelper.ItemTouchHelperAdapter
import com.nortevik.wms.utils.DrawItemTouchHelper.ItemTouchHelperViewHolder
import java.util.Collections

class MoveStopAdapter(
    private val context: Context,
    var stops: ArrayList<Struct_Stop> = arrayListOf()
) :
        RecyclerView.Adapter<MoveStopAdapter.ViewHolder>(),
        ItemTouchHelperAdapter {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TruckStopRowBinding.inflate(LayoutInflater.from(parent.context), null, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stop = stops[position]
        // The number shown is the stop's sortId, not its current position.
        holder.binding.itemNumberVertical.text = stop.sortId.toString()
        holder.binding.tvCompany.text =
            "%s (%s)".format(stop.accountName, stop.stopNumber)
        holder.binding.tvAddress.text = stop.accountAddress
    }

    override fun getItemCount(): Int = stops.size

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Swaps the two entries in place and notifies the move, so the list order is the new route
        // order.
        Collections.swap(stops, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onItemDismiss(position: Int) {
        // The stop also leaves the caller's list.
        stops.removeAt(position)
        notifyItemRemoved(position)
    }

    class ViewHolder(val binding: TruckStopRowBinding) :
        RecyclerView.ViewHolder(binding.root),
        ItemTouchHelperViewHolder {

        /**
         * Spreads the held row out while it is being dragged; onItemClear resets it.
         */
        override fun onItemSelected() {
            binding.itemLayout.setPadding(0, 30, 0, 30)
        }

        override fun onItemClear() {
            binding.itemLayout.setPadding(0, 0, 0, 0)
        }
    }
}
