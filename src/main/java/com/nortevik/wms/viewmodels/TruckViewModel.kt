package com.nortevik.wms.viewmodels

import androidx.lifecycle.ViewModel

/**
 * State shared by the load truck screens, filled by LoadTruckActivity from the config rows. A
 * missing row leaves the default here.
 */
class TruckViewModel : ViewModel() {
    var cContactId: Int = 0
    var tenantId: String = ""
    var userId: Int = 0
    var routeSyncServer: Boolean = false
}
