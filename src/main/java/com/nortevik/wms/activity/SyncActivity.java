/*
 * Runs a fixed, ordered list of 26 sync modules one after another while the screen stays on, and
 * opens the dashboard when all are done. startSyncProcess builds the list and starts a KRunnable
 * on the first module. Each server reply comes back to the single callback set up in event(). That
 * callback stores the rows through AppMgr and then either asks runObj for the next page of the
 * same module or calls nextModule() to start the next one. The static nextModuleIndex and
 * currentPage hold the position between callbacks. Once nextModuleIndex goes past the list size,
 * finishSync() writes the completion config rows and leaves.
 */
package com.nortevik.wms.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ActivitySyncBinding;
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

public class SyncActivity extends AppCompatActivity implements Common {

    /**
     * Index of the module that nextModule() will start next. It is static, so its value is shared
     * by every instance of this activity, and startSyncProcess resets it to 1.
     */
    public static int nextModuleIndex;
    /**
     * Page counter for the current module. nextModule() and startSyncProcess set it back to 1, and
     * the paging branch of the callback raises it by one after each page request.
     */
    public static int currentPage;
    ActivitySyncBinding binding;
    /**
     * Module names in the order they run. isModuleWithBath matches against these same strings, so
     * a rename has to be made in both places.
     */
    List<String> syncModules;
    /**
     * Request runner shared by all modules. nextModule and nextPage redirect it to other work, and
     * the retry dialogs call run() to send the last request again.
     */
    KRunnable runObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySyncBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        event();
    }

    /**
     * Every reply is handled by this one callback. Success stores the rows and advances a page or
     * a module, _error_server skips the module, and any other code shows a retry dialog that
     * leaves the current position unchanged.
     */
    private void event() {
        Log.i("VALUETOKEN", "SYNC START");


        startSyncProcess((responseArg, responseCodeArg, errorMessage, moduleName) -> {
            if (responseCodeArg == _success_request) {
                JSONArray response = new JSONArray();

                try {
                    // A null or empty body is treated as an empty array, which takes the empty
                    // branch below and moves on to the next module.
                    if (responseArg != null && !responseArg.isEmpty()) {
                        response = new JSONArray(responseArg);
                    } else {
                        response = new JSONArray();
                    }

                    // Paging math is based on the key count of the first JSON object, not on the
                    // number of rows.
                    if (response.length() > 0) {

                        JSONObject object = response.getJSONObject(0);
                        // store the received data for this module
                        AppMgr.insertData(response, moduleName);

                        if (nextModuleIndex <= syncModules.size()) {
                            int cantItemsJson = object.length();
                            // This is a ceiling division, but a zero remainder forces the result
                            // to 0. For example, with a _skip_Value of 100, 250 keys give 2 + 1 =
                            // 3 pages, while exactly 200 keys give 0. With 0 pages, a module that
                            // is not batched ends after its first reply.
                            int maxPages = cantItemsJson / _skip_Value;
                            int residual = cantItemsJson % _skip_Value;

                            if (residual > 0) {
                                maxPages++;
                            }

                            if (residual == 0) {
                                maxPages = 0;
                            }
                            //Para saber si el modulo es batch
                            boolean isDataBath = isModuleWithBath(moduleName) && response.length() >= _skip_Value;


                            // A module ends when its page count is reached and the reply is not a
                            // full batch. A batch module keeps asking for pages until a reply has
                            // fewer than _skip_Value rows.
                            if (currentPage >= maxPages && !isDataBath) {
                                AppMgr.saveLastSyncDate(moduleName);
                                nextModule();
                            } else {
                                //currentPage: numero de pagina actual del modulo

                                Integer skip = _skip_Value * currentPage;
                                // The offset is _skip_Value * currentPage. With currentPage = 1 this
                                // asks for offset _skip_Value as page 2.
                                runObj.nextPage(skip, currentPage + 1);

                                // Batch modules show only a running batch number, because their
                                // total page count is not known ahead of time.
                                if (isDataBath) {
                                    binding.textView.setText(String.format(Locale.getDefault(), moduleName + " Batch %d", currentPage + 1));
                                } else {
                                    binding.textView.setText(String.format(Locale.getDefault(), moduleName + " %d/%d", currentPage, maxPages));
                                }
                                // currentPage is incremented after the request, so the next
                                // callback computes the following offset.
                                currentPage++;
                                Log.i("VALUESKIP", "Iteracion: " + currentPage + "MODULE  " + moduleName);
                            }
                        }
                    } else {
                        // empty response: move on to the next module
                        nextModule();
                    }

                    // This runs after both the page branch and the module branch, so it also
                    // catches the case where nextModule() has just moved past the last module.
                    if (nextModuleIndex > syncModules.size()) {
                        finishSync();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("RealmData", "JSONException: " + e);
                    // On a parse or storage error, the position stays where it is, and the retry
                    // button sends the same request again.
                    new AlertDialog.Builder(this)
                            .setTitle(getString(R.string.nortevik))
                            .setMessage(e.toString())
                            .setPositiveButton(getString(R.string.retry), (dialog, which) -> runObj.run())
                            .show().setCanceledOnTouchOutside(false);
                }

            } else if (responseCodeArg == _error_server) {
                // A server error skips this module and does not save its last sync date.
                try {
                    nextModule();
                    if (nextModuleIndex > syncModules.size()) {
                        finishSync();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any other response code shows the server's error text. The dialog cannot be
                // closed by tapping outside it, so the only way forward is a retry.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.nortevik))
                        .setMessage(errorMessage)
                        .setPositiveButton(getString(R.string.retry), (dialog, which) -> runObj.run());
                alertDialog.show().setCanceledOnTouchOutside(false);
            }
        });
    }

    /**
     * Marks the data as synced and the session as open, records the time of the full sync, opens
     * the dashboard and then closes this activity. It throws InterruptedException from the sleep,
     * which is why both callers wrap it in try.
     */
    private void finishSync() throws InterruptedException {
        ArrayList<Struct_Config> configs = new ArrayList<>();
        Struct_Config config = new Struct_Config("dataSynced", String.valueOf(1), 1);
        Struct_Config config2 = new Struct_Config("SessionClosed", String.valueOf(0), 1);
        // The timestamp uses US English day and month names in GMT. It is stored as the
        // lastFullSync config value.
        SimpleDateFormat gmtFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        gmtFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = gmtFormat.format(new Date());
        Struct_Config config3 = new Struct_Config("lastFullSync", date, 1);

        configs.add(config);
        configs.add(config2);
        configs.add(config3);

        AppMgr.MainDBHelper.insertOrUpdateConfig(configs);

        AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commonDashBoard.getClass(), SyncActivity.this, new Bundle());

        // Blocks the calling thread for half a second after the dashboard launch and before
        // finish().
        Thread.sleep(500);
        finish();
    }

    /**
     * Resets paging, starts module nextModuleIndex if one is left, and always increments
     * nextModuleIndex. On a list of 26, finishing the last module sets nextModuleIndex to 27,
     * which triggers finishSync().
     */
    private void nextModule() {
        currentPage = 1;
        // Once the index has passed the last module, only the index still increases. The caller's
        // size check then ends the sync.
        if (syncModules.size() > nextModuleIndex) {
            String currentModule = syncModules.get(nextModuleIndex);
            if (isModuleWithBath(currentModule)) {
                binding.textView.setText(currentModule.concat(" Batch 1"));

            } else {
                binding.textView.setText(currentModule);
            }
            runObj.nextModule(currentModule);
        }
        nextModuleIndex++;
    }


    /**
     * Exact, case-sensitive name matching decides whether a module is paged by full batches
     * instead of by the computed page count.
     */
    private boolean isModuleWithBath(String currentModule) {
        //modules synced in batches
        return currentModule.equals("Warehouse Items")
                || currentModule.equals("Warehouse Location")
                || currentModule.equals("Items")
                || currentModule.equals("MultiUPC")
                || currentModule.equals("Item UM")
                || currentModule.equals("Item UM Xref")
                || currentModule.equals("Item Vendor")
                || currentModule.equals("Tracking Types")
                || currentModule.equals("Tracking")
                || currentModule.equals("Tracking Values")
                || currentModule.equals("Tag Tracking Items")
                || currentModule.equals("Files");
    }

    /**
     * Must run before any callback arrives, because the callback reads syncModules and runObj,
     * both of which are first assigned here.
     */
    private void startSyncProcess(CallbackRequest callbackRequest) {
        // the first module (Time Server) is started here, so the next module index is 1
        nextModuleIndex = 1;
        // first page of iteration
        currentPage = 1;

        syncModules = new ArrayList<>();
        syncModules.add("Time Server");
        syncModules.add("Configurations");
        syncModules.add("Mobile Configurations");
        syncModules.add("User Security");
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

        // execute thread
        runObj = new KRunnable(syncModules.get(0), callbackRequest, 1);
        // Starts the first module on page 1 with the shared callback. Replies for all later
        // modules come back through this same callback object.
        runObj.start();

        binding.textView.setText(syncModules.get(0));
    }

    /**
     * The literal text "null" maps to 0.0. Any other text goes to Double.valueOf, which throws
     * NumberFormatException if the text is not a number.
     */
    private Double castStingIntoDouble(String castString) {
        if (castString.equals("null")) {
            return 0.0;
        } else {
            return Double.valueOf(castString);
        }
    }


    /**
     * Shows msg in a custom layout that cannot be closed by tapping outside it. Its OK button
     * closes the dialog and opens the login activity.
     */
    private void customDialog(String msg) {
        Dialog dialogError = new Dialog(this);
        dialogError.setContentView(R.layout.custom_error_dialog);
        dialogError.setTitle(getString(R.string.nortevik));
        TextView textView = dialogError.findViewById(R.id.txt_message);
        textView.setText(msg);
        Button btn_yes = dialogError.findViewById(R.id.customDialogOk);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogError.dismiss();
                AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commLoginActivity.getClass(), SyncActivity.this, new Bundle());

            }
        });
        dialogError.setCanceledOnTouchOutside(false);
        dialogError.show();
    }

    /**
     * The empty body without a super call means the back key does nothing, so the user cannot
     * leave while sync is running.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
