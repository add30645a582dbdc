/*
 * A step-by-step truck loading screen. It lists the trucks, then shows a chosen truck's stops,
 * which can be dragged into order unless the route is server-synced. Next come that truck's
 * invoices in route order, and then the items of one invoice, whose loaded quantities are entered
 * on a keypad. Each server call goes through post, and its callback fills TruckViewModel (truck,
 * invoices, stops, invoice, items, loaded) before calling showStep, which puts the matching
 * adapter on the single RecyclerView and sets the buttons. Back and Next move by the current step.
 * Saving an invoice adds it to viewModel.loaded, which createReports turns into PDFs shared
 * through a chooser.
 */
package com.nortevik.wms.activity

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.nortevik.wms.MainLogic.AppMgr
import com.nortevik.wms.MainLogic.Common
import com.nortevik.wms.R
import com.nortevik.wms.adapter.loadtruck.MoveStopAdapter
import com.nortevik.wms.adapter.loadtruck.OptionAdapter
import com.nortevik.wms.adapter.loadtruck.TruckAdapter
import com.nortevik.wms.databinding.ActivityLoadTruckBinding
import com.nortevik.wms.databinding.RandomOptionsBinding
import com.nortevik.wms.databinding.ReceiveSummaryItemRowBinding
import com.nortevik.wms.databinding.TruckInvoiceRowBinding
import com.nortevik.wms.fragments.utils.KeypadFragment
import com.nortevik.wms.model.InvoiceItemLoad
import com.nortevik.wms.model.Struct_Config
import com.nortevik.wms.model.PackingList
import com.nortevik.wms.model.Struct_Item
import com.nortevik.wms.model.Struct_Stop
import com.nortevik.wms.model.Struct_cTruck
import com.nortevik.wms.model.pickTicket.Struct_Order
import com.nortevik.wms.service.report.PdfService
import com.nortevik.wms.utils.DrawItemTouchHelper
import com.nortevik.wms.viewmodels.TruckViewModel
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class LoadTruckActivity : AppCompatActivity()
{
    private lateinit var binding: ActivityLoadTruckBinding
    private val viewModel: TruckViewModel by viewModels()
    private lateinit var truckAdapter: TruckAdapter
    /**
     * The screen shown now; actionBack and actionNext branch on it, and only showStep changes it.
     */
    private var step = Step.TRUCKS
    /**
     * Drag helper, set only while STOPS is shown and with a route that is not server-synced; every
     * showStep detaches it first, so the other lists cannot be dragged.
     */
    private var touchHelper: ItemTouchHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppMgr.setAppLocaleCurrent(this)
        binding = ActivityLoadTruckBinding.inflate(layoutInflater, null, false)


        // Values read from the local config table; a missing key leaves the view model's default,
        // and toBoolean is true only for the text true, in any case.
        AppMgr.MainDBHelper.getSpecificConfig("cContactId")?.let {
            viewModel.cContactId = it.value.toInt()
        }
        AppMgr.MainDBHelper.getSpecificConfig("tenantId")?.let {
            viewModel.tenantId = it.value
        }
        AppMgr.MainDBHelper.getSpecificConfig("userId")?.let {
            viewModel.userId = it.value.toInt()
        }
        AppMgr.MainDBHelper.getSpecificConfig("RouteSyncServer")?.let {
            viewModel.routeSyncServer = it.value.toBoolean()
        }

        setContentView(binding.root)

        truckAdapter = TruckAdapter(this)
        // Tapping a truck fetches its invoices, and their arrival moves the screen to STOPS.
        truckAdapter.setItemClickListener { truck -> getInvoices(truck) }
        binding.recyclerList.layoutManager = LinearLayoutManager(this)
        binding.btnPendingLoad.setOnClickListener { setPendingLoad(true) }
        binding.btnLoaded.setOnClickListener { setPendingLoad(false) }
        binding.btnBack.setOnClickListener { actionBack() }
        binding.btnNext.setOnClickListener { actionNext() }
        binding.tvRepFilter.setOnClickListener { showRepFilter() }
        // The truck list stays empty until the getTrucks response arrives.
        showStep(Step.TRUCKS)
        getTrucks()
    }

    /**
     * The screens of a load, one after the other: the trucks, a truck's stops (reordered), its
     * invoices in that order, and the items of the invoice being loaded.
     */
    private enum class Step { TRUCKS, STOPS, INVOICES, ITEMS }

    /**
     * Every change of screen goes through here, so the subtitle, Next label and list always match
     * step.
     */
    private fun showStep(step: Step) {
        this.step = step
        touchHelper?.attachToRecyclerView(null)
        touchHelper = null
        binding.layoutTabs.visibility = if (step == Step.TRUCKS) View.VISIBLE else View.GONE
        binding.btnNext.visibility = if (step == Step.TRUCKS) View.GONE else View.VISIBLE
        binding.tvSubtitle.visibility = if (step == Step.TRUCKS) View.GONE else View.VISIBLE
        binding.tvRepFilter.visibility =
            if (step == Step.INVOICES && AppMgr.WMSShowRepFilterOnMain) View.VISIBLE else View.GONE
        when (step) {
            Step.TRUCKS -> binding.recyclerList.adapter = truckAdapter
            Step.STOPS -> {
                binding.tvSubtitle.text = viewModel.truck?.name
                binding.btnNext.setText(R.string.next)
                // The adapter gets the view model's own list, so a drag reorders viewModel.stops
                // itself, and the INVOICES step reads that order.
                val stopAdapter = MoveStopAdapter(this, viewModel.stops)
                binding.recyclerList.adapter = stopAdapter
                // A route the server syncs keeps its order; otherwise the stops are dragged into
                // the order the truck visits them.
                if (!viewModel.routeSyncServer) {
                    touchHelper = ItemTouchHelper(DrawItemTouchHelper(stopAdapter))
                    touchHelper?.attachToRecyclerView(binding.recyclerList)
                }
            }
            Step.INVOICES -> {
                binding.tvSubtitle.text = viewModel.truck?.name
                binding.btnNext.setText(R.string.loadSummary)
                // The stop numbers in their current, possibly dragged, order.
                val routeOrder = viewModel.stops.map { it.stopNumber }
                // A repId of 0 keeps every invoice. Sorting by position in the route with stops
                // ordered [7, 3, 5] puts stop 3's invoices before stop 5's.
                val invoices = viewModel.invoices
                    .filter { viewModel.repId == 0 || it.accountRepId == viewModel.repId }
                    .sortedBy { routeOrder.indexOf(it.stopNumber) }
                binding.recyclerList.adapter = InvoiceAdapter(invoices, routeOrder)
            }
            Step.ITEMS -> {
                // The subtitle is left empty when no invoice is set.
                binding.tvSubtitle.text = viewModel.invoice?.let { "${it.invoiceNo} · ${it.accountName}" }
                binding.btnNext.setText(R.string.done)
                binding.recyclerList.adapter = ItemAdapter(viewModel.items)
            }
        }
    }

    private fun actionBack() {
        // Each step returns to the one before it, and TRUCKS closes the screen.
        when (step) {
            Step.TRUCKS -> finish()
            Step.STOPS -> {
                showStep(Step.TRUCKS)
                // The counts of the trucks change with each invoice loaded.
                getTrucks()
            }
            Step.INVOICES -> showStep(Step.STOPS)
            Step.ITEMS -> showStep(Step.INVOICES)
        }
    }

    private fun actionNext() {
        // Next is hidden on TRUCKS, so that branch does nothing.
        when (step) {
            Step.STOPS -> showStep(Step.INVOICES)
            Step.INVOICES -> createReports()
            Step.ITEMS -> actionDoneItems()
            Step.TRUCKS -> {}
        }
    }

    /**
     * Switches the truck list between the pending-load and loaded tabs. An empty filter string
     * re-runs the adapter's filter under the new isPendingLoad, and the active tab gets the
     * inverted colours.
     */
    private fun setPendingLoad(pendingLoad: Boolean) {
        truckAdapter.isPendingLoad = pendingLoad
        truckAdapter.filter.filter("")
        for ((button, active) in listOf(binding.btnPendingLoad to pendingLoad, binding.btnLoaded to !pendingLoad)) {
            button.setBackgroundColor(getColor(if (active) R.color.mainBlueNortevik else R.color.white))
            button.setTextColor(getColor(if (active) R.color.white else R.color.mainBlueNortevik))
        }
    }

    /**
     * Data/Post with the session token; a 200 hands its body on, any other status is shown as the
     * other screens show it.
     */
    private fun post(source: String, parameters: Map<String, String>, onResult: (String) -> Unit) {
        // Builds {token, element, source}, where element holds one {parameterName, parameterValue}
        // pair per entry. For example, mapOf("cTruckId" to "0") becomes
        // [{"parameterName":"cTruckId","parameterValue":"0"}].
        val element = JSONArray()
        parameters.forEach { (name, value) ->
            element.put(JSONObject().put("parameterName", name).put("parameterValue", value))
        }
        val body = JSONObject().put("token", AppMgr.token).put("element", element).put("source", source)
        // The loading view covers the screen until the callback hides it, whatever the status.
        binding.loadingView.visibility = View.VISIBLE
        AppMgr.performCommonPostWithCallbackRequest({ result, statusCode, error, _ ->
            binding.loadingView.visibility = View.GONE
            if (statusCode == Common._success_request) onResult(result) else AppMgr.showMessageError(statusCode, error, this)
        }, body)
    }

    private fun getTrucks() {
        post("wms_get_TrucksToLoad", mapOf("cTruckId" to "0")) { result ->
            truckAdapter.trucks = ArrayList(Gson().fromJson(result, Array<Struct_cTruck>::class.java).toList())
            setPendingLoad(truckAdapter.isPendingLoad)
        }
    }

    /**
     * The truck's invoices of the shown kind (pending load or loaded); its stops are the distinct
     * stops of those invoices, in the order the server gives.
     */
    private fun getInvoices(truck: Struct_cTruck) {
        // Loaded is "0" on the pending-load tab and "1" on the loaded tab.
        val parameters = mapOf(
            "cDeliveryTruckId" to truck.cDeliveryTruckId.toString(),
            "Loaded" to if (truckAdapter.isPendingLoad) "0" else "1"
        )
        post("get_wms_InvoicesPendingLoad", parameters) { result ->
            if (viewModel.truck?.cDeliveryTruckId != truck.cDeliveryTruckId) viewModel.loaded.clear()
            viewModel.truck = truck
            viewModel.invoices = ArrayList(Gson().fromJson(result, Array<Struct_Order>::class.java).sortedBy { it.stopNumber })
            // distinctBy keeps the first invoice of each stop, and sortId counts from 1. Invoices
            // at stops 4, 4 and 9 give stop 4 with sortId 1 and stop 9 with sortId 2.
            viewModel.stops = ArrayList(viewModel.invoices.distinctBy { it.stopNumber }.mapIndexed { index, invoice ->
                Struct_Stop().apply {
                    sortId = index + 1
                    stopNumber = invoice.stopNumber
                    accountName = invoice.accountName ?: ""
                    accountAddress = invoice.shipToAddress ?: ""
                }
            })
            showStep(Step.STOPS)
        }
    }

    private fun getItems(invoice: Struct_Order) {
        // The current invoice and items change only once the detail arrives, so a failed call
        // leaves the previous ones in place.
        post("get_wms_InvoicesPendingLoadDetail", mapOf("cInvoiceId" to invoice.invoiceId.toString())) { result ->
            viewModel.invoice = invoice
            viewModel.items = ArrayList(Gson().fromJson(result, Array<InvoiceItemLoad>::class.java).toList())
            // The invoice in progress, under the keys DashBoardActivity.checkIsInvoiceInProgress
            // recovers on the next start
            listOf(
                Common._configInvoiceInProgress to invoice.invoiceId.toString(),
                Common._config_orderAccInProgress to invoice.cAccountId.toString(),
                Common._config_orderNameInProgress to (invoice.accountName ?: ""),
                Common._config_orderAdrsInProgress to (invoice.shipToAddress ?: "")
            ).forEach { (name, value) -> AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(Struct_Config(name, value)) }
            // Called again after each keypad entry; saveLoad drops them with dropRetainedItems
            // once the load is saved.
            AppMgr.MainDBHelper.refreshLoadedItemsRetainedForId(viewModel.items, invoice.invoiceId)
            showStep(Step.ITEMS)
        }
    }

    private fun showKeypad(item: InvoiceItemLoad) {
        // Reuses the keypad fragment under the tag KEYPAD when one exists. setData runs before the
        // add, and on a fragment already added setupKeypad runs before it is shown again.
        val keypad = supportFragmentManager.findFragmentByTag("KEYPAD") as KeypadFragment? ?: KeypadFragment()
        keypad.setData(item.quantityLoaded.toDouble(), item.quantity.toDouble(), item.packSize, item.itemCode, item.itemName)
        val transaction = supportFragmentManager.beginTransaction()
        if (!keypad.isAdded) {
            transaction.add(binding.root.id, keypad, "KEYPAD")
        } else {
            keypad.setupKeypad()
            transaction.show(keypad)
        }
        transaction.commit()
        // Registering again under the same key replaces the earlier listener, so the result goes
        // to the item tapped last.
        supportFragmentManager.setFragmentResultListener("KEYPAD", this) { _, bundle ->
            item.quantityLoaded = bundle.getDouble("quantity", 0.0).toFloat()
            item.isLoaded = 1
            AppMgr.MainDBHelper.refreshLoadedItemsRetainedForId(viewModel.items, item.cInvoiceId)
            binding.recyclerList.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Items loaded short or over need a reason (a delivery item status) before the load is sent.
     */
    private fun actionDoneItems() {
        // One line per item, in the same order as viewModel.items, because saveLoad pairs them by
        // index.
        val lines = viewModel.items.map { item ->
            Struct_Item().apply {
                itemId = item.cItemId
                cInvoiceId = item.cInvoiceId
                itemCode = item.itemCode
                itemName = item.itemName
                packSize = item.packSize
                grossWG = item.grossWeight.toDouble()
                quantity = item.quantity.toDouble()
                newQty = item.quantityLoaded.toDouble()
            }
        }
        // Exact comparison: an item ordered 10 and loaded 8 (or 12) needs a reason, while 10 and
        // 10 does not.
        val differences = ArrayList(lines.filter { it.quantity != it.newQty })
        if (differences.isEmpty()) {
            saveLoad(lines)
            return
        }
        val dialog = Dialog(this, R.style.PauseDialog)
        val options = RandomOptionsBinding.inflate(layoutInflater, null, false)
        options.lblTitle.setText(R.string.selectReason)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        // OptionAdapter writes the chosen reason into these same Struct_Item objects, which are
        // also in lines, so saveLoad sends the reasons picked here.
        list.adapter = OptionAdapter(this, differences, AppMgr.MainDBHelper.deliveryItemStatus)
        options.layoutBase.addView(list)
        // Cancel closes the dialog without saving anything.
        options.btnCancel.setOnClickListener { dialog.dismiss() }
        options.btnYes.setOnClickListener {
            // reasonDiffId stays 1 (delivered) until a reason is chosen
            if (differences.any { it.reasonDiffId == 1 }) {
                AppMgr.renderNewDialogOk(this, getString(R.string.warning), getString(R.string.requireFields), getString(R.string.completeRequireFields), "WARNING").show()
            } else {
                dialog.dismiss()
                saveLoad(lines)
            }
        }
        dialog.setContentView(options.root)
        dialog.show()
    }

    /**
     * Sends each line's loaded quantity and reason; the invoice then counts as loaded, and its
     * loaded lines go to the load summary and packing list.
     */
    private fun saveLoad(lines: List<Struct_Item>) {
        // Without an open invoice nothing is sent.
        val invoice = viewModel.invoice ?: return
        val items = JSONArray()
        // lines[index] is the line built from this item, so it carries that item's chosen reason
        // id.
        viewModel.items.forEachIndexed { index, item ->
            items.put(JSONObject()
                .put("cInvoiceItemXrefId", item.cInvoiceItemXrefId)
                .put("quantityLoaded", item.quantityLoaded.toDouble())
                .put("cDeliveryItemStatusId", lines[index].reasonDiffId))
        }
        val parameters = mapOf(
            "cInvoiceId" to invoice.invoiceId.toString(),
            "cDeliveryTruckId" to viewModel.truck?.cDeliveryTruckId.toString(),
            "Items" to items.toString()
        )
        post("app_wms_save_invoice_load", parameters) {
            // Clearing the in-progress id to "0" stops this invoice from being recovered as in
            // progress on the next start.
            AppMgr.MainDBHelper.insertOrUpdateSpecificConfig(Struct_Config(Common._configInvoiceInProgress, "0"))
            AppMgr.MainDBHelper.dropRetainedItems(invoice.invoiceId)
            // Updates the invoice object in the list, so its row shows the loaded status icon.
            invoice.cProcessStatusId = Common._LOADED
            // Loading the same invoice again replaces its packing list instead of adding a second
            // one.
            viewModel.loaded.removeAll { it.invoice.invoiceId == invoice.invoiceId }
            viewModel.loaded.add(PackingList().apply {
                this.invoice = invoice
                // Each line's quantity becomes its loaded quantity, so the summary and packing
                // list show what was actually loaded.
                this.items = ArrayList(lines.map { line -> line.apply { quantity = newQty } })
            })
            showStep(Step.INVOICES)
        }
    }

    /**
     * The load summary (each item once, with all that was loaded of it) and the packing lists of
     * the invoices loaded here, saved in the files folder and offered to other apps.
     */
    private fun createReports() {
        // Next does nothing until at least one invoice has been loaded on this truck.
        if (viewModel.loaded.isEmpty()) return
        val company = AppMgr.getCompanyHeader(this)
        // Lines are grouped by itemId, taking code and name from the first line. Item A loaded 5
        // on one invoice and 3 on another gives a single line of 8.
        val summary = viewModel.loaded.flatMap { it.items }.groupBy { it.itemId }.map { (_, lines) ->
            Struct_Item().apply {
                itemCode = lines[0].itemCode
                itemName = lines[0].itemName
                quantity = lines.sumOf { it.quantity }
            }
        }
        val files = ArrayList<File>()
        val onError: (Exception) -> Unit = { AppMgr.CommAppMgr().ShowAlertMessage(this, it.message) }
        // Each report hands its file to the callback, and the share below sends whatever is in
        // files at that point.
        PdfService().createLoadSummaryTable(summary, company, { files.add(it) }, onError, this)
        // Packing lists follow the stops' current route order; an invoice whose stop is not in the
        // route gets -1 and comes first.
        PdfService().createPackingListTable(viewModel.loaded.sortedBy { packing ->
            viewModel.stops.indexOfFirst { it.stopNumber == packing.invoice.stopNumber }
        }, company, { files.add(it) }, onError, this)
        // The authority must match the FileProvider declared for this package.
        val uris = ArrayList<Uri>(files.map { FileProvider.getUriForFile(this, "$packageName.provider", it) })
        val share = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("application/pdf")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(share, getString(R.string.loadSummary)))
    }

    /**
     * Shown when WMSShowRepFilterOnMain is on: the invoices of one sales rep, or of all.
     */
    private fun showRepFilter() {
        val dialog = Dialog(this, R.style.PauseDialog)
        val options = RandomOptionsBinding.inflate(layoutInflater, null, false)
        options.lblTitle.setText(R.string.allSalesReps)
        // With the buttons hidden, tapping a rep is the only way to pick, and it closes the
        // dialog.
        options.layoutBottom.visibility = View.GONE
        for (rep in AppMgr.MainDBHelper.getAllSalesReps(this)) {
            options.layoutBase.addView(TextView(this).apply {
                text = rep.name
                setPadding(32, 16, 32, 16)
                setOnClickListener {
                    // The rep's cContactId is compared against each invoice's accountRepId when
                    // the invoices are drawn again.
                    viewModel.repId = rep.cContactId
                    binding.tvRepFilter.text = rep.name
                    dialog.dismiss()
                    showStep(Step.INVOICES)
                }
            })
        }
        dialog.setContentView(options.root)
        dialog.show()
    }

    /**
     * Invoice rows in the order showStep gives. routeOrder is only used to number each row by its
     * stop's place in the route.
     */
    private inner class InvoiceAdapter(val invoices: List<Struct_Order>, val routeOrder: List<Int>) :
        RecyclerView.Adapter<InvoiceAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: TruckInvoiceRowBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(TruckInvoiceRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = invoices.size

        /**
         * With routeOrder [7, 3, 5], an invoice at stop 3 shows 2.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val invoice = invoices[position]
            with(holder.binding) {
                // The stop's place in the route as reordered
                tvStopNumber.text = (routeOrder.indexOf(invoice.stopNumber) + 1).toString()
                tvTransactionId.text = invoice.invoiceNo
                tvCompany.text = invoice.accountName
                tvAddress.text = invoice.shipToAddress
                tvInvoiceDate.text = invoice.invoiceDate
                tvWeight.text = "${invoice.totalWeight} Lbs"
                idTruck.text = invoice.truck
                ivIndicatorChecked.setImageDrawable(AppMgr.getDrawableProcessStatus(invoice.cProcessStatusId, resources))
                // Tapping a row fetches that invoice's items and opens ITEMS.
                itemLayout.setOnClickListener { getItems(invoice) }
            }
        }
    }

    private inner class ItemAdapter(val items: List<InvoiceItemLoad>) : RecyclerView.Adapter<ItemAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: ReceiveSummaryItemRowBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ReceiveSummaryItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        /**
         * The difference column is ordered minus loaded: 10 ordered and 8 loaded shows 2, and an
         * over-load shows a negative number. Tapping a row opens the keypad for that item.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            with(holder.binding) {
                recQty.text = AppMgr.decimalFormat.format(item.quantityLoaded)
                Description.text = "${item.itemName}\n${item.itemCode}"
                diffQty.text = AppMgr.decimalFormat.format(item.quantity - item.quantityLoaded)
                poQty.text = AppMgr.decimalFormat.format(item.quantity)
                root.setOnClickListener { showKeypad(item) }
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Every touch is passed to AppMgr first, then handled as usual.
        AppMgr.setDispatchTouchEvent(event, this@LoadTruckActivity)
        return super.dispatchTouchEvent(event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The app locale is applied again after each configuration change.
        AppMgr.setAppLocaleCurrent(this@LoadTruckActivity)
    }
}
