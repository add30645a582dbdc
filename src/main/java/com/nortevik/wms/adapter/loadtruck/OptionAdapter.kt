/*
 * A list of items, each with a dropdown of reasons. Picking a reason writes its Description and
 * ValueID into that item's reasonDiff and reasonDiffId. The caller reads the choices back from the
 * same Struct_Item objects it passed in. Rows are recycled, so each bind restores the item's own
 * text and listener.
 */
package com.nortevik.wms.adapter.loadtruck

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.R
import com.nortevik.wms.adapter.utils.CustomArrayAdapter
import com.nortevik.wms.databinding.ItemChooseBinding
import com.nortevik.wms.model.Struct_Dropdown
import com.nortevik.wms.model.Struct_Item

class OptionAdapter(
    val context: Context,
    var items: ArrayList<Struct_Item>,
    var reasons: ArrayList<Struct_Dropdown>
) :
    RecyclerView.Adapter<OptionAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each new row gets its own dropdown adapter over the shared reasons list.
        val binding = ItemChooseBinding.inflate(LayoutInflater.from(parent.context), null, false)
        binding.dropdown.hint = context.getString(R.string.chooseAOption)
        binding.dropdown.setAdapter(
            CustomArrayAdapter(
                context,
                reasons
            )
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvName.text = item.itemName
        holder.binding.tvDetail.text = item.itemCode

        // A recycled row is cleared when its item has no reason yet, so an earlier item's choice
        // does not show.
        if (!item.reasonDiff.isNullOrEmpty()) {
            holder.binding.dropdown.setText(item.reasonDiff, false)
        } else {
            holder.binding.dropdown.setText("", false)
        }

        // The listener is replaced on every bind, so a recycled row writes to its current item.
        // valuePosition indexes reasons directly.
        holder.binding.dropdown.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, valuePosition, _ ->
                val reason = reasons[valuePosition]
                item.reasonDiff = reason.Description
                item.reasonDiffId = reason.ValueID
            }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(val binding: ItemChooseBinding) : RecyclerView.ViewHolder(binding.root)

}
