/*
 * Lets the user pick a label type, a printer and which carton labels to produce for the first
 * order in the shared view model. It can preview each label as an image rendered from its ZPL,
 * then either send ZPL to a Zebra printer or, for one tenant, draw a PDF and share it. onCreate
 * reads config values and builds the full printer list. onCreateView wires the spinners and text
 * watchers, then calls resetForm, which derives copy and label counts from the order and filters
 * printers by label type. validatePageCustom rebuilds labelsToPrint from countLabels or the typed
 * ranges and runs again before every preview and print. The shared orderSelected has its cartonNo
 * and boxNo rewritten as labels are built, and notifyPrint posts the box total after output.
 */
package com.nortevik.wms.fragments.pickticket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.pickTicket.OrderDetailPickTicketAdapter;
import com.nortevik.wms.databinding.FragmentPickTicketPrintBinding;
import com.nortevik.wms.fragments.SettingPrinterFragment;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.pickTicket.Struct_Order;
import com.nortevik.wms.service.print.main.BuildLabelZPL;
import com.nortevik.wms.service.print.main.Utils;
import com.nortevik.wms.service.print.models.Struct_Company;
import com.nortevik.wms.service.print.models.Struct_Device;
import com.nortevik.wms.service.print.zebra.ZebraPrint;
import com.nortevik.wms.viewmodels.PickTicketViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickTicketPrintFragment extends Fragment {
    FragmentPickTicketPrintBinding binding;
    /**
     * Created in onCreate with the hosting activity and used only by actionPrint to send the
     * collected ZPL jobs.
     */
    ZebraPrint zebraPrint;
    Typeface face;
    PickTicketViewModel sharedViewModel;
    //adapters
    public OrderDetailPickTicketAdapter orderDetailPickTicketAdapter;
    //variables
    final String LABEL_ANS = "ANS        (4 x 2.5)";
    /**
     * Passed as the label height to the preview URL; with Locale.US formatting 2.5f becomes
     * "4x2.500000" in the path.
     */
    final float LABEL_ANS_HEIGHT = 2.5f; //inches
    /**
     * These display strings are also the case labels in every switch on typeLabelSelected, so the
     * text shown in the spinner must stay identical to the constant.
     */
    final String LABEL_SOBLBL = "SOBLBL (4 x 5.8)";
    final float LABEL_SOBLBL_HEIGHT = 5.8f; //inches
    final String LABEL_BOXLBL = "BOXLBL (4 x 1)";
    /**
     * Height used for the LABEL_BOXLBL preview.
     */
    final float LABEL_SIMPLE_HEIGHT = 1f; //inches
    /**
     * %1$f takes the label height in inches and %2$s the URL-encoded ZPL. The template fixes 8
     * dots per mm and a 4-inch width; the renderer answers label 0 as a PNG.
     */
    final String URL_ENCODE_ZPL = "http://api.labelary.com/v1/printers/8dpmm/labels/4x%1$f/0/%2$s";
    /**
     * Besides naming a print option, ALL is also a printer typeLabel meaning the printer accepts
     * every label type.
     */
    final String ALL = "ALL";
    final String CUSTOM = "CUSTOM";
    /**
     * Every printer found in config and app settings, rebuilt by setupPrinter; never shown
     * directly.
     */
    ArrayList<Struct_Device> printersBK = new ArrayList<>();
    /**
     * Subset of printersBK matching the current label type, rebuilt by renderOptionsPrinter;
     * spinner positions index into this list.
     */
    ArrayList<Struct_Device> printers = new ArrayList<>();
    /**
     * Stays null until some printer matches a label type; actionPrint silently returns while it is
     * null.
     */
    Struct_Device printerSelect = null;
    /**
     * Carton numbers, starting at 1, kept distinct and ascending by addLabelToPrint and rebuilt
     * from scratch by validatePageCustom.
     */
    ArrayList<Integer> labelsToPrint = new ArrayList<>();
    /**
     * Snapshot from the view model; only the element at index 0 is printed or previewed.
     */
    public ArrayList<Struct_Order> orders = new ArrayList<>();
    String optionPrintSelected = ALL;
    /**
     * It indexes labelsToPrint and is not itself a carton number: with labelsToPrint [2, 5], index
     * 1 previews carton 5.
     */
    int indexLabelSelected = 0; //índice del label mostrado en el preview
    /**
     * Number of distinct carton labels, and the upper bound a custom range may reach; for the
     * normal ANS label it is forced to 1.
     */
    int countLabels = 1;
    /**
     * Copies requested per label, passed straight to the ZPL builders.
     */
    int countCopies = 1;
    String typeLabelSelected;
    Struct_Company companyInfo = new Struct_Company();
    Struct_Order orderSelected;
    public List<String> typesLabel;
    public final List<String> optionsPrint = new ArrayList<>(Arrays.asList(ALL, CUSTOM));
    /**
     * Padding for closed spinner rows and for open drop-down rows, computed once in onCreate from
     * 6 and 8.
     */
    int paddingSpn;
    int paddingSpnOpen;
    public boolean showOrderInvRefNumber = false;
    /**
     * True only for one specific tenant id; it replaces printer output with a generated PDF and
     * hides the type, printer and cancel controls.
     */
    public boolean isLabelBackers = false;
    /**
     * Decides which label types are offered; it is read from the fragment arguments.
     */
    public boolean isInvoiced = true;
    String tenant = null;
    /**
     * Sent with notifyPrint; it stays null when the config row or its parameter is missing.
     */
    String cContactId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //obtenemos los parámetros recibidos
        if (getArguments() != null) {
            // Without arguments or without the key, isInvoiced stays true, so the three-type list
            // is used.
            isInvoiced = getArguments().getBoolean("isInvoiced", true);
        }

        //instaciamos el view Model
        configViewModel();

        //instanciamos la impreora
        zebraPrint = new ZebraPrint(requireActivity());
        // API 26 and above read the font through Resources, and older versions through
        // ResourcesCompat; both load the same font.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            face = getResources().getFont(R.font.montserrat_semibold);
        } else {
            face = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold);
        }
        paddingSpn = AppMgr.CommAppMgr().getPixels(6, requireActivity());
        paddingSpnOpen = AppMgr.CommAppMgr().getPixels(8, requireActivity());
        //obtenemos el tenant
        var tenantIdDB = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        // Tenant stays null when the config row is absent, and that keeps isLabelBackers false
        // below.
        if(tenantIdDB != null) tenant = tenantIdDB.parameter;
        var cContactIdDB = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
        if (cContactIdDB != null && cContactIdDB.parameter != null) cContactId = cContactIdDB.parameter;
        var WMSShowOrderInvRefNumberDB = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber");
        // Only the exact lowercase string "true" enables the flag; any other value or a missing
        // row leaves it false.
        if(WMSShowOrderInvRefNumberDB != null && WMSShowOrderInvRefNumberDB.getValue() != null)
            showOrderInvRefNumber = WMSShowOrderInvRefNumberDB.getValue().equals("true");

        // The null check comes first, so a missing tenant compares safely as false.
        isLabelBackers = tenant != null && tenant.equals("7873");
        if(isLabelBackers) {  //tipo de cuenta especial de labels
            // This account gets an empty type list because the type spinner is hidden; the type
            // stays fixed at ANS, but the !isLabelBackers checks elsewhere make it count cartons
            // like the other types.
            typesLabel = new ArrayList<>();
            typeLabelSelected = LABEL_ANS;
        } else if(isInvoiced) {
            //incializamos la lista de tipos de labels
            typeLabelSelected = LABEL_ANS;
            // Invoiced orders offer all three types, with ANS preselected.
            typesLabel = new ArrayList<>(Arrays.asList(LABEL_ANS, LABEL_SOBLBL, LABEL_BOXLBL));
        }else {
            // Non-invoiced orders can only print the simple box label.
            typeLabelSelected = LABEL_BOXLBL;
            typesLabel = new ArrayList<>(Collections.singletonList(LABEL_BOXLBL));
        }
        //Structure printer
        setupPrinter();
        //obtenemos la compañía configurada en las settings
        companyInfo = AppMgr.getCompanyHeader(requireContext());
    }
    private void setupPrinter() {
        try {
            //Cargamos las impresoras desde el config
            printersBK = new ArrayList<>();

            // An empty string stands for a missing or unset config value, and the isEmpty checks
            // below skip it.
            String IPPortLabel1 = "";
            Struct_Config printerLabel1 = AppMgr.MainDBHelper.getSpecificConfig("PrintLabel1");
            if(printerLabel1 != null && printerLabel1.getValue() != null)
                IPPortLabel1 = printerLabel1.getValue();

            String IPPortLabel2 = "";
            Struct_Config printerLabel2 = AppMgr.MainDBHelper.getSpecificConfig("PrintLabel2");
            if(printerLabel2 != null && printerLabel2.getValue() != null)
                IPPortLabel2 = printerLabel2.getValue();
            //Printer numero 1
            if(!IPPortLabel1.isEmpty()) {
                // The pipe is escaped because split takes a regular expression, where a bare |
                // means alternation.
                String[] IPPortDataLabel1 = IPPortLabel1.split("\\|");
                if(IPPortDataLabel1.length == 2) {
                    Struct_Device printerObj1 = new Struct_Device();
                    printerObj1.ipWifiAddress = IPPortDataLabel1[0];
                    printerObj1.portNumber = Integer.parseInt(IPPortDataLabel1[1]);
                    // This tag limits the first config printer to ANS labels when
                    // renderOptionsPrinter filters the list.
                    printerObj1.typeLabel = LABEL_ANS;
                    printerObj1.typeConnection = "WIFI";
                    // The model string is what the printer spinner displays.
                    printerObj1.model = "PrintLabel1";
                    printersBK.add(printerObj1);
                }
            }

            //Printer numero 2
            if(!IPPortLabel2.isEmpty()) {
                String[] IPPortDataLabel2 = IPPortLabel2.split("\\|");
                if(IPPortDataLabel2.length == 2) {
                    Struct_Device printerObj2 = new Struct_Device();
                    printerObj2.ipWifiAddress = IPPortDataLabel2[0];
                    printerObj2.portNumber = Integer.parseInt(IPPortDataLabel2[1]);
                    // The second config printer is offered only for SOBLBL labels.
                    printerObj2.typeLabel = LABEL_SOBLBL;
                    printerObj2.typeConnection = "WIFI";
                    printerObj2.model = "PrintLabel2";
                    printersBK.add(printerObj2);
                }
            }

            //obtenemos la impresora configurada en la app
            Struct_Device dataPrinter = AppMgr.getDataPrinter();
            // A null typeConnection makes the string switch in validatePrinter throw, which the
            // catch below absorbs.
            if (validatePrinter(dataPrinter)) {
                // Tagging it ALL makes the app printer appear for every label type.
                dataPrinter.typeLabel = ALL;
                printersBK.add(dataPrinter);
            }
        }catch (Exception e) {
            // On any failure, printersBK keeps the printers added before the exception.
            System.out.println("Error load printer config. " + e.getMessage());
        }
    }

    /**
     * Overlays the settings fragment on the full-screen container and listens for its result key.
     * When the result arrives, the printer list is reloaded and re-filtered for the current label
     * type. Registering again for the same key replaces the earlier listener, and the listener is
     * tied to this fragment's lifecycle.
     */
    private void showPrinterSettings() {
        //llamamos al fragment de PrinterSettings
        var primaryFragManager = getParentFragmentManager();
        var fragmentTransaction = primaryFragManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_out_left);
        SettingPrinterFragment settingPrinterFragment = new SettingPrinterFragment();
        fragmentTransaction.add(binding.layoutInfoFullScreen.getId(), settingPrinterFragment, "PRINTER_SETTINGS");
        fragmentTransaction.commit();
        primaryFragManager.setFragmentResultListener("RESULT_PRINTER_SETTINGS", this, (requestKey, result) -> {
            setupPrinter();
            renderOptionsPrinter(typeLabelSelected);
        });
    }

    /**
     * Uses the activity-scoped view model so the orders chosen on an earlier screen are visible
     * here. Only the current value is read, with no observer, and it can be null, which
     * renderInvoiceInfo handles by returning early.
     */
    private void configViewModel() {
        //obtenemos las órdenes a imprimir desde el view model compartido
        sharedViewModel = new ViewModelProvider(requireActivity()).get(PickTicketViewModel.class);
        orders = sharedViewModel.getAllOrdersToPrint().getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentPickTicketPrintBinding.inflate(inflater, container, false);
        // This account cannot choose type or printer, so those rows are hidden and the print
        // button is relabelled to generate the PDF.
        if(isLabelBackers) {
            binding.layoutSelectedType.setVisibility(View.GONE);
            binding.layoutPrinter.setVisibility(View.GONE);
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnPrint.setText(getString(R.string.generate));
        }
        // The spinners must exist before resetForm, which selects in the options spinner and fills
        // the order fields.
        renderTypesLabel();
        renderOptionsPrint();
        resetForm();
        // Watchers are attached after resetForm, so filling the fields the first time does not
        // fire them; later resetForm calls from a type change do fire them.
        binding.edtPageCustom.addTextChangedListener(actionPageCustom());
        binding.edtNumberCopies.addTextChangedListener(actionNumberCopies());
        binding.edtQtyCarton.addTextChangedListener(actionNumberCarton());
        //registramos los eventos
        binding.imgBackInfo.setOnClickListener(view -> actionBack());
        binding.btnPrint.setOnClickListener(view -> actionPrint());
        // The preview can be closed from its close icon or by tapping anywhere on the overlay.
        binding.closePreview.setOnClickListener(view -> binding.layoutPreviewLabel.setVisibility(View.GONE));
        binding.layoutPreviewLabel.setOnClickListener(view -> binding.layoutPreviewLabel.setVisibility(View.GONE));
        // Opening printer settings uses the overlay container of this layout.
        binding.printSettings.setOnClickListener(view -> {
            AppMgr.disableView(view);
            showPrinterSettings();
        });

        // This button opens the preview at the first position of labelsToPrint.
        binding.btnCancel.setOnClickListener(view -> {
            AppMgr.disableView(view);
            indexLabelSelected = 0;
            showPreviewByNumberLabel(indexLabelSelected);
        });

        // showControlsNavigation hides this arrow on the last position, which keeps the index
        // inside labelsToPrint.
        binding.nextLabel.setOnClickListener(view -> {
            AppMgr.disableView(view);
            indexLabelSelected++;
            showPreviewByNumberLabel(indexLabelSelected);
        });

        // The previous arrow is hidden at position 0, so the index never goes negative through the
        // UI.
        binding.prevLabel.setOnClickListener(view -> {
            AppMgr.disableView(view);
            indexLabelSelected--;
            showPreviewByNumberLabel(indexLabelSelected);
        });
        return binding.getRoot();
    }

    /**
     * Filters printersBK down to printers tagged with the given type or ALL, then rebuilds the
     * spinner over that list. When at least one printer matches, the first becomes the selection.
     * Example: for BOXLBL the config printers are tagged ANS or SOBLBL, so only the app printer is
     * listed.
     */
    private void renderOptionsPrinter(String selectLabel) {
        printers = new ArrayList<>();
        //las impresoras según el tipo de label seleccionado
        for (Struct_Device printer : printersBK) {
            // ALL matches every type, so the app printer passes for any label.
            if(printer.typeLabel.equals(selectLabel) || printer.typeLabel.equals(ALL)) printers.add(printer);
        }
        if(printers.size() > 0){
            printerSelect = printers.get(0);
        }
        //inicializamos el spn de las impresoras
        ArrayAdapter<Struct_Device> spnAdapter = new ArrayAdapter<Struct_Device>(requireContext(), android.R.layout.simple_spinner_item, printers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextSize(13);
                tv.setText(printers.get(position).model);
                tv.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
                tv.setPadding(paddingSpn, paddingSpn, paddingSpn, paddingSpn);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(13);
                textView.setText(printers.get(position).model);
                textView.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
                view.setPadding(paddingSpnOpen, paddingSpnOpen, paddingSpnOpen, paddingSpnOpen);
                return view;
            }
        };

        //texto de inicio
        binding.spnPrinter.setText(printerSelect != null ? printerSelect.model : "--SELECT--", false);
        binding.spnPrinter.setAdapter(spnAdapter);
        // position refers to the printers list captured by this adapter, which is the same list
        // rebuilt above.
        binding.spnPrinter.setOnItemClickListener((parent, view, position, id) -> {
            //Nos posicionamos en el item seleccionado
            printerSelect = printers.get(position);
        });
    }
    //---------- COUNT COPIES ----------
    private TextWatcher actionNumberCopies() {
        // Keeps countCopies in step with the copies field.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // An empty field falls back to one copy; any typed number, including 0, is stored
                // as it is.
                if (!s.toString().isEmpty()) {
                    countCopies = Integer.parseInt(s.toString());
                } else {
                    countCopies = 1;
                }
            }
        };
    }
    //---------- COUNT CARTON ----------
    private TextWatcher actionNumberCarton() {
        // Treats a carton-count edit as a change of the order's box total and recomputes the
        // counts.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // The field is read directly instead of from the Editable. Empty text leaves boxNo
                // unchanged but still recomputes the counts below.
                String qtyCartonSelection = Objects.requireNonNull(binding.edtQtyCarton.getText()).toString();
                if (!qtyCartonSelection.isEmpty()) {
                    // This writes into the shared order object, so the new box total also reaches
                    // the labels and notifyPrint.
                    orderSelected.boxNo = Integer.parseInt(qtyCartonSelection);
                }
                //verificamos que labes se van a imprimir
                if(typeLabelSelected.equals(LABEL_ANS) && !isLabelBackers) {
                    countCopies = orderSelected.boxNo;
                    // Setting the copies field fires the copies watcher, which stores the same
                    // value again.
                    binding.edtNumberCopies.setText(String.valueOf(countCopies));
                }else {
                    countLabels = orderSelected.boxNo;
                }
                // The label count may have changed, so the selected carton numbers and the range
                // limit are checked again.
                validatePageCustom();
            }
        };
    }
    //---------- RENDER INFO ----------
    private void renderInvoiceInfo() {
        // With no order list nothing is rendered, no adapter is created and orderSelected stays
        // unset.
        if(orders == null) return;
        // An empty list skips straight to validation with the counts left as they were.
        if(orders.size() > 0) {
            orderSelected = orders.get(0);
            // Marks the order as one to print; the order list adapter is given the same list.
            orderSelected.isSelectedToPrint = true; //facturas aptas para imprimirse
            // Normal ANS prints one label with one copy per box, e.g. boxNo 3 gives countLabels 1
            // and countCopies 3.
            if(typeLabelSelected.equals(LABEL_ANS) && !isLabelBackers) {
                countCopies = orderSelected.boxNo;
                countLabels = 1;
                //mostramos la cantidad de cajas en el input de cartones
                binding.edtQtyCarton.setText(String.valueOf(orderSelected.boxNo));
            }else {
                // Other types print one copy of each numbered label; a boxNo of 0 or less keeps
                // the previous countLabels, initially 1.
                countCopies = 1;
                if(orderSelected.boxNo > 0)
                    countLabels = orderSelected.boxNo;
                binding.edtQtyCarton.setText(String.valueOf(countLabels));
            }
            // The header shows the order's invoice number through a formatted string resource.
            binding.tvTransactionId.setText(String.format(Locale.getDefault(), getString(R.string.salesOrder), orderSelected.invoiceNo));
        }
        // Runs even when the list is empty; in ALL mode with countLabels 1 this leaves
        // labelsToPrint as [1].
        validatePageCustom();
        renderOrders();
    }

    /**
     * Builds a fresh adapter over the same orders list. The adapter gets a back reference to this
     * fragment, and item animations are turned off.
     */
    private void renderOrders() {
        //Instanciamos el adapter
        orderDetailPickTicketAdapter = new OrderDetailPickTicketAdapter(orders, requireContext(), null);
        orderDetailPickTicketAdapter.instancePrint = this;
        binding.recyclerOrders.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerOrders.setItemAnimator(null);
        binding.recyclerOrders.setAdapter(orderDetailPickTicketAdapter);
    }

    /**
     * Sets up the ALL or CUSTOM choice; picking CUSTOM reveals the page-range field and picking
     * ALL hides and clears it.
     */
    private void renderOptionsPrint() {
        //inicializamos el spn de las opciones de impresión
        ArrayAdapter<String> spnAdapter = new ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item, optionsPrint) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextSize(13);
                tv.setText(optionsPrint.get(position));
                tv.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
                tv.setPadding(paddingSpn, paddingSpn, paddingSpn, paddingSpn);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(13);
                textView.setText(optionsPrint.get(position));
                textView.setTextColor(getResources().getColor(R.color.mainLightGreyNortevik));
                view.setPadding(paddingSpnOpen, paddingSpnOpen, paddingSpnOpen, paddingSpnOpen);
                return view;
            }
        };

        //texto de inicio
        binding.spnOptionsPrint.setText(optionPrintSelected, false);
        binding.spnOptionsPrint.setAdapter(spnAdapter);
        binding.spnOptionsPrint.setOnItemClickListener((parent, view, position, id) -> {
            optionPrintSelected = optionsPrint.get(position);
            // Switching on strings works because the selected item is always one of the two
            // constants.
            switch (optionPrintSelected) {
                case ALL:
                    showFormCustomPrint(false);
                    break;
                case CUSTOM:
                    showFormCustomPrint(true);
                    break;
            }
        });
    }

    /**
     * Hiding the range field clears its text; once the watcher is attached, that clearing reruns
     * validation.
     */
    private void showFormCustomPrint(boolean show) {
        // Clearing the range text before hiding it means CUSTOM starts from an empty range the
        // next time it is chosen.
        if(!show) binding.edtPageCustom.setText("");
        binding.layoutPageCustom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Cleans the range text as it is typed and then revalidates. Setting text inside
     * afterTextChanged calls this watcher again, but the trimmed text no longer ends in a doubled
     * symbol, so the loop stops after one pass.
     */
    private TextWatcher actionPageCustom() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int lengthText = s.length();
                if(lengthText > 1) {
                    // Three characters back is only read when the text is longer than two
                    // characters.
                    String anteUltimoCaracter = lengthText > 2 ? s.toString().substring(lengthText - 3, lengthText - 2) : "";
                    String penultimoCaracter = s.toString().substring(lengthText - 2, lengthText - 1);
                    String ultimoCaracter = s.toString().substring(lengthText - 1);

                    // Two separators in a row are cut back to the first, e.g. "1,-" becomes "1,".
                    boolean doubleSymbol = (penultimoCaracter.equals(",") || penultimoCaracter.equals("-"))
                            && (ultimoCaracter.equals(",") || ultimoCaracter.equals("-"));
                    if(doubleSymbol) {
                        binding.edtPageCustom.setText("");
                        binding.edtPageCustom.append(s.toString().substring(0, lengthText - 1));
                    }
                    //evitamos un segundo guion dentro del mismo rango
                    else if(ultimoCaracter.equals("-") && anteUltimoCaracter.equals("-")) {
                        // Clearing and then appending leaves the cursor at the end of the trimmed
                        // text.
                        binding.edtPageCustom.setText("");
                        binding.edtPageCustom.append(s.toString().substring(0, lengthText - 1));
                    }
                }else if(s.toString().equals(",") || s.toString().equals("-")) {
                    binding.edtPageCustom.setText("");
                }
                validatePageCustom();
            }
        };
    }

    /**
     * Rebuilds labelsToPrint and reports whether the current settings can be printed. In ALL mode
     * it lists 1 to countLabels. In CUSTOM mode each comma group is a single number or a start-end
     * pair, checked against countLabels. Example with countLabels 5: "1-2,4" gives [1, 2, 4], "6"
     * shows the limit error for 5, "3-1" shows the range error, and empty text shows the range
     * error. Preview and print both stop when this returns false.
     */
    private boolean validatePageCustom() {
        // Starting from an empty list means carton numbers from an earlier range never linger.
        addLabelToPrint(0); //inicializamos la lista
        boolean isValid = false;
        String mError = "";
        String inputPageCustom = Objects.requireNonNull(binding.edtPageCustom.getText()).toString();
        switch (optionPrintSelected) {
            case ALL:
                if(countLabels > 0) {
                    for (int i = 1; i <= countLabels; i++) {
                        addLabelToPrint(i);
                    }
                    isValid = true;
                }
                break;
            case CUSTOM:
                if(inputPageCustom.isEmpty()) {
                    mError = getString(R.string.errorPrintRange);
                }else {
                    // Text that does not parse becomes 0 through convertStringToInt, so it fails
                    // the "<= 0" checks.
                    String[] groups = inputPageCustom.split(",");
                    System.out.println(Arrays.toString(groups));
                    isValid = true;
                    //validamos los valores de los diferentes rangos
                    for (String group : groups) {
                        String[] bounds = group.split("-");
                        System.out.println(Arrays.toString(bounds));
                        if(bounds.length == 2) { //existen rangos de labels
                            int labelStart = convertStringToInt(bounds[0]);
                            int labelEnd = convertStringToInt(bounds[1]);
                            // Only the end of a range is checked against countLabels; the start
                            // only has to be no greater than the end.
                            if(labelEnd > countLabels || labelEnd <= 0) {
                                mError = String.format(Locale.getDefault(), getString(R.string.errorPrintLimit), countLabels);
                                isValid = false;
                                // Stopping at the first bad group leaves earlier numbers in the
                                // list, but the false result blocks their use.
                                break;
                            }else {
                                if(labelStart > labelEnd) {
                                    mError = getString(R.string.errorPrintRange);
                                    isValid = false;
                                    break;
                                }else {
                                    for (int i = labelStart; i <= labelEnd; i++) {
                                        addLabelToPrint(i);
                                    }
                                }
                            }
                        }else {
                            int label = convertStringToInt(bounds[0]);
                            if(label > countLabels || label <=0) {
                                mError = String.format(Locale.getDefault(), getString(R.string.errorPrintLimit), countLabels);
                                isValid = false;
                                break;
                            }else {
                                addLabelToPrint(label);
                            }
                        }
                    }
                }
                break;
            default:
                isValid = true;
        }
        //mostramos el mensaje de error
        showMessageErrorPageCustom(!isValid, mError);
        return isValid;
    }

    /**
     * A positive number is added once and the list is re-sorted ascending; zero or a negative
     * number replaces the list with a new empty one, which validatePageCustom relies on to reset.
     */
    private void addLabelToPrint(int label) {
        if(label > 0) {
            if(!labelsToPrint.contains(label))
                labelsToPrint.add(label);
            Collections.sort(labelsToPrint);
        }else {
            labelsToPrint = new ArrayList<>();
        }

    }

    /**
     * Returns 0 for any text that fails to parse and prints the stack trace instead of throwing.
     */
    private int convertStringToInt(String value) {
        int result = 0;
        try {
            result = Integer.parseInt(value);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void showMessageErrorPageCustom(boolean show, String msg) {
        binding.tvMessagePageCustom.setText(msg);
        binding.tvMessagePageCustom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Label-type spinner in blue text; choosing an item goes through actionChangeTypeLabel.
     */
    private void renderTypesLabel() {
        //inicializamos el spn de los tipos de label
        ArrayAdapter<String> spnAdapter = new ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item, typesLabel) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView tv = (TextView) view;
                tv.setTextSize(13);
                tv.setText(typesLabel.get(position));
                tv.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
                tv.setPadding(paddingSpn, paddingSpn, paddingSpn, paddingSpn);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(13);
                textView.setText(typesLabel.get(position));
                textView.setTextColor(getResources().getColor(R.color.mainBlueNortevik));
                view.setPadding(paddingSpnOpen, paddingSpnOpen, paddingSpnOpen, paddingSpnOpen);
                return view;
            }
        };

        //texto de inicio
        binding.spnTypeLabel.setText(typeLabelSelected, false);
        binding.spnTypeLabel.setAdapter(spnAdapter);
        binding.spnTypeLabel.setOnItemClickListener((parent, view, position, id) -> actionChangeTypeLabel(position));
    }

    /**
     * Records the new type and shows the ALL or CUSTOM choice only for the types that print
     * numbered labels per carton. Normal ANS prints a single label with copies, so the choice is
     * hidden. resetForm then recomputes counts and the printer list for the new type.
     */
    private void actionChangeTypeLabel(int position) {
        //Nos posicionamos en el item seleccionado
        typeLabelSelected = typesLabel.get(position);
        switch (typeLabelSelected) {
            case LABEL_ANS:
                binding.layoutOptionsPrint.setVisibility(View.GONE);
                break;
            case LABEL_BOXLBL:
            case LABEL_SOBLBL:
                binding.layoutOptionsPrint.setVisibility(View.VISIBLE);
                break;
        }
        resetForm();
    }

    /**
     * The order of steps matters: renderInvoiceInfo first derives countCopies and countLabels for
     * the current type. The option is then forced back to ALL and the range text cleared, the
     * copies field shows the new countCopies, and printers are re-filtered for the type.
     */
    private void resetForm() {
        renderInvoiceInfo();
        optionPrintSelected = ALL;
        binding.spnOptionsPrint.setSelection(0);
        showFormCustomPrint(false);
        binding.edtNumberCopies.setText(String.valueOf(countCopies));
        renderOptionsPrinter(typeLabelSelected);
    }

    //---------- PREVIEW LABEL ----------
    private void loadPreview(String content, float heightLabel) {
        try {
            // URLEncoder turns spaces into '+', which is rewritten to %20 so the ZPL stays correct
            // inside a URL path segment; e.g. "^XA ^FO" becomes "%5EXA%20%5EFO".
            content = URLEncoder.encode(content, String.valueOf(StandardCharsets.UTF_8)).replace("+", "%20");
            // Locale.US keeps a dot as the decimal separator in the height, e.g. 5.8f formats as
            // 5.800000. The URL is then passed through AppMgr.fixedHost.
            final String URL_ZPL = AppMgr.fixedHost(String.format(Locale.US, URL_ENCODE_ZPL, heightLabel, content));
            // Clearing the image first stops the previous label from showing while the new one
            // loads.
            binding.preview.setImageBitmap(null);
            Glide.with(this)
                    .load(URL_ZPL)
                    .into(binding.preview);
        }catch (UnsupportedEncodingException e) {
            Log.d("PRINT NORTEVIK", "Error load preview " + e.getMessage());
        }
    }

    /**
     * In ALL mode the total is countLabels, otherwise it is the size of the custom list. With 3
     * labels, position 1 shows both arrows and position 2 shows only the previous arrow. The
     * counter is 1-based, e.g. "2 / 3", and it is updated even when the arrows are hidden.
     */
    private void showControlsNavigation(boolean show) {
        int sizeArr = optionPrintSelected.equals(ALL) ? this.countLabels : this.labelsToPrint.size();
        if(show) {
            //mostramos los controles de navegación del prev y next
            binding.nextLabel.setVisibility(indexLabelSelected < sizeArr - 1 ? View.VISIBLE : View.GONE);
            binding.prevLabel.setVisibility(indexLabelSelected > 0 ? View.VISIBLE : View.GONE);
        }else {
            binding.nextLabel.setVisibility(View.GONE);
            binding.prevLabel.setVisibility(View.GONE);
        }
        binding.tvPaginate.setText(String.format(Locale.getDefault(), "%d / %d", indexLabelSelected + 1, sizeArr));
    }

    /**
     * Revalidates first so labelsToPrint is current, turns the position into a carton number and
     * stores it on the order. It then builds the preview form of the ZPL for the selected type and
     * shows the overlay.
     */
    private void showPreviewByNumberLabel(int index) {
        if(orderSelected == null) return;
        if(!validatePageCustom()) return; //validamos las cantidades ingresadas

        String commandZPL = "";
        // Example: with a custom list [2, 4] and index 1, carton 4 is previewed and written into
        // orderSelected.cartonNo.
        int cartonNo = labelsToPrint.get(index);
        orderSelected.cartonNo = String.valueOf(cartonNo);
        switch (typeLabelSelected) {
            case LABEL_ANS:
                commandZPL = BuildLabelZPL.getLabelANS(true, companyInfo, orderSelected, countCopies);
                loadPreview(commandZPL, LABEL_ANS_HEIGHT);
                break;
            case LABEL_SOBLBL:
                commandZPL = BuildLabelZPL.getLabelSOBLBL(true, companyInfo, orderSelected, countCopies);
                loadPreview(commandZPL, LABEL_SOBLBL_HEIGHT);
                break;
            case LABEL_BOXLBL:
                commandZPL = BuildLabelZPL.getLabelSimple(true, orderSelected, countCopies);
                loadPreview(commandZPL, LABEL_SIMPLE_HEIGHT);
                break;
        }
        // Arrows are offered only when there is more than one label; normal ANS always has one.
        showControlsNavigation(countLabels > 1);
        if(binding.layoutPreviewLabel.getVisibility() == View.GONE) {
            binding.layoutPreviewLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * For normal accounts a printer must be selected. The loop runs carton numbers 1 to
     * countLabels, skipping numbers missing from the custom list, and builds one ZPL job per
     * carton. Example: countLabels 5 with custom [2, 4] gives two jobs with cartonNo "2" and "4".
     * The jobs are collected and handed to startPrint in one call. The label-only account
     * generates the PDF instead.
     */
    private void actionPrint() {
        if(!validatePageCustom()) return; //validamos las cantidades ingresadas
        if(!isLabelBackers) { //tipo de cuenta normal
            if (printerSelect == null) return;
            ArrayList<byte[]> instructions = new ArrayList<>();
            if(orderSelected != null) {
                for (int i = 1; i <= countLabels; i++ ) {
                    // In ALL mode every carton number from 1 up is printed.
                    if(!optionPrintSelected.equals(ALL)) {
                        if(!labelsToPrint.contains(i)) continue;
                    }
                    orderSelected.cartonNo = String.valueOf(i);
                    String commandZPL_ANS, commandZPL_SOBLBL, commandZPL_BOXLBL;
                    switch (typeLabelSelected) {
                        case LABEL_ANS:
                            commandZPL_ANS = BuildLabelZPL.getLabelANS(false, companyInfo,
                                    orderSelected, countCopies);
                            // getBytes uses the platform default charset to encode the ZPL.
                            instructions.add(commandZPL_ANS.getBytes());
                            break;
                        case LABEL_SOBLBL:
                            commandZPL_SOBLBL = BuildLabelZPL.getLabelSOBLBL(false, companyInfo,
                                    orderSelected, countCopies);
                            instructions.add(commandZPL_SOBLBL.getBytes());
                            break;
                        case LABEL_BOXLBL:
                            commandZPL_BOXLBL = BuildLabelZPL.getLabelSimple(false,
                                    orderSelected, countCopies);
                            instructions.add(commandZPL_BOXLBL.getBytes());
                            break;
                    }
                }
                //enviamos la instrucción a la impresora
                zebraPrint.startPrint(printerSelect, instructions, false, null);
                // The box total is posted right after startPrint is called, without waiting for
                // any result in this method.
                notifyPrint(orderSelected.invoiceId, orderSelected.boxNo, cContactId);
            }
        }else { //cuenta solo de labels
            //Generate PDF
            AppMgr.setButtonLoading(binding.btnPrint);
            generatePDF();
            notifyPrint(orderSelected.invoiceId, orderSelected.boxNo, cContactId);
        }
    }
    //Generamos el PDF segun label selecciondo
    private void generatePDF() {
        // Draws one 4 by 6 inch page per selected carton on a background thread. The file is then
        // written to app storage and passed to the share sheet.
        new Thread(() -> {
            try {
                DisplayMetrics displayMetrics = new DisplayMetrics();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requireContext().getDisplay().getRealMetrics(displayMetrics);
                } else {
                    requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                }

                // Creamos el documento PDF
                float widthInPoints = 4f * 72;  // 4 pulgadas -> 288 puntos (1 pulgada = 72 puntos)
                float heightInPoints = 6f * 72; // 6 pulgadas -> 432 puntos

                PdfDocument.PageInfo pageInfo;

                var pdfDocument = new PdfDocument();

                //Generamos el pdf segun la orden seleccionada
                if(orderSelected != null) {
                    for (int i = 1; i <= countLabels; i++ ) {
                        if(!optionPrintSelected.equals(ALL)) {
                            if(!labelsToPrint.contains(i)) continue;
                        }
                        orderSelected.cartonNo = String.valueOf(i);

                        // Each page is numbered with its carton number, so with a custom list the
                        // page numbers can skip.
                        pageInfo = new PdfDocument.PageInfo.Builder(Math.round(widthInPoints), Math.round(heightInPoints), i).create();

                        var page = pdfDocument.startPage(pageInfo);
                        Canvas mCanvas = page.getCanvas();
                        var paint = new Paint();
                        paint.setColor(Color.BLACK);
                        paint.setTypeface(Typeface.MONOSPACE);
                        paint.setTextSize(10);

                        var paintBold = new Paint();
                        paintBold.setColor(Color.BLACK);
                        paintBold.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
                        paintBold.setTextSize(12);

                        var paintLargeBold = new Paint();
                        paintLargeBold.setColor(Color.BLACK);
                        paintLargeBold.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
                        paintLargeBold.setTextSize(16);

                        // Text is laid out top-down with a running baseline. Company name at 40,
                        // address at 60, phone at 80, rule at 85, ship date at 100, account at
                        // 125, and the ship address from 150. Each wrapped address line adds 16,
                        // so two lines put the phone number at 182, the invoice at 202 and the
                        // pallet count at 232.
                        int posY = 40;
                        int offsetY = 20;
                        int numCharPerLine = 38;
                        // The bold size-12 lines are passed a width of 38, while the size-10 lines
                        // use 44.
                        mCanvas.drawText(Utils.fullString(companyInfo.companyName, numCharPerLine, "C"), 16, posY, paintBold);
                        posY += offsetY;
                        String addressCompany = String.format(Locale.US, "%s, %s", companyInfo.lineAddress, companyInfo.lineCity);
                        mCanvas.drawText(Utils.fullString(addressCompany, 44, "C"), 16, posY, paint);
                        posY += offsetY;
                        String phoneCompany = String.format(Locale.US, "Phone: %s", companyInfo.linePhone);
                        mCanvas.drawText(Utils.fullString(phoneCompany, 44, "C"), 16, posY, paint);

                        offsetY = 5;
                        posY += offsetY;
                        // Spaces in the returned string are turned into underscores to draw a
                        // horizontal rule.
                        String separator = Utils.fullString("", 44, "L").replace(" ", "_");
                        mCanvas.drawText(separator, 16, posY, paint);

                        offsetY = 15;
                        posY += offsetY;
                        mCanvas.drawText(orderSelected.shipDate, 16, posY , paint);
                        offsetY = 25;
                        posY += offsetY;
                        var accountName = Utils.fullString(orderSelected.accountName, numCharPerLine, "C");
                        mCanvas.drawText(accountName, 16, posY, paintBold);

                        posY += offsetY;
                        offsetY = 16;
                        mCanvas.drawText("Ship Address: ", 16, posY, paint);
                        // The ship address is split by Utils.wrapString with a limit of 30, and
                        // each piece is drawn at x 100 beside its caption.
                        var listAddress = Utils.wrapString(orderSelected.shipToAddress, 30);
                        var valueStartX = 100;
                        for (var address: listAddress) {
                            mCanvas.drawText(address, valueStartX, posY, paint);
                            posY += offsetY;
                        }
                        String phoneNumber = String.format(Locale.US, "Phone number: %s", orderSelected.phoneNumber);
                        mCanvas.drawText(phoneNumber, 16, posY, paint);
                        offsetY = 20;
                        posY += offsetY;
                        String invoiceNumber = String.format(Locale.US, "Invoice number: %s", orderSelected.invoiceNo);
                        mCanvas.drawText(invoiceNumber, 16, posY, paint);
                        offsetY = 30;
                        posY += offsetY;
                        mCanvas.drawText("Numbers of pallets", 16, posY, paint);
                        valueStartX = 170;
                        // Shows the carton as "3 of 5", using the cartonNo set for this page and
                        // the order's box total.
                        mCanvas.drawText(String.format(Locale.getDefault(), "%s of %d", orderSelected.cartonNo, orderSelected.boxNo), valueStartX, posY, paintLargeBold);
                        pdfDocument.finishPage(page);
                    }
                }

                // The file lives in the app's external files directory and is named by invoice
                // number, so a later run for the same invoice overwrites it. If that directory is
                // unavailable the call fails and the catch below reports the error.
                var file = new File(requireContext().getExternalFilesDir(null).getAbsolutePath(), "labels_" + orderSelected.invoiceNo + ".pdf");
                // try-with-resources closes the stream once the document is written, before the
                // document itself is closed.
                try (var fos = new FileOutputStream(file, false)) {
                    pdfDocument.writeTo(fos);
                }
                pdfDocument.close();
                //Share PDF
                shareFile(requireContext(), file);

                // Button state can only change on the UI thread; the Handler is created there, and
                // the short delay restores the button after the share sheet is launched.
                requireActivity().runOnUiThread(() -> new Handler().postDelayed(() -> {
                    binding.btnPrint.setEnabled(true);
                    binding.btnPrint.setIcon(null);
                }, 500));
            } catch (Exception e) {
                e.printStackTrace();
                // getActivity and the binding null check guard against the fragment being detached
                // or its view destroyed while the thread ran.
                var activity = getActivity();
                if (activity != null) activity.runOnUiThread(() -> {
                    if (binding != null) {
                        binding.btnPrint.setEnabled(true);
                        binding.btnPrint.setIcon(null);
                    }
                    Toast.makeText(activity, "Error generating PDF", Toast.LENGTH_LONG).show();
                });
            }
        }).start();
    }
    /**
     * API 24 and above need a content URI from FileProvider, and the authority here is the package
     * name plus ".provider", which must match the declared provider. Older versions use a plain
     * file URI. The MIME type is guessed from the file name, and a chooser lets the user pick the
     * target app.
     */
    private void shareFile(Context context, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType(URLConnection.guessContentTypeFromName(file.getName()));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share File"));
    }

    /**
     * Posts the box total for the invoice as a "source" request carrying the session token and
     * three name/value parameters. Example: invoice 120 with 4 boxes sends entries cInvoiceId=120,
     * TotalBoxes=4 and cContactId. The response is only printed.
     */
    private void notifyPrint(int invoiceId,int totalBoxes,String cContactId) {
        JSONObject notifyParams = new JSONObject();
        try {
            JSONArray elementsParams = new JSONArray();

            JSONObject invoiceIdParam = new JSONObject();
            invoiceIdParam.put("parameterName", "cInvoiceId");
            invoiceIdParam.put("parameterValue", invoiceId);

            JSONObject totalBoxesParam = new JSONObject();
            totalBoxesParam.put("parameterName", "TotalBoxes");
            totalBoxesParam.put("parameterValue", totalBoxes);

            JSONObject contactIdParam = new JSONObject();
            contactIdParam.put("parameterName", "cContactId");
            // With org.json, putting a null value removes the key, so a missing contact id sends
            // this entry with parameterName only.
            contactIdParam.put("parameterValue", cContactId);

            elementsParams.put(invoiceIdParam);
            elementsParams.put(totalBoxesParam);
            elementsParams.put(contactIdParam);

            notifyParams.put("token", AppMgr.token);
            notifyParams.put("source", "app_wms_save_total_boxes");
            notifyParams.put("element", elementsParams);
            System.out.println(notifyParams);
            // Realiza la llamada con los parámetros construidos
            AppMgr.performCommonPostWithCallbackRequest((response, code, message, module) -> System.out.println(response + code), notifyParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A WIFI printer needs a non-empty address and a positive port, and a BLUETOOTH printer needs
     * a non-empty Bluetooth address. Any other connection type is rejected.
     */
    private boolean validatePrinter(Struct_Device dataPrinter) {
        boolean isValid = false;
        switch (dataPrinter.typeConnection) {
            case "WIFI":
                if(dataPrinter.ipWifiAddress != null && !dataPrinter.ipWifiAddress.isEmpty() && dataPrinter.portNumber > 0) {
                    isValid = true;
                }
                break;
            case "BLUETOOTH":
                if(dataPrinter.bluetoothAddress != null && !dataPrinter.bluetoothAddress.isEmpty()) {
                    isValid = true;
                }
                break;
        }

        return isValid;
    }

    /**
     * Leaving the screen is left to the activity's own back handling.
     */
    private void actionBack() {
        requireActivity().onBackPressed();
    }
}
