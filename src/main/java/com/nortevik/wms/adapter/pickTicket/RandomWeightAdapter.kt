package com.nortevik.wms.adapter.pickTicket

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.databinding.RandomWeightRowBinding
import com.nortevik.wms.model.Struct_DetailRandomWeight
import com.nortevik.wms.utils.toDecimalAccuracy
import java.util.Locale

/**
 * The weights captured for a random-weight item in RandomWeightFragment, one row each. The
 * fragment fills items with the active weights it shows and decides what a delete does.
 */
class RandomWeightAdapter(
    private val context: Context,
    val items: ArrayList<Struct_DetailRandomWeight>
) : RecyclerView.Adapter<RandomWeightAdapter.ViewHolder>() {

    class ViewHolder(val binding: RandomWeightRowBinding) : RecyclerView.ViewHolder(binding.root)

    private var btnDeleteClickListener: ((Struct_DetailRandomWeight, Int) -> Unit)? = null

    fun setBtnDeleteClickListener(listener: (Struct_DetailRandomWeight, Int) -> Unit) {
        btnDeleteClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RandomWeightRowBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val randomWeight = items[position]
        with(holder.binding) {
            weightRW.text = String.format(
                Locale.getDefault(), "%d - %s Lb",
                randomWeight.lineNumber, randomWeight.Weight.toDecimalAccuracy(2)
            )
            labelRW.text = randomWeight.Label
            extraDataRWRow.text = randomWeight.extraData
            extraDataRWRow.visibility =
                if (randomWeight.extraData.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Reassigned on every bind so a recycled row deletes the weight it now shows.
            btnDeleteRW.setOnClickListener {
                btnDeleteClickListener?.invoke(randomWeight, holder.adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
