/*
 * Runs a data resync as a chain of requests, one module name after another, paging through large
 * modules and showing progress in one label. event checks the token, then startSyncProcess fills a
 * default module list when none was given and starts a KRunnable on the first module with a single
 * callback. That callback stores each page through AppMgr.insertData and either asks runObj for
 * the next page or moves on through nextModule. Once the static index passes the list size,
 * finishSync writes the sync config rows and removes the fragment, posting "RESYNC_DATA_RESULT" to
 * the parent.
 */
package com.nortevik.wms.fragments.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.MainLogic.DBHelper;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.FragmentResyncBinding;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.request.CallbackRequest;
import com.nortevik.wms.request.KRunnable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResyncFragment extends Fragment {
    /**
     * nextModuleIndex and page are static, so every instance shares them. nextModuleIndex is the
     * index of the next module to request, page is the page counter within the current module.
     */
    public static int nextModuleIndex = 0;
    public static int page = 0;

    FragmentResyncBinding binding;
    /**
     * Created in startSyncProcess; the retry dialog calls its run again, and the callback drives
     * it with nextPage and nextModule.
     */
    KRunnable runObj;

    /**
     * Null means the default full module list built in startSyncProcess.
     */
    List<String> syncModules;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentResyncBinding.inflate(inflater,container,false);
        event();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Must be called before the view is created, because onCreateView starts the sync at once.
     */
    public void setSyncModules(List<String> syncModules) {
        this.syncModules = syncModules;
    }

    private void event() {
        // Invalid token: go back to the login page
        if (!AppMgr.CommAppMgr().validateToken()) {
            AppMgr.onlyLogin=true;
            // Posting runs the removal and the login launch after onCreateView has returned.
            new Handler().post(() -> {
                removeResyncFragment();
                AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commLoginActivity.getClass(), requireActivity(), new Bundle());
            });
            return;
        }

        startSyncProcess((response, code, message, moduleName) -> {
            // 0 offers a retry dialog, 200 carries data, 500 and 401 show the error dialog.
            // Other codes do nothing.
            switch (code) {
                case Common._error_off_line:
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.nortevik))
                            .setMessage(message)
                            .setPositiveButton(getString(R.string.retry), (arg0, arg1) -> runObj.run())
                            .show()
                            .setCanceledOnTouchOutside(false);

                    break;
                case Common._success_request:
                    JSONObject firstObject;
                    JSONArray resultArray = null;

                    try {
                        // A response that is not a JSON array throws here and lands in the catch,
                        // which skips the module.
                        resultArray = new JSONArray(response);

                        if (resultArray.length() > 0) {

                            firstObject = resultArray.getJSONObject(0);

                            // Each page is stored before deciding whether to fetch more.
                            AppMgr.insertData(resultArray, moduleName);

                            if (nextModuleIndex <= syncModules.size()) {

                                // length counts the keys of the first object, not the rows.
                                // Example: with a skip value S and S+3 keys, iterationsNeeded is
                                // 1, residue is 3 and compareValue is 2; with exactly 2S keys the
                                // residue is 0, so compareValue is 0.
                                int length = firstObject.length();
                                int iterationsNeeded = length / Common._skip_Value;
                                int residueValue = length % Common._skip_Value;

                                int compareValue = ((residueValue > 0) ? (iterationsNeeded + 1) : (residueValue >= 0) ? 0 : iterationsNeeded);

                                // Batch modules keep paging for as long as a page comes back with
                                // at least the skip value in rows.
                                boolean dataSyncWithBatch = isModuleWithBath(moduleName) && resultArray.length() >= Common._skip_Value;

                                if (page < compareValue || dataSyncWithBatch) {

                                    // The offset is skip * page, and the request asks for page + 1.
                                    runObj.nextPage(Common._skip_Value * page, page + 1);

                                    // Update progress label
                                    if (dataSyncWithBatch) {
                                        // Example: page 1 requests offset S and page 2, the label
                                        // shows "Batch 1", and page then becomes 2.
                                        binding.textView.setText(String.format(Locale.getDefault(), moduleName + " Batch %d", page));
                                    } else {
                                        binding.textView.setText(String.format(Locale.getDefault(), moduleName + " %d/%d", page, compareValue));
                                    }

                                    page++;
                                    Log.i("VALUESKIP", "Iteracion: " + page);
                                } else {
                                    // The sync date is saved only when a module ends by running
                                    // out of pages, not when it ends empty or on error.
                                    AppMgr.saveLastSyncDate(moduleName);
                                    nextModule();
                                }
                            }

                        } else {
                            // An empty array moves on without saving the module's sync date.
                            nextModule();
                        }

                        // nextModuleIndex passes size only after nextModule was called with no
                        // module left.
                        if (nextModuleIndex > syncModules.size()) {
                            finishSync();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i("RealmData", "JSONException: " + e);
                        // A parse or insert failure skips the rest of this module and continues
                        // with the next one.
                        skipModule();
                    }

                    break;
                case Common._error_server:
                case Common._error_token:
                    // A server error or an expired session ends the resync: its dialog sends the
                    // user to login.
                    customDialog(code);
                    break;
            }

        });

    }

    /** Goes on to the next module, or finishes after the last, without saving this one's date. */
    private void skipModule() {
        try {
            nextModule();

            if (nextModuleIndex > syncModules.size()) {
                finishSync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void nextModule() {
        page = 1;
        // Example with three modules: module 0 is started with the index at 1; later calls request
        // index 1 and then 2, raising the index to 3; the next call finds no module and raises it
        // to 4, which is greater than the size, so the sync finishes.
        if (syncModules.size() > nextModuleIndex) {
            String module = syncModules.get(nextModuleIndex);

            if (isModuleWithBath(module)) {
                binding.textView.setText(module + " Batch " + 1);
            } else {
                binding.textView.setText(module);
            }
            runObj.nextModule(module);
        }
        // nextModuleIndex is incremented even when no module remains. That pushes it past size,
        // which is what triggers finishSync.
        nextModuleIndex++;
    }

    /**
     * Writes dataSynced=1, SessionClosed=0 and the current time in GMT. It removes the
     * fragment, then blocks the calling thread for 200 ms.
     */
    private void finishSync() throws InterruptedException {
        ArrayList<Struct_Config> arrayConfig = new ArrayList<>();

        Struct_Config lastFullSync;
        Struct_Config dataSynced = new Struct_Config("dataSynced", String.valueOf(1), 1);
        Struct_Config sessionClosed = new Struct_Config("SessionClosed", String.valueOf(0), 1);
        // Locale.US fixes English day and month names, and the time zone makes the stamp GMT
        // whatever the device setting.
        SimpleDateFormat lastSyncedFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        lastSyncedFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String lastSynced = lastSyncedFormat.format(new Date());
        lastFullSync = new Struct_Config("lastFullSync", lastSynced, 1);

        arrayConfig.add(dataSynced);
        arrayConfig.add(sessionClosed);
        arrayConfig.add(lastFullSync);

        // The three rows are written in one insertOrUpdateConfig call before the fragment goes
        // away.
        DBHelper.getInstance(getActivity()).insertOrUpdateConfig(arrayConfig);
        removeResyncFragment();

        Thread.sleep(200);
    }

    /**
     * Lists the modules whose paging continues while pages come back full, instead of relying only
     * on compareValue.
     */
    private boolean isModuleWithBath(String moduleName) {
        return moduleName.equals("Warehouse Items") ||
                moduleName.equals("Warehouse Location") ||
                moduleName.equals("Items") ||

                moduleName.equals("MultiUPC") ||
                moduleName.equals("Item UM") ||
                moduleName.equals("Item UM Xref") ||
                moduleName.equals("Item Vendor") ||

                moduleName.equals("Tracking Types") ||
                moduleName.equals("Tracking") ||
                moduleName.equals("Tracking Values") ||
                moduleName.equals("Tag Tracking Items");
    }

    private void startSyncProcess(CallbackRequest callbackRequest) {
        // The counters are static, so they are reset on every start; the index starts at 1 because
        // module 0 is started right here.
        nextModuleIndex = 1;
        page = 1;
        if (syncModules == null) {
            syncModules = new ArrayList<>();
            syncModules.add("Time Server");
            syncModules.add("Configurations");
            syncModules.add("Mobile Configurations");
            syncModules.add("User Security");


            //Prepare base tables
            syncModules.add("Items");
            syncModules.add("Categories");
            syncModules.add("Item Storage");

            syncModules.add("MultiUPC");
            syncModules.add("Item UM");
            syncModules.add("Item UM Xref");

            syncModules.add("Vendor");
            syncModules.add("Item Vendor");

            syncModules.add("Warehouse");
            syncModules.add("Warehouse Location");
            syncModules.add("Staging Location");

            syncModules.add("Warehouse Items");

            syncModules.add("Tracking Types");
            syncModules.add("Tracking");
            syncModules.add("Tracking Values");
            syncModules.add("Tag Tracking Items");

            syncModules.add("Files");

            syncModules.add("Trucks");
            syncModules.add("Employees");
            syncModules.add("Pick Status");
            syncModules.add("Item Status");
            syncModules.add("Manual Inventory Status");


        }

        runObj = new KRunnable(syncModules.get(0), callbackRequest, 1);
        runObj.start();

        binding.textView.setText(syncModules.get(0));


    }

    /**
     * Token and server errors get their own message; any other code leaves the layout's default
     * text.
     */
    private void customDialog(int statusCode) {
        final Dialog dialog = new Dialog(getActivity());

        dialog.setContentView(R.layout.custom_error_dialog);
        dialog.setTitle(getString(R.string.nortevik));

        TextView text = dialog.findViewById(R.id.txt_message);

        switch (statusCode) {
            case Common._error_token:
                text.setText(getString(R.string.sesionExpired));
                break;

            case Common._error_server:
                text.setText(getString(R.string.error_server));
                break;
        }


        Button dialogButton = dialog.findViewById(R.id.customDialogOk);
        // Confirming is the only way out: it removes the fragment and opens the login activity
        // with onlyLogin set.
        dialogButton.setOnClickListener(v -> {
            dialog.dismiss();

            removeResyncFragment();
            AppMgr.onlyLogin=true;
            AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commLoginActivity.getClass(), getActivity(), new Bundle());

        });

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void removeResyncFragment(){
        // The empty bundle only signals that the resync ended; the parent learns nothing about
        // success from it.
        getParentFragmentManager().setFragmentResult("RESYNC_DATA_RESULT", new Bundle());
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
                .remove(this)
                .commit();
    }
}
