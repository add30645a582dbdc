/*
 * Holds the pick-ticket state as LiveData lists of tickets, of the orders in one ticket, of items,
 * of items for adding and of orders to print. Plain fields hold the selected ticket and order and
 * their indexes. Nothing here ties a current object to its index, so callers update both.
 */
package com.nortevik.wms.viewmodels

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.Navigation
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.model.pickTicket.Struct_Order
import com.nortevik.wms.model.pickTicket.Struct_PickTicket

class PickTicketViewModel : ViewModel() {
    var currentPickTicketIsPickTicket = false

    /** PICK TICKETS */
    val allPickTickets: MutableLiveData<ArrayList<Struct_PickTicket>> by lazy {
        MutableLiveData()
    }

    var currentPickTicketIndex = 0
    var currentPickTicket: Struct_PickTicket = Struct_PickTicket()

    /** ORDERS WITHIN ONE PICK TICKET */
    val allOrders: MutableLiveData<ArrayList<Struct_Order>> by lazy {
        MutableLiveData()
    }
    var currentOrder: Struct_Order = Struct_Order()
    var currentOrderIndex = 0

    /** ITEMS WITHIN ONE PICK TICKET */
    val allPickItems: MutableLiveData<ArrayList<Struct_Item>> by lazy {
        MutableLiveData()
    }
    val allPickItemsForAdding: MutableLiveData<ArrayList<Struct_Item>> by lazy {
        MutableLiveData()
    }

    val allOrdersToPrint: MutableLiveData<ArrayList<Struct_Order>> by lazy {
        MutableLiveData()
    }

    /**
     * postValue delivers on the main thread later, so right after construction these two lists may
     * still read null. The other three lists get no initial value here.
     */
    init {
        allPickTickets.postValue(arrayListOf())
        allPickItems.postValue(arrayListOf())
    }

    /**
     * Finds the NavController in view navHost of the activity and navigates by action id, passing
     * bundle as arguments; it throws if no controller is found.
     */
    fun navigation(activity: Activity, navHost: Int, action: Int, bundle: Bundle) {
        val navController = Navigation.findNavController(activity, navHost)
        navController.navigate(action, bundle)
    }
}
