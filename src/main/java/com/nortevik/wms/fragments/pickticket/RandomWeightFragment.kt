/*
 * Shows one item's random-weight entries (each a single weighed unit) and lets the user add or
 * remove them. setData stores the item, the optional tracking line and the order id; it then
 * either records a scanned weight or just redraws. Scanned weights and keypad results both go
 * through createDetailRandomWeight, which checks the lot, item and order limits, appends an entry
 * and raises the picked counts and weights in place. Deleting marks an entry inactive and lowers
 * the same counts. Because item, orders and tracking line are changed in place, the caller sees
 * every change, and actionBack tells the parent fragment with an "RW" result.
 */
package com.nortevik.wms.fragments.pickticket

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.MainLogic.Common
import com.nortevik.wms.R
import com.nortevik.wms.adapter.pickTicket.RandomWeightAdapter
import com.nortevik.wms.databinding.FragmentRandomWeightBinding
import com.nortevik.wms.fragments.utils.KeypadFragment
import com.nortevik.wms.model.Struct_DetailRandomWeight
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.model.Traking.Struct_TagTracking
import com.nortevik.wms.model.UpcData
import com.nortevik.wms.model.pickTicket.Struct_Order
import com.nortevik.wms.utils.toDecimalAccuracy
import com.nortevik.wms.utils.toDecimalFormat
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

class RandomWeightFragment : Fragment() {

    private var _binding: FragmentRandomWeightBinding? = null

    /**
     * Non-null accessor for the view binding; it is only usable after onCreateView has inflated
     * the layout, which is why updateInfo checks _binding first.
     */
    private val binding get() = _binding!!

    /**
     * -1 means no order was selected; updateInfo then shows entries of every order and uses
     * item-level quantities.
     */
    private var orderId: Int = 0

    /**
     * Lot/location line being picked; null means the item is picked without a tracking line.
     */
    var itemLineTracking: Struct_TagTracking? = null

    private lateinit var itemAdapter: RandomWeightAdapter

    /**
     * Read from configuration; when true, units may be added beyond the item or order required
     * quantity.
     */
    private var allowPickExtraQty: Boolean = false

    private lateinit var linearLayoutManager: LinearLayoutManager

    private var colorRed: Int = 0
    private var colorGreen: Int = 0
    private var colorLightGrey: Int = 0

    /**
     * Kept across showKeypadItem calls so the same keypad is added once and then only re-shown.
     */
    private var keypadFragment:KeypadFragment? = null

    /**
     * Mutated in place by the add and delete paths, so the owner of this object sees the new
     * totals.
     */
    var item: Struct_Item = Struct_Item()

    companion object {
        fun newInstance(): RandomWeightFragment {
            return RandomWeightFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentRandomWeightBinding.inflate(inflater, container, false)

        setConfigurations()

        colorRed =
            ResourcesCompat.getColor(resources, R.color.mainLightRedNortevik, null)
        colorGreen =
            ResourcesCompat.getColor(resources, R.color.mainGreenDarkNortevik, null)
        colorLightGrey =
            ResourcesCompat.getColor(resources, R.color.mainLightGreyNortevik, null)

        itemAdapter = RandomWeightAdapter(requireContext(), arrayListOf())

        linearLayoutManager = LinearLayoutManager(requireContext())

        itemAdapter.setBtnDeleteClickListener{
            randomWeight, _ ->
            deleteDetailRandomWeight(randomWeight)
        }

        binding.closeLayoutDetailRW.setOnClickListener { actionBack() }

        binding.addRWBtn.setOnClickListener {
            showKeypadItem(item,orderId)
        }

        binding.listLayoutRW.adapter = itemAdapter
        binding.listLayoutRW.layoutManager = linearLayoutManager

        // setData may run before the view exists, in which case its own updateInfo call returns
        // early; this call renders that stored data once the binding is ready.
        updateInfo(item, orderId)

        return binding.root
    }

    private fun setConfigurations() {

        // Only the exact string "true" enables extra picking; a missing config leaves the default
        // false.
        val sConfig = AppMgr.MainDBHelper.getSpecificConfig("WMSAllowPickExtraQty")
        if (sConfig != null) allowPickExtraQty = sConfig.value == "true"
    }

    private fun updateInfo(item: Struct_Item, orderId: Int) {

        if (_binding == null) return

        // -1 disables the tracking filter below.
        val tagTrackingRefId = itemLineTracking?.cTagTrackingXrefId ?: -1

        val allRandomWeights = item.detailRandomWeight

        val filteredRandomWeights: MutableList<Struct_DetailRandomWeight> = mutableListOf()

        // Keeps active entries matching both filters; e.g. orderId 5 with no tracking line keeps
        // every active entry whose cOrderId is 5, whatever its tracking xref.
        allRandomWeights.forEach { randomWeight ->

            if (randomWeight.isActive == 1
                && (randomWeight.cOrderId == orderId || orderId == -1)
                && (randomWeight.cTagTrackingXrefId == tagTrackingRefId || tagTrackingRefId == -1)
            ) {
                filteredRandomWeights.add(randomWeight)
            }
        }

        itemAdapter.items.clear()
        itemAdapter.items.addAll(filteredRandomWeights)
        itemAdapter.notifyDataSetChanged()

        binding.layoutListRW.visibility =
            if (filteredRandomWeights.isNotEmpty()) View.VISIBLE else View.GONE

        // scroll
        binding.layoutListRW.post {
            // Posted so the scroll runs after the list has laid out the new items, landing on the
            // newest entry.
            linearLayoutManager.scrollToPosition(filteredRandomWeights.size - 1)
        }

        binding.nameProductRW.text = item.itemName
        binding.codeProductRW.text = item.itemCode
        binding.unitTypeRW.text = item.unitTypeFormat
        binding.labelGS128.text = item.upcCode
        binding.extraDataRW.setText("")

        // Local copy of the mutable property so the null check smart-casts.
        val itemLineTracking = itemLineTracking

        if (itemLineTracking != null) {

            // Take the lot number from the tracking values
            val trackingValueLot =
                itemLineTracking.trackingValues.find { it.cTagTrackingTypeId == Common.TAG_TRACKING_TYPE_LOT_NUMBER }

            if (trackingValueLot != null) {
                // Writes the lot found in the tracking values back onto the tracking object, so
                // the label below and later dialogs use it.
                itemLineTracking.lotNumber = trackingValueLot.trackingValue
            }

            binding.bin.text = itemLineTracking.cWarehouseLocation
            binding.lot.text = itemLineTracking.lotNumber
            binding.unitType.text = itemLineTracking.um.toString()
            binding.inStock.text = String.format(
                Locale.getDefault(),
                "%s %s",
                getString(R.string.inStockLabel),
                itemLineTracking.quantity.toDecimalFormat()
            )

        } else {
            binding.bin.text = item.locationCode
            binding.lot.text = ""
            binding.unitType.text = item.unitTypeFormat
            binding.inStock.text = String.format(
                Locale.getDefault(),
                "%s %s",
                getString(R.string.inStockLabel),
                item.qtyOnHand.toDecimalFormat()
            )
        }

        // Grey stays when nothing has been picked yet.
        var cQtyPickedColor = colorLightGrey

        if (orderId != -1) {

            //Picking by order
            binding.orderIdRW.text = String.format(
                Locale.getDefault(),
                getString(R.string.orderNo),
                orderId
            )
            binding.orderIdRW.visibility = View.VISIBLE

            // Only the first order in item.detail with this id is used.
            val detailOrder = item.detail
            val orderItems:MutableList<Struct_Order> = mutableListOf()

            detailOrder.forEach {
                if(it.cOrderId == orderId){
                    orderItems.add(it)
                }
            }

            val order = orderItems.firstOrNull()

            if (order != null) {

                binding.qtyRW.text =
                    String.format(Locale.getDefault(), "Qty: %s", order.quantity.toDecimalFormat())

                binding.qtyPickedRW.text = order.quantityPicked.toDecimalFormat()

                binding.totalWeightRW.text = String.format(
                    Locale.getDefault(), "%s Lb",
                    item.getWeightRandomWeightByTracking(-1, orderId).toDecimalAccuracy(2)
                )

                //Set color in qty picked

                if (order.quantityPicked != 0.0) {
                    cQtyPickedColor = if (order.quantityPicked == order.quantity) colorGreen else colorRed
                }
            }

        } else {
            //Picking by lot (without select order)

            binding.orderIdRW.visibility = View.GONE

            binding.qtyRW.text =
                String.format(Locale.getDefault(), "Qty: %s", item.qtyRequired.toDecimalFormat())

            binding.totalWeightRW.text =
                String.format(
                    Locale.getDefault(), "%s Lb",
                    item.getWeightRandomWeightByTracking(tagTrackingRefId, -1).toDecimalAccuracy(2)
                )

            //Case when is picking by lot
            if (tagTrackingRefId > 0) {

                val pickingLot =
                    itemLineTracking?.quantityPicked ?: 0.0
                binding.qtyPickedRW.text = pickingLot.toDecimalFormat()

            } else {
                binding.qtyPickedRW.text = item.qtyPicked.toDecimalFormat()
            }

            //Set color in qty picked
            if (item.qtyPicked != 0.0) {
                cQtyPickedColor = if (item.qtyPicked == item.qtyRequired) colorGreen else colorRed
            }
        }

        binding.qtyPickedRWLayout.backgroundTintList = ColorStateList.valueOf(cQtyPickedColor)

    }

    fun setData(
        newItem: Struct_Item,
        itemLineTracking: Struct_TagTracking?,
        orderId: Int,
        upcData: UpcData?
    ) {
        this.item = newItem
        this.orderId = orderId
        this.itemLineTracking = itemLineTracking

        // A scanned barcode adds a weight at once; posting defers the add to a later message on
        // this thread's looper. That path ends by calling updateInfo itself.
        if (upcData != null) {

            Handler().post {
                createDetailRandomWeight(this.item, itemLineTracking, upcData, orderId, "")
            }

        } else {
            updateInfo(newItem, orderId)
        }

    }

    /**
     * Validates and records one unit of the given weight. orderIdTemp -1 means no order was
     * chosen; the entry is then assigned to pickItem.orderIdToAssignWeight. Any failed check plays
     * the error sound and returns without changing counts.
     */
    private fun createDetailRandomWeight(
        pickItem: Struct_Item,
        itemLineTracking: Struct_TagTracking?,
        upcData: UpcData,
        orderIdTemp: Int,
        extraData: String?
    ) {

        pickItem.isPicking = true

        //Selected Order
        var orderId = orderIdTemp

        //send -1 when random weight is not selected order
        if( orderIdTemp == -1 ){
            // Only the stored entry and order totals use this resolved id; updateInfo later still
            // receives orderIdTemp.
            orderId = pickItem.orderIdToAssignWeight
        }

        var itemOrder: Struct_Order? = null

        //Get current order
        for (order in pickItem.detail) {

            if (order.cOrderId == orderId) {
                itemOrder = order
                break
            }
        }

        var tagTrackingRefId = 0

        if (itemLineTracking != null) {

            val pickedLotTotal = this.item.getQtyPickedTracking(itemLineTracking.cTagTrackingXrefId)
            //Save tagTrackingId
            tagTrackingRefId = itemLineTracking.cTagTrackingXrefId

            // Adding one more unit must not exceed the lot stock; e.g. lot quantity 3 with 3
            // already picked gives 3 < 4, so a warning is shown and nothing is added.
            if (itemLineTracking.quantity < (pickedLotTotal + 1)) {

                AppMgr.renderNewDialogOk(
                    context,
                    getString(R.string.warning),
                    String.format(
                        Locale.getDefault(), getString(R.string.qtyPickedGreaterThan),
                        itemLineTracking.lotNumber ?: "NA",
                        AppMgr.decimalFormat.format(itemLineTracking.quantity)
                    ),
                    "",
                    "WARNING"
                ).show()

                AppMgr.CommAppMgr().PlaySoundS(false, context)

                return
            }
        }

        val qtyPickedItem = pickItem.qtyPicked

        // Validate maximum allowed by item required
        if ((qtyPickedItem + 1) > pickItem.qtyRequired) {

            if (pickItem.qtyPicked >= pickItem.qtyRequired) {
                showMessageLimitExceeded()
            }

            if (!allowPickExtraQty && !pickItem.isAdded) {
                AppMgr.CommAppMgr().PlaySoundS(false, context)
                return
            }
        }

        //Validate maximum allowed by order required
        if ((orderIdTemp != -1 && itemOrder != null) && (itemOrder.quantityPicked + 1) > itemOrder.quantity
            && pickItem.qtyPicked < pickItem.qtyRequired
        ) {

            if (itemOrder.quantityPicked == itemOrder.quantity) {
                showMessageLimitExceeded()
            }

            if (!allowPickExtraQty && !pickItem.isAdded) {
                AppMgr.CommAppMgr().PlaySoundS(false, context)
                return
            }
        }

        // Records the resolved orderId and tagTrackingRefId, which is 0 when there is no tracking
        // line.
        val detailRandomWeight = Struct_DetailRandomWeight(
            upcData.pounds,
            upcData.barcodeOrigin,
            extraData,
            pickItem.getNewLineNumberRandomWeight(),
            orderId,
            tagTrackingRefId
        )

        pickItem.detailRandomWeight.add(detailRandomWeight)

        pickItem.qtyPicked += 1

        if (itemLineTracking != null) {
            itemLineTracking.quantityPicked += 1.0
        }
        val totalWeight = pickItem.totalWeight + upcData.pounds

        // Rounding to five decimals keeps repeated double sums tidy; e.g. 1.1 + 2.2 =
        // 3.3000000000000003 is stored as 3.3.
        pickItem.totalWeight = BigDecimal(totalWeight)
            .setScale(5, RoundingMode.HALF_UP)
            .toDouble()

        // Runs also when orderIdTemp was -1, if orderIdToAssignWeight matched an order.
        if (itemOrder != null) {
            itemOrder.quantityPicked += 1
            val totalWeightOrder = itemOrder.weight + upcData.pounds

            itemOrder.weight = BigDecimal(totalWeightOrder)
                .setScale(5, RoundingMode.HALF_UP)
                .toDouble()

            itemOrder.IsPicking = true
        }

        updateInfo(this.item, orderIdTemp)
    }

    /**
     * Asks for confirmation, then reverses one unit: it marks the entry inactive and subtracts its
     * weight and count from the item, its order and its tracking line.
     */
    private fun deleteDetailRandomWeight(randomWeight: Struct_DetailRandomWeight) {

        item.isPicking = true

        val dialog = AppMgr.renderNewDialogPositiveNegative(
            requireContext(),
            getString(R.string.warning),
            getString(R.string.deleteWeight),
            String.format(
                Locale.getDefault(), getString(R.string.confirmDeleteWeight),
                AppMgr.decimalFormat.format(randomWeight.Weight)
            ),
            "WARNING"
        )

        dialog.findViewById<Button>(R.id.btnYes).setOnClickListener {

            //set detail active false
            randomWeight.isActive = 0

            // When qtyPicked is already 0, the entry is still deactivated but no count or weight
            // changes.
            if (item.qtyPicked - 1 >= 0) {

                item.totalWeight -= randomWeight.Weight
                item.qtyPicked -= 1

                // Subtract from order
                for (order in item.detail) {

                    order.IsPicking = true
                    if (order.cOrderId == randomWeight.cOrderId) {
                        order.quantityPicked -= 1
                        order.weight -= randomWeight.Weight
                        break
                    }
                }

                // Subtract from line tracking
                val iLineTracking =
                    item.itemLinesTracking.firstOrNull { it.cTagTrackingXrefId == randomWeight.cTagTrackingXrefId }

                iLineTracking?.also {
                    it.quantityPicked -= 1
                }
            }

            // Redraws with the fragment's stored orderId, not the entry's.
            updateInfo(item, this.orderId)

            dialog.hide()
            dialog.cancel()
        }

        dialog.show()
    }

    private fun showKeypadItem(item: Struct_Item, orderId:Int) {

        // Treated as a pack-size item when pack size exceeds one and the required unit ratio is
        // exactly 1.0; this is passed to the keypad.
        val isPackSize = item.packSize > 1 && item.umOfQtyRequired.ratio == 1.0

        val fm: FragmentManager = childFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()

        if (keypadFragment == null) {
            keypadFragment = KeypadFragment()
        }

        keypadFragment?.apply {
            setData(
                item.qtyPicked,
                item.qtyRequired,
                item.packSize,
                item.itemCode,
                item.itemName
            )

            setParameters(
                true,
                true,
                isPackSize,
                null
            )

            // On the first show the keypad is added into the detail layout; afterwards it is
            // refreshed with setupKeypad and shown again.
            if (!isAdded) {
                ft.add(binding.layoutDetailRandomWeigh.id, this, "KEYPAD")
            } else {
                setupKeypad()
                ft.show(this)
            }
        }

        ft.setReorderingAllowed(true).commit()

        // Registering again for the same "KEYPAD" key replaces the earlier listener, so the order
        // id captured here is the one from the latest open.
        fm.setFragmentResultListener(
            "KEYPAD",
            this
        ) { _, bundle ->

            val weight = bundle.getDouble("weight", 0.0)

            // The extra-data field is read before createDetailRandomWeight, whose updateInfo call
            // clears it.
            val extraData = binding.extraDataRW.text.toString()
            val upcData = UpcData(
                pounds = weight,
                barcodeOrigin = "Manual"
            )

            createDetailRandomWeight(item, this.itemLineTracking, upcData, orderId, extraData)
        }
    }

    private fun showMessageLimitExceeded() {

        // Posted so the dialog and sound run on a later message, after the calling validation has
        // finished.
        Handler().post { // This thread runs in the UI

            AppMgr.renderNewDialogOk(
                context,
                getString(R.string.alert),
                getString(R.string.limitExceeded),
                getString(R.string.wmsGreaterAlert),
                "WARNING"
            ).show()

            AppMgr.CommAppMgr().PlaySoundS(false, requireContext())
        }
    }

    fun actionBack() {

        // Sends an empty "RW" result to the parent, then hides this fragment instead of removing
        // it.
        val fm = this@RandomWeightFragment.parentFragmentManager
        fm.setFragmentResult(
            "RW", Bundle()
        )

        fm.beginTransaction()
            .hide(this@RandomWeightFragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            .commit()
    }
}
