/*
 * Shows trucks in a RecyclerView, each row giving name, plate, weight against its maximum, invoice
 * and stop counts, a strip of weight indicators and a loaded chip. Rows come from trucksFiltered,
 * not trucks. trucksFiltered starts empty and is filled only when the filter from getFilter runs,
 * so the caller must set trucks and isPendingLoad and then call filter before any rows show.
 * isPendingLoad picks both which trucks pass the filter and which counts each row displays. Row
 * clicks go to the lambda given to setItemClickListener.
 */
package com.nortevik.wms.adapter.loadtruck

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.nortevik.wms.R
import com.nortevik.wms.databinding.TruckRowBinding
import com.nortevik.wms.model.Struct_cTruck
import com.nortevik.wms.utils.toDecimalAccuracy

class TruckAdapter(
    private val context: Context,
    trucks: ArrayList<Struct_cTruck> = ArrayList()
) : RecyclerView.Adapter<TruckAdapter.ViewHolder>(), Filterable {

    class ViewHolder(val binding: TruckRowBinding) : RecyclerView.ViewHolder(binding.root)

    var trucks: ArrayList<Struct_cTruck> = trucks
    /**
     * The four colours are resolved once from the context's resources when the adapter is built,
     * not on every bind.
     */
    private val colorGreen =
        ResourcesCompat.getColor(context.resources, R.color.mainGreenDarkNortevik, null)
    private val colorRed = ResourcesCompat.getColor(context.resources, R.color.mainRedNortevik, null)
    private val colorBlue =
        ResourcesCompat.getColor(context.resources, R.color.mainBlueNortevik, null)
    private val colorGray = ResourcesCompat.getColor(context.resources, R.color.barEmpty, null)

    private var onItemClickListener: ((truck: Struct_cTruck) -> Unit)? = null

    /**
     * Changing this mode alters the counts shown by rows bound later, but the set of rows changes
     * only when the filter runs again.
     */
    var isPendingLoad = true
    var trucksFiltered = ArrayList<Struct_cTruck>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TruckRowBinding.inflate(inflater, null, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val truck = trucksFiltered[position]
        // For a truck carrying 9000 of a 12000 maximum this gives 75, filled in green. For 13000
        // of 12000 it gives about 108.3, which is above 100 and so fills in red.
        val percentageInUse = truck.totalWeight / truck.maxWeight * 100
        val colorFill = if (percentageInUse > 100) colorRed else colorGreen

        with(holder.binding) {
            tvTruckName.text = truck.name
            tvTruckPlateValue.text = truck.plate
            tvTruckPercentageAvailableWeight.text = "${percentageInUse.toDecimalAccuracy(2)}%"
            tvWeight.text =
                context.getString(R.string.CurrentTruckWeight) + ": ${
                    truck.totalWeight.toDecimalAccuracy(2)
                } Lbs"
            tvMaxWeightValue.text = "${truck.maxWeight.toDecimalAccuracy(2)} Lbs"
            tvTruckInvoiceQty.text = "Invoices : ${
                if (isPendingLoad) {
                    truck.pendingLoad
                } else {
                    truck.loaded
                }
            }"
            tvTruckStopQty.text = "Stops : ${
                if (isPendingLoad) {
                    truck.pendingLoadStop
                } else {
                    truck.loadedStop
                }
            }"
            // Set color for indicators
            // Each indicator stands for 5%, so 75% fills 15 of them. Above 100% every indicator
            // fills, and NaN fills none.
            val quantityLevelFill = percentageInUse.toInt() / 5
            for ((x, elementIndicator) in truckAvailableCapabilityIndicatorLayout.children.withIndex()) {
                elementIndicator.setBackgroundColor(
                    if (x < quantityLevelFill) {
                        colorFill
                    } else {
                        colorGray
                    }
                )
            }
            tvStatusLoaded.apply {
                // Only a truckLoaded value of 1 counts as loaded; any other value shows the blue
                // not-loaded chip.
                if (truck.truckLoaded == 1) {
                    setTextColor(colorGreen)
                    chipStrokeColor = ColorStateList.valueOf(colorGreen)
                    text = context.getText(R.string.loaded)
                } else {
                    setTextColor(colorBlue)
                    chipStrokeColor = ColorStateList.valueOf(colorBlue)
                    text = context.getText(R.string.notLoaded)
                }
            }
            // The listener field is read at click time, so a listener set after binding still
            // takes effect; with none set, a click does nothing.
            truckItemLayout.setOnClickListener {
                onItemClickListener?.let { it(truck) }
            }
        }
    }

    override fun getItemCount(): Int = trucksFiltered.size

    fun setItemClickListener(listener: (truck: Struct_cTruck) -> Unit) {
        onItemClickListener = listener
    }

    override fun getFilter(): Filter =
        object : Filter() {
            // The constraint text is ignored. The result keeps, in their original order, the
            // trucks with pending invoices in pending mode, or those with loaded invoices
            // otherwise. Filter runs this off the main thread and reads trucks as it stands at
            // that moment.
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filtered = ArrayList<Struct_cTruck>()
                filtered.addAll(trucks.filter {
                    if (isPendingLoad) it.pendingLoad > 0 else it.loaded > 0
                })
                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // This runs on the main thread. Null results leave the list empty, and the whole
                // list is redrawn.
                trucksFiltered = (results?.values ?: ArrayList<Struct_cTruck>()) as ArrayList<Struct_cTruck>
                notifyDataSetChanged()
            }

        }

}
