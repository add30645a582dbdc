package com.nortevik.wms.viewmodels

import androidx.lifecycle.ViewModel
import com.nortevik.wms.model.InvoiceItemLoad
import com.nortevik.wms.model.PackingList
import com.nortevik.wms.model.Struct_Stop
import com.nortevik.wms.model.Struct_cTruck
import com.nortevik.wms.model.pickTicket.Struct_Order

/**
 * State shared by the load truck screens, filled by LoadTruckActivity from the config rows. A
 * missing row leaves the default here.
 */
class TruckViewModel : ViewModel() {
    var cContactId: Int = 0
    var tenantId: String = ""
    var userId: Int = 0
    var routeSyncServer: Boolean = false

    // The load in hand: the truck, its stops in route order, its invoices, the invoice whose
    // items are being loaded, and the sales rep the invoices are filtered by (0 = all).
    var truck: Struct_cTruck? = null
    var stops: ArrayList<Struct_Stop> = arrayListOf()
    var invoices: ArrayList<Struct_Order> = arrayListOf()
    var invoice: Struct_Order? = null
    var items: ArrayList<InvoiceItemLoad> = arrayListOf()
    var repId: Int = 0

    // The invoices loaded here with what went on the truck, for the load summary and packing list
    var loaded: ArrayList<PackingList> = arrayListOf()
}
