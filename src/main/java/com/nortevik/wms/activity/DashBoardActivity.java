/*
 * Hosts the main menu shown after login: a paged grid of work modules, filtered by the user's
 * per-module permissions. onCreate reads the tenant and login configs and builds the pages. It
 * then reopens any pick ticket, picking order or invoice load left in progress, requests runtime
 * permissions, connects to PubNub and replays channel history from the last saved timetoken.
 * onStart runs each time the screen becomes visible: it revalidates the token, reloads config
 * flags and rebuilds the modules. A static reference to the live instance lets the static helpers
 * updateStatus and stopDownloadCatalog reach the views and the download pool for catalog images.
 */
package com.nortevik.wms.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.transition.Fade;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.MainLogic.downloadThread;
import com.nortevik.wms.R;
import com.nortevik.wms.adapter.dashboard.DashboardFragmentAdapter;
import com.nortevik.wms.databinding.ActivityDashboardBinding;
import com.nortevik.wms.fragments.PickingDetailFragment;
import com.nortevik.wms.fragments.SettingFragment;
import com.nortevik.wms.fragments.utils.ResyncFragment;
import com.nortevik.wms.model.InvoiceItemLoad;
import com.nortevik.wms.model.InvoiceLoadObj;
import com.nortevik.wms.model.NotificationAction;
import com.nortevik.wms.model.ObjPickOrderItem;
import com.nortevik.wms.model.ObjPickWarehouseItem;
import com.nortevik.wms.model.ObjectPickOrder;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.model.Struct_Module;
import com.nortevik.wms.model.Struct_cFile;
import com.nortevik.wms.model.pickTicket.Struct_PickTicket;
import com.nortevik.wms.viewmodels.PubNubViewModel;
import com.pubnub.api.PubNub;
import com.pubnub.api.PubNubException;
import com.pubnub.api.callbacks.PNCallback;
import com.pubnub.api.callbacks.SubscribeCallback;
import com.pubnub.api.enums.PNStatusCategory;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.history.PNHistoryItemResult;
import com.pubnub.api.models.consumer.history.PNHistoryResult;
import com.pubnub.api.models.consumer.objects_api.channel.PNChannelMetadataResult;
import com.pubnub.api.models.consumer.objects_api.membership.PNMembershipResult;
import com.pubnub.api.models.consumer.objects_api.uuid.PNUUIDMetadataResult;
import com.pubnub.api.models.consumer.pubsub.PNMessageResult;
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult;
import com.pubnub.api.models.consumer.pubsub.PNSignalResult;
import com.pubnub.api.models.consumer.pubsub.files.PNFileEventResult;
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class DashBoardActivity extends AppCompatActivity {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult, so only
     * this request's results produce the toast.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1;
    /**
     * Assigned in onCreate; the static helpers dereference it, so they only work after a dashboard
     * has been created, and they act on whichever instance was created last.
     */
    private static DashBoardActivity dashboard;

    /**
     * Public so other classes can reach the dashboard views through this binding.
     */
    public ActivityDashboardBinding binding;
    DashboardFragmentAdapter dashboardAdapter;
    /**
     * One ImageView per page, rebuilt by renderDots and indexed by page number in onPageSelected;
     * it stays empty when there is only one page.
     */
    ArrayList<ImageView> dots;
    /**
     * Pool of image download tasks, created in mediaContentThreads and shut down and nulled by
     * stopDownloadCatalog; null means no download is running.
     */
    ThreadPoolExecutor executor;
    SettingFragment settingFragment;
    /**
     * Single background thread that runs mediaContentThreads so the database read and pool setup
     * stay off the main thread; it is shut down in onDestroy.
     */
    ExecutorService executors = Executors.newSingleThreadExecutor();
    /**
     * Main-looper handler handed to every downloadThread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Number of catalog file references loaded for the current run; updateStatus uses it as the
     * denominator of the percentage.
     */
    int totalCount = 0;
    /**
     * Page count derived in setPagerAdapter from the module count; the page listener uses it to
     * decide whether dots exist.
     */
    int numPage = 0;
    /**
     * Page kept across adapter rebuilds in onStart; a finished resync resets it to 0.
     */
    int currentPage = 0;

    /**
     * Empty until the tenantId config is found; mediaContentThreads uses it to select the catalog
     * files.
     */
    String tenantId = "";
    String username = "";


    PubNubViewModel pubNubViewModel;

    /**
     * Setup order matters here: the window transitions feature must be requested before
     * super.onCreate and setContentView, and dashboard must be assigned before anything that can
     * reach the static helpers. Everything that depends on the UI runs after the binding is set as
     * content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // SET TRANSITIONS FOR CHANGE ACTIVITIES
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);


        // INIT BASE METHODS
        super.onCreate(savedInstanceState);
        AppMgr.setAppLocaleCurrent(this);
        AppMgr.setScannerCurrent(this);
        // INIT BINDING
        binding = ActivityDashboardBinding.inflate(getLayoutInflater());


        // VALIDATE SCREEN ORIENTATION
        if (AppMgr.isPhone) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // SET CONTENT VIEW
        setContentView(binding.getRoot());

        // Published before the delayed catalog sync can start, because the download path calls
        // static methods that go through this reference.
        dashboard = this;

        configViewModel();

        // GET TENANT ID
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        // The value lives in parameter, not getValue(). The tenant check sets a global flag that
        // getModules reads to choose the inventory activities.
        if (config != null && config.parameter != null) {
            tenantId = config.parameter;
            AppMgr.isFuturoFood = tenantId.equals(Common.TENANT_FUTURO_FOOD) || tenantId.equals(Common.TENANT_FUTURO_FOOD_QA);
        }

        // GET USERNAME
        config = AppMgr.MainDBHelper.getSpecificConfig("lastLogin");
        // Falls back to the empty username when no login has been stored, so the welcome text
        // still formats.
        if (config != null && config.getValue() != null)
            username = config.getValue();

        // CONFIGURE VIEWPAGER
        updateModules();
        // currentPage is 0 on a fresh create; the listener is attached after updateModules so the
        // dots it recolors already exist.
        binding.viewPager.setSelected(true);
        binding.viewPager.setCurrentItem(currentPage);
        binding.viewPager.addOnPageChangeListener(setupOnPageChangeListener());

        // BUTTONS ACTIONS
        binding.btnLogout.setOnClickListener(view -> CloseSessionAction());
        binding.btnSettings.setOnClickListener(view -> ShowSettings());
        binding.btnSync.setOnClickListener(view -> syncAction());
        binding.btnCalendar.setOnClickListener(view -> actionCalendar());

        // SET LABELS
        Calendar c = Calendar.getInstance();
        String copyright = String.format(Locale.getDefault(),
                this.getResources().getString(R.string.copyRight), c.get(Calendar.YEAR),
                "1.2.8");
        binding.tvCopyright.setText(copyright);
        binding.welcome.setText(String.format(Locale.getDefault(), getString(R.string.welcomeMsg), username));

        // SET DEFAULT TRANSITIONS
        getWindow().setEnterTransition(new Fade());
        getWindow().setExitTransition(new Fade());

        // CHECK IF PICKTICKET IN PROGRESS
        checkPickTicketInProgress();
        // CHECK IF A PICKING ORDER OR AN INVOICE LOAD IS IN PROGRESS
        checkIsOrderInProgress();
        // Each check reads its own config key and opens its own screen or dialog only when a saved
        // id is positive, so with nothing saved none of them shows anything.
        checkIsInvoiceInProgress();


        // REQUEST NECESSARY PERMISSIONS
        List<String> listPermissions = new ArrayList<>();
        // Storage, camera and both location permissions are requested on every API level.
        listPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        listPermissions.add(Manifest.permission.CAMERA);
        listPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        listPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        // Write access to external storage is only requested up to API 28.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
            listPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The scan and connect permissions exist as runtime permissions only from API 31, so the
        // Bluetooth group is added only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listPermissions.add(Manifest.permission.BLUETOOTH);
            listPermissions.add(Manifest.permission.BLUETOOTH);
            listPermissions.add(Manifest.permission.BLUETOOTH_SCAN);
            listPermissions.add(Manifest.permission.BLUETOOTH_CONNECT);
        }

        // REQUEST PERMISSIONS
        checkPermissions(listPermissions.toArray(new String[0]));


        // GET LAST TIMETOKEN
        try {
            // Failure is only printed; the finally block still runs, so the history check is
            // attempted even when initialization threw.
            initializePubNub();
        } catch (PubNubException e) {
            e.printStackTrace();
        } finally {
            // CHECK PUBNUB HISTORY
            long lastTimeToken = pubNubViewModel.getLastTimeToken();
            // A positive saved timetoken replays from that point. Without one, the server time is
            // fetched, moved back 60 seconds by getTimeTokenSecondsAgo, saved, and used as the
            // replay start. That way a first run still picks up messages from the last minute.
            if (lastTimeToken > 0L)
                checkHistory(lastTimeToken);
            else {
                pubNubViewModel.getPubnub().time().async((result, status) -> {
                    if (result != null) {
                        long token = result.getTimetoken();
                        System.out.println("NEW TOKEN: " + token);
                        long timeMessage = pubNubViewModel.getTimeTokenSecondsAgo(token, 60);
                        System.out.println("NEW TOKEN - 60 seg: " + timeMessage);
                        pubNubViewModel.saveLastTimeToken(timeMessage);
                        checkHistory(timeMessage);
                    }
                });
            }
        }


        // Catalog sync waits 3000 ms; isDestroyed skips it if the activity was closed during the
        // wait. The work is queued on the single-thread executor, not the main thread.
        if (AppMgr.StartSyncCatalog) {
            // START SYNC MEDIA CONTENT AFTER 3 SECONDS
            new Handler().postDelayed(() -> {
                if (!isDestroyed())
                    executors.execute(this::mediaContentThreads);
            }, 3000);
        }
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the same PubNubViewModel instance
     * survives configuration changes.
     */
    private void configViewModel() {
        pubNubViewModel = new ViewModelProvider(this).get(PubNubViewModel.class);
    }

    /**
     * A saved ticket with WMSPickId above 0 is reopened automatically while countAttempt is below
     * 3: starting from 0 it reopens at counts 0, 1 and 2, each time storing the raised count. On
     * the next start, with count 3, an error dialog appears instead.
     */
    private void checkPickTicketInProgress() {
        Struct_PickTicket pickTicket = AppMgr.MainDBHelper.getPickTicketInProgress();
        if (pickTicket.WMSPickId > 0) {
            if (pickTicket.countAttempt < 3) {
                // ADD COUNTER ATTEMPT
                ++pickTicket.countAttempt;
                AppMgr.MainDBHelper.insertOrReplaceHeaderPickTicket(pickTicket);
                startPickTicketInProgress(pickTicket);
            } else {
                // DELETE PICKTICKET
                Dialog dialog = AppMgr.renderNewDialogOk(this, "", getString(R.string.error),
                        String.format(getString(R.string.failedRetrievePickTicket), pickTicket.WMSPickId), "ERROR");

                // Confirming deletes the stored ticket, then still opens the retrieve screen with
                // the in-memory ticket and closes the dialog.
                Button button = dialog.findViewById(R.id.btnOk);
                button.setOnClickListener(view -> {
                    AppMgr.MainDBHelper.deletePickTicketInProgress();
                    startPickTicketInProgress(pickTicket);
                    dialog.hide();
                });

                // Neither back nor an outside touch can close this dialog, so the only exit is the
                // OK button and its delete.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }

    /**
     * Routes the reopened ticket through PickTicketActivity in "RETRIEVE TRANSACTION" mode with
     * its id. isPickTicket is false only for the pick-and-pack type. The empty syncModules list
     * makes startModuleAndSyncData open the activity at once, with no resync.
     */
    private void startPickTicketInProgress(Struct_PickTicket pickTicket) {
        Struct_Module module = new Struct_Module();
        module.activityTo = PickTicketActivity.class;
        Bundle bundle = new Bundle();
        bundle.putString("Module", "RETRIEVE TRANSACTION");
        bundle.putInt("pickTicketRetrievedId", pickTicket.WMSPickId);
        bundle.putBoolean("isPickTicket", pickTicket.WMSPickTypeId != Common.__typePickAndPack);
        module.bundle = bundle;
        module.syncModules = new ArrayList<>();

        startModuleAndSyncData(module);
    }

    /**
     * Passes the device id and a subscribe callback to the view model. Only status and message
     * carry behavior; the other callbacks are empty overrides that SubscribeCallback requires.
     */
    private void initializePubNub() throws PubNubException {
        // GET DEVICE ID
        String deviceId = AppMgr.getIdUnique(getContentResolver());
        pubNubViewModel.initializePubNub(deviceId, new SubscribeCallback() {
            @Override
            public void status(PubNub pubnub, PNStatus status) {
                // Only the connected status is logged; disconnect, reconnect and decryption
                // statuses reach empty branches and change nothing.
                if (status.getCategory() == PNStatusCategory.PNUnexpectedDisconnectCategory) {

                } else if (status.getCategory() == PNStatusCategory.PNConnectedCategory) {
                    System.out.println(status);
                } else if (status.getCategory() == PNStatusCategory.PNReconnectedCategory) {

                } else if (status.getCategory() == PNStatusCategory.PNDecryptionErrorCategory) {

                }
            }

            @Override
            public void message(PubNub pubnub, PNMessageResult message) {
                // Messages are handled only when they come from the configured channel. The
                // timetoken is saved after processing, so a later history replay starts from this
                // message.
                if (message.getChannel() != null) {
                    if (pubNubViewModel.getPnSettings().getPnChannelName().equals(message.getChannel())) {
                        // PROCESS THE MESSAGE
                        JsonElement messagePayload = message.getMessage();
                        System.out.println("Received message content: " + messagePayload.toString());
                        processPubNubMessage(messagePayload);
                        // SAVE THE TIME TOKEN IN SHARED PREFERENCES
                        pubNubViewModel.saveLastTimeToken(message.getTimetoken());
                    }
                }
            }

            @Override
            public void presence(PubNub pubnub, PNPresenceEventResult presence) {
                // Presence events are printed only.
                System.out.println(presence);
            }

            // Channel, uuid, membership, message action, file and signal events are received but
            // ignored.
            @Override
            public void channel(@NonNull PubNub pubnub, @NonNull PNChannelMetadataResult pnChannelMetadataResult) {

            }

            @Override
            public void uuid(@NonNull PubNub pubnub, @NonNull PNUUIDMetadataResult pnUUIDMetadataResult) {

            }

            @Override
            public void membership(@NonNull PubNub pubnub, @NonNull PNMembershipResult pnMembershipResult) {

            }

            @Override
            public void messageAction(@NonNull PubNub pubnub, @NonNull PNMessageActionResult pnMessageActionResult) {

            }

            @Override
            public void file(@NonNull PubNub pubnub, @NonNull PNFileEventResult pnFileEventResult) {

            }

            @Override
            public void signal(@NonNull PubNub pubnub, @NonNull PNSignalResult pnSignalResult) {

            }
        });
    }

    /**
     * startTime only decides whether the request is made. The request ends at the timetoken held
     * in the PubNub settings and includes each message's timetoken so processHistory can compare
     * and save it.
     */
    private void checkHistory(long startTime) {
        if (startTime > 0L) {
            pubNubViewModel.getPubnub().history()
                    .channel(pubNubViewModel.getPnSettings().getPnChannelName())
                    .includeMeta(false)
                    .includeTimetoken(true)
                    .end(pubNubViewModel.getPnSettings().getPnTimeToken())
                    .async(processHistory());
        }
    }

    /**
     * Each returned message is handled like a live one and its timetoken saved in turn, so the
     * last one handled becomes the next replay point. A message whose timetoken equals the
     * settings timetoken is skipped; an error status or null result does nothing.
     */
    private PNCallback<PNHistoryResult> processHistory() {
        return (result, status) -> {
            if (!status.isError()) {
                if (result != null) {
                    for (PNHistoryItemResult item : result.getMessages()) {
                        if (item.getTimetoken() != pubNubViewModel.getPnSettings().getPnTimeToken()) {
                            processPubNubMessage(item.getEntry());
                            pubNubViewModel.saveLastTimeToken(item.getTimetoken());
                        }
                    }
                }

            }
        };

    }

    /**
     * The payload must be a JSON object, since getAsJsonObject throws for any other element. A
     * missing "type" becomes "", which matches no case, so the message is ignored.
     */
    private void processPubNubMessage(JsonElement jsonElement) {
        JsonObject msg = jsonElement.getAsJsonObject();
        String typeMessage = msg.has("type") ? msg.get("type").getAsString() : "";

        switch (typeMessage) {
            case "action":
                execAction(jsonElement);
                // EXEC ACTION MESSAGE
                break;
            case "table":
                // sync data in table
                syncTables(msg);
                break;
        }
    }

    /**
     * Gson maps the whole message onto NotificationAction. For "logout", the session closes as
     * remote only when the target equals the stored lastLogin and the sender device differs from
     * this device's id. So the device that sent the action keeps its session.
     */
    private void execAction(JsonElement jsonElement) {
        NotificationAction action = new GsonBuilder().create().fromJson(jsonElement, NotificationAction.class);

        if (action != null) {
            switch (action.getTypeValue()) {
                case "logout":
                    String lastLogin = AppMgr.getConfigValue("lastLogin", "");
                    if (action.getTo().equals(lastLogin)) {
                        String deviceId = AppMgr.getIdUnique(getContentResolver());
                        if (!action.getDevice().equals(deviceId)) {
                            closeSession(true);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * typeValue picks the table. data stays an empty array when "data" is missing or not an array,
     * so the loop then runs zero times. Inside it, non-object elements are skipped and each field
     * is read with getAs, which throws if the field is absent.
     */
    private void syncTables(JsonObject msg) {
        String typeValue = msg.has("typeValue") ? msg.get("typeValue").getAsString() : "";

        JsonArray data = new JsonArray();
        if (msg.has("data") && msg.get("data").isJsonArray())
            data = msg.get("data").getAsJsonArray();

        switch (typeValue) {
            case "cItemWarehouse":
                for (JsonElement elem : data) {
                    if (elem.isJsonObject()) {
                        JsonObject object = elem.getAsJsonObject();
                        int cItemId = object.get("cItemId").getAsInt();
                        int cWarehouseId = object.get("cWarehouseId").getAsInt();
                        int cItemWarehouseId = object.get("cItemWarehouseId").getAsInt();
                        double unitsInStock = object.get("unitsInStock").getAsDouble();
                        double unitsInOrder = object.get("unitsInOrder").getAsDouble();
                        double unitsInPO = object.get("unitsInPO").getAsDouble();
                    }
                }
                break;
        }
    }

    /**
     * Returns true for an empty array and false at the first permission not yet granted.
     */
    private boolean allPermissionsGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The system dialog is requested only when at least one permission in the list is missing.
     */
    private void checkPermissions(String[] permissions) {
        if (!allPermissionsGranted(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSIONS);
        }
    }

    /**
     * The toast comes from re-reading the current grant state of the returned permissions, not
     * from grantResults, so a permission granted earlier still counts.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted(permissions)) {
                Toast.makeText(this, "Permissions granted.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Selecting a page stores it in currentPage and redraws every dot: selected_dot at the chosen
     * index, defaul_dot elsewhere. The redraw runs only when numPage is above 1, matching
     * renderDots, which creates no dots for a single page.
     */
    private ViewPager.OnPageChangeListener setupOnPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int selectedPage) {
                // SAVE THE CURRENT PAGE
                currentPage = selectedPage;
                System.out.println("currentPage: " + currentPage);
                int draw = R.drawable.defaul_dot;

                if (numPage > 1) {
                    for (int i = 0; i < numPage; i++) {
                        draw = R.drawable.defaul_dot;
                        if (i == selectedPage)
                            draw = R.drawable.selected_dot;
                        Drawable drawable = ResourcesCompat.getDrawable(getResources(), draw, null);
                        dots.get(i).setImageDrawable(drawable);
                    }
                }
            }

            // Scroll offsets and scroll state changes are not used.
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
    }

    /**
     * First tries one named calendar component; if it does not resolve, a toast explains it.
     * success is set either way, so the fallback runs only when that block threw.
     */
    private void actionCalendar() {
        boolean success = false;
        try {
            Intent intent = new Intent().setClassName("com.google.android.calendar", "com.android.calendar.LaunchActivity");
            if (intent.resolveActivity(getPackageManager()) != null)
                startActivity(intent);
            else Toast.makeText(this, getString(R.string.calendarDisable), Toast.LENGTH_LONG).show();
            success = true;
        } catch (Exception ignored) {
        }

        // The fallback opens the calendar provider's time URI (CalendarContract.CONTENT_URI plus
        // "/time") with ACTION_VIEW. If nothing handles it, the exception is printed and the same
        // toast is shown.
        if (!success) {
            try {
                Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
                Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.calendarDisable), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * One SettingFragment instance is kept and reused. The isAdded check stops a second add when
     * the button is tapped again or onStart asks for settings while it is showing.
     */
    private void ShowSettings() {
        // Settings
        if (settingFragment == null)
            settingFragment = new SettingFragment();

        if (!settingFragment.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.slide_from_right, R.anim.slide_out_left);
            ft.add(binding.baseDashboard.getId(), settingFragment, "SETTINGS");
            ft.commit();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Runs on the single-thread executor. Any running pool is stopped first, then a new one is
     * built with half the cores as core threads and all cores as maximum. With 8 cores that is 4
     * and 8; the unbounded queue keeps it at the core size. Counters are reset before the file
     * list is loaded.
     */
    public void mediaContentThreads() {
        if (executor != null)
            stopDownloadCatalog();

        int core = Runtime.getRuntime().availableProcessors();
        executor = new ThreadPoolExecutor(core / 2, core, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Reset Counter
        AppMgr.filesDownloaded = 0;
        AppMgr.filesSuccessDownloaded = 0;
        AppMgr.filesFailedDownloaded = 0;

        AppMgr._catalogFiles = AppMgr.MainDBHelper.getItemFilesReference(tenantId);
        totalCount = AppMgr._catalogFiles.size();

        // The progress text and line appear only when there is something to download.
        if (totalCount > 0) {
            updateStatus();
            // ADD LINE PROGRESS
            addLineSync();
        }

        // The loop keeps its own reference to this pool, so a later stopDownloadCatalog shuts it
        // down and its next execute throws RejectedExecutionException, ending the loop.
        ThreadPoolExecutor pool = executor;
        // The submit loop runs on a separate thread so the single executor is free again. A file
        // is queued when it is missing from the catalog folder; files already present are counted
        // at once as downloaded and successful.
        Runnable runnable = () -> {
            for (int i = 0; i < totalCount; i++) {
                Struct_cFile cFile = AppMgr._catalogFiles.get(i);
                String fileName = cFile.getNameFile();
                // CHECK IF FILE EXISTS
                File file = new File(AppMgr.catalogPath, fileName);

                // printerLogo.jpg is always downloaded again, even when a copy exists.
                if (cFile.getNameFile().equals("printerLogo.jpg") || !file.exists()) {
                    try {
                        pool.execute(new downloadThread(i, cFile.UrlImage, handler, fileName));
                    } catch (RejectedExecutionException e) {
                        return;
                    }
                } else {
                    // Counter updates happen under the downloadThread class lock.
                    synchronized (downloadThread.class) {
                        AppMgr.filesDownloaded++;
                        AppMgr.filesSuccessDownloaded++;
                    }
                }
            }
            // RUN ON UI THREAD
            runOnUiThread(DashBoardActivity::updateStatus);
        };

        Thread t = new Thread(runnable);
        t.start();

    }


    /**
     * Static so it can be scheduled without an instance. shutdownNow interrupts running downloads,
     * the queue is cleared, the field is nulled and the progress line is hidden. With no pool it
     * does nothing, so repeated calls are harmless.
     */
    public static void stopDownloadCatalog() {
        if (dashboard.executor != null) {
            dashboard.executor.shutdownNow();
            // Clear the thread pool (remove all tasks)
            dashboard.executor.getQueue().clear();
            dashboard.executor = null;
            removeLineSync();
        }
    }

    /**
     * The visibility change is posted to the UI thread, since callers may run on worker threads.
     */
    private static void removeLineSync() {
        dashboard.runOnUiThread(() -> dashboard.binding.progressCatalog.setVisibility(View.GONE));
    }

    /**
     * Public and static; like removeLineSync, it posts to the UI thread of the stored instance.
     */
    public static void addLineSync() {
        dashboard.runOnUiThread(() -> dashboard.binding.progressCatalog.setVisibility(View.VISIBLE));
    }

    /**
     * The session ends only after the user confirms in the dialog; any other way of closing the
     * dialog leaves the session open.
     */
    private void CloseSessionAction() {
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(this, "", getString(R.string.app_name), getString(R.string.closeSessionAlert), "WARNING");
        Button button = dialog.findViewById(R.id.btnYes);
        button.setOnClickListener(view -> {
            dialog.cancel();
            dialog.dismiss();
            closeSession(false);
        });
        dialog.show();
    }

    /**
     * A remote close returns early when SessionClosed is already "1", so repeated logout messages,
     * including those replayed from history, do not reopen the login screen. Otherwise the bundle
     * carries a multiple-session warning. Both paths store SessionClosed = "1" with syncFlag 1,
     * open the login activity, set onlyLogin and finish this one.
     */
    private void closeSession(boolean isRemote) {
        Bundle bundle = new Bundle();
        if (isRemote) {
            Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("SessionClosed");
            if (config == null || config.getValue().isEmpty() || !config.getValue().equals("1")) {
                bundle.putString("ShowMessageWarning", getString(R.string.multipleSesion));
            } else
                return;
        }

        // Mark the session as closed
        Struct_Config config = new Struct_Config();
        config.setName("SessionClosed");
        config.setValue("1");
        config.setSyncFlag(1);
        // Save Config
        ArrayList<Struct_Config> configs = new ArrayList<>();
        configs.add(config);
        AppMgr.MainDBHelper.insertOrUpdateConfig(configs);
        // Go back to login
        AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commLoginActivity.getClass(), DashBoardActivity.this, bundle);
        AppMgr.onlyLogin = true;
        finish();
    }

    /**
     * Adds a ResyncFragment with no preset modules. commitAllowingStateLoss lets the add go
     * through even after the state has been saved.
     */
    private void syncAction() {
        ResyncFragment resyncFragment = new ResyncFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);


        fragmentTransaction.add(binding.baseDashboard.getId(), resyncFragment, "resync").commitAllowingStateLoss();

        // FragmentManager keeps one listener per request key. startModuleAndSyncData registers on
        // the same key, so whichever call ran last decides what a finished resync does.
        fm.setFragmentResultListener("RESYNC_DATA_RESULT", this, (requestKey, result) -> {
            currentPage = 0;
            // onStart is called directly to rerun the token check, the config flags and the module
            // rebuild, with the pager back on page 0.
            onStart();
        });
    }

    /**
     * A non-empty syncModules list first shows a ResyncFragment for those modules and opens the
     * target activity only when its result arrives. A null or empty list opens it at once. Both
     * paths check isDestroyed, so a dashboard that has been closed launches nothing.
     */
    public void startModuleAndSyncData(Struct_Module specificModule) {
        if (specificModule.syncModules != null && specificModule.syncModules.size() > 0) {
            String requestKey = "RESYNC_DATA_RESULT";

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();

            ResyncFragment resyncFragment = new ResyncFragment();
            resyncFragment.setSyncModules(specificModule.syncModules);

            fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
            fragmentTransaction.add(binding.baseDashboard.getId(), resyncFragment, "RESYNC_DATA");
            fragmentTransaction.setReorderingAllowed(true);
            fragmentTransaction.commit();

            fm.setFragmentResultListener(requestKey, this, (key, result) -> {
                if (!isDestroyed())
                    AppMgr.CommAppMgr().loadActivity(specificModule.activityTo, DashBoardActivity.this, specificModule.bundle);
            });

        } else if (!isDestroyed())
            AppMgr.CommAppMgr().loadActivity(specificModule.activityTo, DashBoardActivity.this, specificModule.bundle);
    }


    /**
     * Runs on every return to the dashboard. An invalid token closes the session and stops here,
     * so configs and modules are never rebuilt for an expired login.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!AppMgr.CommAppMgr().validateToken()) {
            closeSession(false);
            return;
        }

        initConfigs();
        // SET CURRENT LANGUAGE
        AppMgr.setAppLocaleCurrent(this);
        // SHOW SETTINGS (VALIDATE IF TOUCH OUTER SCREEN)
        if (AppMgr.renderSettings) {
            ShowSettings();
            AppMgr.renderSettings = false;
        }

        // GET MODULES
        updateModules();
        // The calendar button is shown only for two specific tenant ids and hidden for every other
        // tenant.
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
        String tenant = "";
        if (config != null)
            tenant = config.parameter;
        binding.btnCalendar.setVisibility(tenant.equals(String.valueOf(5049)) || tenant.equals(String.valueOf(1813)) ? View.VISIBLE : View.GONE);
    }


    /**
     * The chosen locale is applied again whenever the configuration changes.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppMgr.setAppLocaleCurrent(this);
    }


    /**
     * A positive invoiceInProgress id makes the app fetch that invoice's lines from the server and
     * reopen the load screen. A non-numeric stored value makes Integer.parseInt throw here. The
     * loading view covers the screen until the callback hides it.
     */
    private void checkIsInvoiceInProgress() {
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("invoiceInProgress");
        int recoveredId = 0;
        if (config != null && config.getValue() != null)
            recoveredId = Integer.parseInt(config.getValue());

        if (recoveredId > 0) {
            binding.loadingView.setVisibility(View.VISIBLE);
            // get Items from WebService and configure respective InvoiceLoad Screen
            // IF ITEMS DEFINITION ALREADY EXISTS, CONCATENATE WITH CURRENT ITEM LIST (ADDING NEW ITEMS)
            JSONObject objRequest = new JSONObject();
            // The request body pairs names and values by index into the element array, e.g.
            // [{"parameterName":"cInvoiceId","parameterValue":"42"}], next to the token and the
            // source procedure name.
            String[] param_name = new String[1];
            param_name[0] = "cInvoiceId";

            String[] param_value = new String[1];
            param_value[0] = String.valueOf(recoveredId);
            try {
                JSONArray element = new JSONArray();
                for (int i = 0; i < param_name.length; i++) {
                    JSONObject objElement = new JSONObject();
                    objElement.put("parameterName", param_name[i]);
                    objElement.put("parameterValue", param_value[i]);
                    element.put(objElement);
                }

                objRequest.put("token", AppMgr.token);
                objRequest.put("element", element);
                objRequest.put("source", "get_wms_InvoicesPendingLoadDetail");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Exec Request and Response
            ArrayList<InvoiceItemLoad> invoiceItems = new ArrayList<>();
            int finalInvoiceId = recoveredId;
            // On success each server line becomes an InvoiceItemLoad with no progress, then takes
            // quantityLoaded and isLoaded from the locally saved copy with the same
            // cInvoiceItemXrefId. An empty response still opens the load screen with an empty
            // list.
            AppMgr.performCommonPostWithCallbackRequest((result, statuscode, error, module) -> {
                if (statuscode == Common._success_request) {
                    try {
                        JSONArray response = new JSONArray(result);
                        if (response.length() > 0) {
                            // Local progress is read once per response, not once per line.
                            ArrayList<InvoiceItemLoad> itemsPending = AppMgr.MainDBHelper.getItemsInvoiceRecovered(finalInvoiceId);
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonObject = response.getJSONObject(i);
                                InvoiceItemLoad invoice = new InvoiceItemLoad();
                                invoice.cInvoiceItemXrefId = jsonObject.getInt("cInvoiceItemXrefId");
                                invoice.cInvoiceId = jsonObject.getInt("cInvoiceId");
                                invoice.cItemId = jsonObject.getInt("cItemId");
                                invoice.itemCode = jsonObject.getString("itemCode");
                                invoice.upcCode = jsonObject.getString("upcCode");
                                invoice.itemLineNumber = jsonObject.getInt("itemLineNumber");
                                invoice.itemName = jsonObject.getString("itemName");
                                // quantity, unitWeight and grossWeight arrive as strings and are
                                // parsed as floats; a malformed value throws and the catch shows
                                // the message in an alert.
                                invoice.quantity = Float.parseFloat(jsonObject.getString("quantity"));
                                invoice.quantityLoaded = 0;
                                invoice.packSize = jsonObject.getInt("packSize");
                                invoice.unitTypeCode = jsonObject.getString("unitTypeCode");
                                invoice.unitWeight = Float.parseFloat(jsonObject.getString("unitWeight"));
                                invoice.grossWeight = Float.parseFloat(jsonObject.getString("grossWeight"));
                                invoice.measurementCode = jsonObject.getString("measurementCode");
                                invoice.isLoaded = 0;

                                // The first local line with a matching xref id wins; lines with no
                                // match keep 0 loaded.
                                for (int k = 0; k < itemsPending.size(); k++) {
                                    InvoiceItemLoad itemPending = itemsPending.get(k);
                                    if (invoice.cInvoiceItemXrefId == itemPending.cInvoiceItemXrefId) {
                                        invoice.quantityLoaded = itemPending.quantityLoaded;
                                        invoice.isLoaded = itemPending.isLoaded;
                                        break;
                                    }
                                }

                                invoiceItems.add(invoice);
                            }
                        }
                        // Render PickingDetail Screen
                        renderLoadTruckDetail(invoiceItems, finalInvoiceId);
                    } catch (Exception ex) {
                        // SHOW ERROR
                        AppMgr.CommAppMgr().ShowAlertMessage(this, ex.getMessage());
                    }
                } else {
                    // Known failure codes map to localized alerts; any other code is shown as its
                    // number.
                    switch (statuscode) {
                        case Common._error_off_line: {
                            // SHOW NO CONNECTION ERROR
                            AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_offLine));
                        }
                        break;
                        case Common._error_token: {
                            // SHOW TOKEN ERROR
                            AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_token));
                        }
                        break;
                        case Common._error_server: {
                            // SHOW SERVER ERROR
                            AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_server));
                        }
                        break;
                        default: {
                            AppMgr.CommAppMgr().ShowAlertMessage(this, String.valueOf(statuscode));
                        }
                        break;
                    }
                }
                // Hidden after both the success and the failure branch, so the loading view never
                // stays up once the callback runs.
                binding.loadingView.setVisibility(View.GONE);
            }, objRequest);
        }
    }

    /**
     * Mirrors the invoice recovery for a picking order, with OrderIds and the stored cContactId as
     * parameters. Server lines are merged with locally saved lines, and the picking detail screen
     * opens in picking or review mode.
     */
    private void checkIsOrderInProgress() {
        Struct_Config config = AppMgr.MainDBHelper.getSpecificConfig("orderInProgress");
        int recoveredId = 0;
        if (config != null && config.getValue() != null)
            recoveredId = Integer.parseInt(config.getValue());

        if (recoveredId > 0) {
            binding.loadingView.setVisibility(View.VISIBLE);
            // GET CONTACT ID
            Struct_Config contactIdConf = AppMgr.MainDBHelper.getSpecificConfig("cContactId");
            // get Items from WebService and configure respective PickingOrder Screen
            // IF ITEMS DEFINITION ALREADY EXISTS, CONCATENATE WITH CURRENT ITEM LIST (ADDING NEW ITEMS)
            JSONObject objRequest = new JSONObject();
            // Two parameters, paired with param_value by index when the element array is built.
            String[] param_name = new String[2];
            param_name[0] = "OrderIds";
            param_name[1] = "cContactId";

            String[] param_value = new String[2];
            param_value[0] = String.valueOf(recoveredId);
            // Needs the stored cContactId config (the login writes it); sent as cContactId.
            param_value[1] = contactIdConf.parameter;
            try {
                JSONArray element = new JSONArray();
                for (int i = 0; i < param_name.length; i++) {
                    JSONObject objElement = new JSONObject();
                    objElement.put("parameterName", param_name[i]);
                    objElement.put("parameterValue", param_value[i]);
                    element.put(objElement);
                }

                objRequest.put("token", AppMgr.token);
                objRequest.put("element", element);
                objRequest.put("source", "get_Warehouse_Orders_Items");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Exec Request and Response
            ArrayList<ObjPickOrderItem> orderItems = new ArrayList<>();
            int finalOrderId = recoveredId;
            // Each server line becomes an ObjPickOrderItem with qtySent 0. Local progress and any
            // locally added lines are merged in after all server lines are read.
            AppMgr.performCommonPostWithCallbackRequest((result, statuscode, error, module) -> {
                if (statuscode == Common._success_request) {
                    try {
                        JSONArray response = new JSONArray(result);
                        if (response.length() > 0) {
                            ArrayList<ObjPickOrderItem> itemsPending = AppMgr.MainDBHelper.getItemsRecoveredForId(finalOrderId);
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jsonObject = response.getJSONObject(i);
                                ObjPickOrderItem item = new ObjPickOrderItem();
                                // rowIndex takes the server's OrderById value.
                                item.rowIndex = jsonObject.getInt("OrderById");
                                item.cOrderItemXrefId = jsonObject.getInt("cOrderItemXrefId");
                                item.cOrderItemStatusId = jsonObject.getInt("cOrderItemStatusId");
                                item.cOrderId = jsonObject.getInt("cOrderId");
                                item.cItemId = jsonObject.getInt("cItemId");
                                item.itemCode = jsonObject.getString("itemCode");
                                item.upcCode = jsonObject.getString("upcCode");
                                item.itemName = jsonObject.getString("itemName");
                                item.grossWeight = jsonObject.getDouble("grossWeight");
                                item.quantity = jsonObject.getDouble("quantity");
                                item.qtySent = 0;
                                item.unitsInStock = jsonObject.getDouble("unitsInStock");
                                item.packSize = jsonObject.getInt("packSize");
                                item.cStatusId = jsonObject.getInt("cStatusId");
                                item.SyncFlag = jsonObject.getInt("SyncFlag");
                                item.imgItem = jsonObject.getInt("imgItem");
                                item.unitTypeCode = jsonObject.getString("unitTypeCode");
                                item.location = jsonObject.getString("location");
                                // The JSON booleans are stored through AppMgr.getBooleanInt.
                                item.hasLot = AppMgr.getBooleanInt(jsonObject.getBoolean("hasLot"));
                                item.hasSerial = AppMgr.getBooleanInt(jsonObject.getBoolean("hasSerial"));
                                item.isRandomW = AppMgr.getBooleanInt(jsonObject.getBoolean("isRandomW"));
                                // WarehouseInStock is a JSON array encoded as a string inside the
                                // line. Any failure while parsing or reading its first entry is
                                // printed, and the line is still added.
                                try {
                                    Gson gson = new GsonBuilder().create();
                                    ObjPickWarehouseItem[] warehouseItem = gson.fromJson(jsonObject.getString("WarehouseInStock"), ObjPickWarehouseItem[].class);
                                    item.warehousesInStock = new ArrayList<>(Arrays.asList(warehouseItem));
                                    System.out.println(item.warehousesInStock.get(0));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                orderItems.add(item);
                            }
                            // CHECK MORE ITEMS ADDED
                            ArrayList<ObjPickOrderItem> itemsAdded = new ArrayList<>();
                            ObjPickOrderItem itemExists;
                            for (int k = 0; k < itemsPending.size(); k++) {
                                ObjPickOrderItem itemPending = itemsPending.get(k);
                                boolean isNew = true;
                                for (int i = 0; i < orderItems.size(); i++) {
                                    itemExists = orderItems.get(i);
                                    if (itemExists.cOrderItemXrefId == itemPending.cOrderItemXrefId) {
                                        isNew = false;
                                        itemExists.qtySent = itemPending.qtySent;
                                        itemExists.isPicking = itemPending.isPicking;
                                        itemExists.lotNumber = itemPending.lotNumber;
                                        itemExists.notes = itemPending.notes;
                                        break;
                                    }
                                }

                                if (isNew) {
                                    if (itemPending.quantity == 0)
                                        itemPending.quantity = itemPending.qtySent;
                                    itemsAdded.add(itemPending);
                                }
                            }

                            if (itemsAdded.size() > 0) {
                                // ADD NEW ITEMS TO THE LIST
                                orderItems.addAll(itemsAdded);
                            }

                        }

                        // Render PickingDetail Screen
                        renderPickingDetail(orderItems, finalOrderId);
                    } catch (Exception ex) {
                        // SHOW ERROR
                        AppMgr.CommAppMgr().ShowAlertMessage(this, ex.getMessage());
                    }
                } else {
                    switch (statuscode) {
                        case Common._error_off_line: {
                            // SHOW NO CONNECTION ERROR
                            AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_offLine));
                        }
                        break;
                        case Common._error_token: {
                            // SHOW TOKEN ERROR
                            AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_token));
                        }
                        break;
                        case Common._error_server: {
                            // SHOW SERVER ERROR
                            AppMgr.CommAppMgr().ShowAlertMessage(this, getString(R.string.error_server));
                        }
                        break;
                        default: {
                            AppMgr.CommAppMgr().ShowAlertMessage(this, String.valueOf(statuscode));
                        }
                        break;
                    }
                }
                binding.loadingView.setVisibility(View.GONE);
            }, objRequest);
        }
    }

    /**
     * Builds the order header from configs keyed ...InProgress and orderWarehouse..., with 0 or ""
     * when a config is missing, then opens PickingDetailFragment over the dashboard.
     */
    private void renderPickingDetail(ArrayList<ObjPickOrderItem> orderItems, int recoveredId) {
        Struct_Config consAccId = AppMgr.MainDBHelper.getSpecificConfig("orderAccInProgress");
        Struct_Config consAccName = AppMgr.MainDBHelper.getSpecificConfig("orderNameInProgress");
        Struct_Config consAccAddress = AppMgr.MainDBHelper.getSpecificConfig("orderAdrsInProgress");
        Struct_Config consStatus = AppMgr.MainDBHelper.getSpecificConfig("statusInProgress");
        Struct_Config consWarehouseId = AppMgr.MainDBHelper.getSpecificConfig("orderWarehouseId");
        Struct_Config consWarehouse = AppMgr.MainDBHelper.getSpecificConfig("orderWarehouseName");

        ObjectPickOrder pickOrder = new ObjectPickOrder();
        pickOrder.cOrderId = recoveredId;
        pickOrder.cAccountId = consAccId == null ? 0 : Integer.parseInt(consAccId.parameter);
        pickOrder.accountName = consAccName == null ? "" : consAccName.parameter;
        pickOrder.shipToAddress = consAccAddress == null ? "" : consAccAddress.parameter;
        pickOrder.numberOfItems = orderItems.size();
        // A missing warehouse config is parsed from "0", so WarehouseId becomes 0.
        pickOrder.WarehouseId = Integer.parseInt(consWarehouseId == null ? "0" : consWarehouseId.parameter);
        pickOrder.Warehouse = consWarehouse == null ? "" : consWarehouse.parameter;

        int totalQty = 0;
        // The int sum truncates at each step: quantities 1.5 and 1.5 give (int)1.5 = 1, then
        // (int)2.5 = 2.
        for (int i = 0; i < orderItems.size(); i++) {
            totalQty += orderItems.get(i).quantity;
        }

        pickOrder.totalQty = totalQty;

        // Create instance for PickingDetail
        PickingDetailFragment detail = new PickingDetailFragment();
        detail.currentModule = "Picking";

        // A stored status of "15" opens the fragment in PickingReview mode; any other value keeps
        // Picking.
        if (consStatus != null && consStatus.parameter.equals("15"))
            detail.currentModule = "PickingReview";

        detail.items = orderItems;
        // The order goes into a static field of the fragment before the transaction, so it is set
        // when the fragment is created.
        PickingDetailFragment.SelectedOrder = pickOrder;

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.add(binding.baseDashboard.getId(), detail, "fragmentPickDetail").commitAllowingStateLoss();
    }

    /**
     * Reuses PickingDetailFragment in load-truck mode with the invoice lines. The header comes
     * from the same account configs as picking and the invoice is set statically.
     */
    private void renderLoadTruckDetail(ArrayList<InvoiceItemLoad> invoiceItems, int cInvoiceId) {
        Struct_Config consAccId = AppMgr.MainDBHelper.getSpecificConfig("orderAccInProgress");
        Struct_Config consAccName = AppMgr.MainDBHelper.getSpecificConfig("orderNameInProgress");
        Struct_Config consAccAddress = AppMgr.MainDBHelper.getSpecificConfig("orderAdrsInProgress");

        InvoiceLoadObj invoiceLoad = new InvoiceLoadObj();
        invoiceLoad.cInvoiceId = cInvoiceId;
        invoiceLoad.cAccountId = consAccId == null ? 0 : Integer.parseInt(consAccId.parameter);
        invoiceLoad.accountName = consAccName == null ? "" : consAccName.parameter;
        invoiceLoad.shipToAddress = consAccAddress == null ? "" : consAccAddress.parameter;

        // Create instance for PickingDetail
        PickingDetailFragment detail = new PickingDetailFragment();
        detail.invoiceItems = invoiceItems;
        detail.isLoadTruck = true;
        PickingDetailFragment.SelectedInvoice = invoiceLoad;

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down);
        fragmentTransaction.add(binding.baseDashboard.getId(), detail, "fragmentPickDetail").commitAllowingStateLoss();
    }

    /**
     * Copies stored configs into global flags. A flag becomes true only for the exact text "true".
     * A missing config leaves the global at its earlier value, so flags set in an earlier session
     * carry over.
     */
    private void initConfigs() {

        // CHECK SHOW REP FILTER ON MAIN MENU
        if (AppMgr.MainDBHelper.getSpecificConfig("WMSShowRepFilterOnMain") != null) {
            AppMgr.WMSShowRepFilterOnMain = AppMgr.MainDBHelper.getSpecificConfig("WMSShowRepFilterOnMain").getValue().equals("true");
        }

        // CHECK SHOW INVOICE REFERENCE NUMBER
        if (AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber") != null) {
            AppMgr.WMSShowOrderInvRefNumber = AppMgr.MainDBHelper.getSpecificConfig("WMSShowOrderInvRefNumber").getValue().equals("true");
        }

        // SHOW PICK HOLD BUTTON
        if (AppMgr.MainDBHelper.getSpecificConfig("ShowPickHold") != null)
            AppMgr.ShowPickHold = AppMgr.MainDBHelper.getSpecificConfig("ShowPickHold").getValue().equals("true");

        // WMS PICK ALL
        if (AppMgr.MainDBHelper.getSpecificConfig("WMSConfirmPickAll") != null)
            AppMgr.WMSConfirmPickAll = AppMgr.MainDBHelper.getSpecificConfig("WMSConfirmPickAll").getValue().equals("true");

        // WMSUPCAutoIncrement
        if (AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement") != null)
            AppMgr.WMSUPCAutoIncrement = AppMgr.MainDBHelper.getSpecificConfig("WMSUPCAutoIncrement").getValue().equals("true");

        // WMS ALL PICKED
        if (AppMgr.MainDBHelper.getSpecificConfig("WMS_SetAllQuantityPicked") != null)
            AppMgr.WMSSetAllQtyPicked = AppMgr.MainDBHelper.getSpecificConfig("WMS_SetAllQuantityPicked").getValue().equals("true");

        // GET ROTATION
        Struct_Config rotationDegrees = AppMgr.MainDBHelper.getSpecificConfig("rotationDegrees");
        // A non-numeric rotation value makes Integer.parseInt throw.
        if (rotationDegrees != null && rotationDegrees.parameter != null) {
            AppMgr.rotationDegrees = Integer.parseInt(rotationDegrees.parameter);
        }
        // GET ADVANCED INVENTORY
        Struct_Config advancedInventory = AppMgr.MainDBHelper.getSpecificConfig("WMS_AdvancedInventory");
        if (advancedInventory != null && advancedInventory.parameter != null) {
            // split takes a regular expression, so the pipe is escaped. "1|0" sets advanced
            // inventory on and lot tracking off; a single "1" leaves the lot flag unchanged.
            String[] configAdvanced = advancedInventory.parameter.split("\\|");
            AppMgr.WMS_ADVANCED_INVENTORY = configAdvanced[0].equals("1");
            if (configAdvanced.length > 1)
                AppMgr.WMS_ADVANCED_INVENTORY_LOT = configAdvanced[1].equals("1");
        }
    }

    /**
     * Opening the dashboard with NEW_TASK and CLEAR_TASK replaces the whole task, so the new
     * instance becomes its only activity and runs onCreate again.
     */
    public void refreshActivity() {
        Intent intent = new Intent(this, DashBoardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        startActivity(intent);
    }

    /**
     * Static so the download path can call it. percent = downloaded / totalCount * 100, capped at
     * 100: 37 of 200 gives 18.5, shown as "18.50%" with the bar at 18. It may run off the main
     * thread, so views are updated inside runOnUiThread.
     */
    public static void updateStatus() {
        double percent = Math.min(((double) AppMgr.filesDownloaded / (double) dashboard.totalCount) * 100, 100);

        String progressTotal = String.format(Locale.getDefault(),
                "Downloading Images(%d) - %.2f%% (%d)", dashboard.totalCount, percent, AppMgr.filesDownloaded);
        String progressAdditional = String.format(Locale.getDefault(),
                "Success: %d | Failed: %d", AppMgr.filesSuccessDownloaded, AppMgr.filesFailedDownloaded);

        dashboard.runOnUiThread(() -> {
            dashboard.binding.progressBar.setProgress((int) percent);
            dashboard.binding.textProgress.setText(progressTotal);
            dashboard.binding.textProgressInfoAdditional.setText(progressAdditional);
            // At exactly 100, StartSyncCatalog is cleared so a later onCreate starts no new sync.
            // Five seconds later the pool is stopped and the line hidden; extra scheduled stops
            // find no pool and do nothing.
            if (percent == 100) {
                AppMgr.StartSyncCatalog = false;
                new Handler().postDelayed(DashBoardActivity::stopDownloadCatalog, 5000);
            }
        });
    }

    /**
     * Phones use a 3×6 grid and other devices 4×8. Page count is the module count divided by rows,
     * rounded up: 14 modules on a phone gives ceil(14 / 6) = 3 pages, and 0 modules gives 0 pages.
     */
    private void setPagerAdapter() {
        int cols;
        int rows;

        if (AppMgr.isPhone) {
            cols = 3;
            rows = 6;
        } else {
            cols = 4;
            rows = 8;
        }

        // GET SPECIFIC MODULES
        ArrayList<Struct_Module> modules = getModules();

        // CALC NUMBER OF PAGES
        numPage = (int) Math.ceil((double) modules.size() / (double) rows);
        // SETUP NUMBER OF PAGES
        renderDots(numPage);

        // The adapter receives the module list with cols, rows and numPage.
        dashboardAdapter = new DashboardFragmentAdapter(getSupportFragmentManager(), modules, cols, rows, numPage);
        binding.viewPager.setAdapter(dashboardAdapter);
        System.out.println("COUNTT: " + Objects.requireNonNull(binding.viewPager.getAdapter()).getCount());
        // A new adapter starts at page 0, so the saved page is set again after every rebuild.
        binding.viewPager.setCurrentItem(currentPage);
    }


    /**
     * Old dots are removed and the list recreated on every rebuild. Dots exist only for more than
     * one page: 8 by 8 units with a 5-unit margin, converted by getPixels, with the first dot
     * marked selected.
     */
    private void renderDots(int totalOfPages) {
        binding.dots.removeAllViews();
        dots = new ArrayList<>();

        if (totalOfPages > 1) {
            int margin = AppMgr.CommAppMgr().getPixels(5, this);
            int with = AppMgr.CommAppMgr().getPixels(8, this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(with, with);
            params.setMargins(margin, margin, margin, margin);


            for (int i = 0; i < totalOfPages; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(params);
                imageView.setBackgroundResource(i == 0 ? R.drawable.selected_dot : R.drawable.defaul_dot);

                binding.dots.addView(imageView);
                dots.add(imageView);
            }
        }
    }

    /**
     * Builds every module descriptor on each call and keeps, in a fixed order, those whose
     * security key passes hasPermission. That order is the order of cells in the grid. Modules
     * given the catalog list in syncModules run a resync of those catalogs before their activity
     * opens.
     */
    public ArrayList<Struct_Module> getModules() {
        ArrayList<Struct_Module> validsModules = new ArrayList<>();

        ArrayList<String> syncModules = new ArrayList<>();
        syncModules.add("Time Server");
        syncModules.add("Warehouse Items");
        syncModules.add("Warehouse Location");
        syncModules.add("MultiUPC");
        syncModules.add("Tracking Types");
        syncModules.add("Tracking");
        syncModules.add("Tracking Values");
        syncModules.add("Tag Tracking Items");

        // GET PICK REVIEW TYPE
        Struct_Config confPickR = AppMgr.MainDBHelper.getSpecificConfig("WMS_pickreviewtype");
        // Without a stored pick review type, "1" is used, which routes pick review to
        // PickingActivity.
        String pickReviewType = confPickR != null && confPickR.getValue() != null ? confPickR.getValue() : "1";


        /// PICKING MENU
        Struct_Module pickingMod = new Struct_Module();
        pickingMod.nameModule = getString(R.string.picking);
        pickingMod.security = "Picking";
        pickingMod.iconModule = R.drawable.piking_icon;
        pickingMod.confirmPendingTransactions = -1;
        pickingMod.activityTo = PickingActivity.class;
        pickingMod.bundle = getBundle(new String[]{"Module"}, new String[]{"Picking"});
        // null and an empty list behave alike in startModuleAndSyncData: neither triggers a
        // resync.
        pickingMod.syncModules = null;

        /// PICK TICKET MENU
        Struct_Module pickTicket = new Struct_Module();
        pickTicket.nameModule = getString(R.string.pick_ticket);
        pickTicket.security = "Pick Ticket";
        pickTicket.iconModule = R.drawable.pick_ticket_icon;
        pickTicket.confirmPendingTransactions = -1;
        pickTicket.activityTo = PickTicketActivity.class;
        pickTicket.bundle = getBundle(new String[]{"Module"}, new String[]{"PICK TICKET"});
        pickTicket.syncModules = null;
        pickTicket.syncModules = new ArrayList<>();

        /// PICK AND PACK MENU
        Struct_Module pickAndPack = new Struct_Module();
        pickAndPack.nameModule = getString(R.string.pick_and_pack);
        pickAndPack.security = "Pick & Pack";
        pickAndPack.iconModule = R.drawable.icon_pick_pack;
        pickAndPack.confirmPendingTransactions = -1;
        pickAndPack.activityTo = PickTicketActivity.class;
        pickAndPack.bundle = getBundle(new String[]{"Module"}, new String[]{"PICK AND PACK"});
        pickAndPack.syncModules = new ArrayList<>();


        /// PICK REVIEW MENU
        Struct_Module pickReview = new Struct_Module();
        pickReview.nameModule = getString(R.string.pickReviewMenu);
        pickReview.security = "Picking:Review";
        pickReview.iconModule = R.drawable.icon_menu_picking_review;
        pickReview.confirmPendingTransactions = -1;
        // Type "2" sends pick review to PickTicketActivity in "PICKING REVIEW" mode; any other
        // value uses PickingActivity.
        if (pickReviewType.equals("2")) {
            pickReview.activityTo = PickTicketActivity.class;
            pickReview.bundle = getBundle(new String[]{"Module"}, new String[]{"PICKING REVIEW"});
        } else {
            pickReview.activityTo = PickingActivity.class;
            pickReview.bundle = getBundle(new String[]{"Module"}, new String[]{"PickingReview"});
        }
        pickReview.syncModules = null;


        /// RECEIVE MENU
        Struct_Module receive = new Struct_Module();
        receive.nameModule = getString(R.string.receive);
        receive.security = "Receive";
        receive.iconModule = R.drawable.receive;
        receive.confirmPendingTransactions = -1;
        receive.activityTo = ReceiveActivity.class;
        receive.bundle = new Bundle();
        receive.syncModules = new ArrayList<>();
        receive.syncModules.addAll(syncModules);

        /// RECEIVE REVIEW MENU
        Struct_Module receiveReview = new Struct_Module();
        receiveReview.nameModule = getString(R.string.receiveReview);
        receiveReview.security = "Receive:Review";
        receiveReview.iconModule = R.drawable.icon_menu_picking_review;
        receiveReview.confirmPendingTransactions = -1;
        receiveReview.activityTo = ReceiveReviewActivity.class;
        receiveReview.bundle = new Bundle();
        receiveReview.syncModules = new ArrayList<>();
        receiveReview.syncModules.addAll(syncModules);

        /// ITEM INQUIRY MENU
        Struct_Module itemInquiry = new Struct_Module();
        itemInquiry.nameModule = getString(R.string.item_inquiry);
        itemInquiry.security = "Item Inquiry";
        itemInquiry.iconModule = R.drawable.item_inq_icon;
        itemInquiry.confirmPendingTransactions = -1;
        itemInquiry.activityTo = ItemInquiryActivity.class;
        itemInquiry.bundle = new Bundle();
        itemInquiry.syncModules = new ArrayList<>();
        itemInquiry.syncModules.addAll(syncModules);


        /// PHYSICAL INVENTORY MENU
        Struct_Module physicalInventory = new Struct_Module();
        physicalInventory.nameModule = getString(R.string.physicalInventory);
        physicalInventory.security = "Physical Inventory";
        physicalInventory.iconModule = R.drawable.physical_icon;
        physicalInventory.bundle = getBundle(new String[]{"Module"}, new String[]{"PhysicalInventory"});
        physicalInventory.syncModules = new ArrayList<>();
        physicalInventory.confirmPendingTransactions = 1;
        // The tenant flag set in onCreate chooses which inventory activity opens; move inventory
        // below uses the same switch.
        if (!AppMgr.isFuturoFood)
            physicalInventory.activityTo = Inventory_Activity.class;
        else physicalInventory.activityTo = InventoryActivity.class;

        /// MOVE INVENTORY MENU
        Struct_Module moveInventory = new Struct_Module();
        moveInventory.nameModule = getString(R.string.move_inventory);
        moveInventory.security = "Move Inventory";
        moveInventory.iconModule = R.drawable.move_icon;
        moveInventory.confirmPendingTransactions = 3;
        moveInventory.bundle = getBundle(new String[]{"Module"}, new String[]{"MoveInventory"});
        moveInventory.syncModules = null;
        moveInventory.syncModules = new ArrayList<>();
        moveInventory.syncModules.addAll(syncModules);
        if (!AppMgr.isFuturoFood)
            moveInventory.activityTo = MoveInventoryActivity.class;
        else moveInventory.activityTo = InventoryActivity.class;


        /// LOAD TRUCK MENU
        Struct_Module loadTruck = new Struct_Module();
        loadTruck.nameModule = getString(R.string.load_truck);
        loadTruck.security = "Load Truck";
        loadTruck.iconModule = R.drawable.icon_menu_load_truck;
        loadTruck.confirmPendingTransactions = -1;
        loadTruck.activityTo = LoadTruckActivity.class;
        loadTruck.bundle = getBundle(new String[]{"Module"}, new String[]{"LoadTruck"});
        loadTruck.syncModules = null;


        /// UNLOAD TRUCK MENU
        Struct_Module unloadTruck = new Struct_Module();
        unloadTruck.nameModule = getString(R.string.unloadTruck);
        unloadTruck.security = "Unload Truck";
        unloadTruck.iconModule = R.drawable.unloadt_icon;
        unloadTruck.confirmPendingTransactions = 4;
        unloadTruck.activityTo = UnloadTruckActivity.class;
        unloadTruck.bundle = getBundle(new String[]{"Module"}, new String[]{"UnLoadTruck"});
        unloadTruck.syncModules = null;


        /// PRODUCTION MENU
        Struct_Module production = new Struct_Module();
        production.nameModule = getString(R.string.production);
        production.security = "Production";
        production.iconModule = R.drawable.production;
        production.confirmPendingTransactions = -1;
        production.activityTo = ProductionActivity.class;
        production.bundle = new Bundle();
        production.syncModules = null;

        /// TRANSACTION MENU
        Struct_Module transactions = new Struct_Module();
        transactions.nameModule = getString(R.string.transactions);
        transactions.security = "Transaction";
        transactions.iconModule = R.drawable.transactions_icon;
        transactions.confirmPendingTransactions = -1;
        transactions.activityTo = TransactionActivity.class;
        transactions.bundle = new Bundle();
        transactions.hasBadge = 6;
        transactions.syncModules = null;

        /// PRINT LABEL MENU
        Struct_Module printLabel = new Struct_Module();
        printLabel.nameModule = getString(R.string.printLabelMenu);
        printLabel.security = "Printing Label";
        printLabel.iconModule = R.drawable.print_label;
        printLabel.confirmPendingTransactions = -1;
        printLabel.activityTo = PickTicketActivity.class;
        printLabel.bundle = getBundle(new String[]{"Module"}, new String[]{"PRINT LABEL"});
        printLabel.syncModules = null;

        // A module is listed only if the user's permission for its security key allows it.
        if (hasPermission(pickingMod.security))
            validsModules.add(pickingMod);

        if (hasPermission(pickTicket.security))
            validsModules.add(pickTicket);

        if (hasPermission(pickAndPack.security))
            validsModules.add(pickAndPack);


        if (hasPermission(pickReview.security))
            validsModules.add(pickReview);

        if (hasPermission(receive.security))
            validsModules.add(receive);

        if (hasPermission(receiveReview.security))
            validsModules.add(receiveReview);

        if (hasPermission(itemInquiry.security))
            validsModules.add(itemInquiry);

        if (hasPermission(physicalInventory.security))
            validsModules.add(physicalInventory);

        if (hasPermission(moveInventory.security))
            validsModules.add(moveInventory);

        if (hasPermission(loadTruck.security))
            validsModules.add(loadTruck);

        if (hasPermission(unloadTruck.security))
            validsModules.add(unloadTruck);

        if (hasPermission(production.security))
            validsModules.add(production);

        if (hasPermission(transactions.security))
            validsModules.add(transactions);

        if (hasPermission(printLabel.security))
            validsModules.add(printLabel);

        return validsModules;
    }

    /**
     * A null key is always allowed. Otherwise the stored permission text must contain "W" and no
     * "D": "RW" passes, while "RWD" and "R" do not.
     */
    public boolean hasPermission(String moduleName) {
        // GET PERMISSION
        String userPermission = AppMgr.MainDBHelper.getUserPermissionForModuleName(moduleName);
        return moduleName == null || (!userPermission.contains("D") && userPermission.contains("W"));
    }

    /**
     * Keys and values are paired by index, so values needs at least as many entries as keys; every
     * value is stored as a string.
     */
    public Bundle getBundle(String[] keys, String[] values) {
        int i = 0, l = keys.length;
        Bundle bundle = new Bundle();
        for (; i < l; i++)
            bundle.putString(keys[i], values[i]);

        return bundle;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The PubNub connection is closed and any catalog download stopped. shutdown lets the executor
     * finish a task already queued but accepts no new ones.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // CLOSE CONNECTION WITH PUBNUB
        pubNubViewModel.destroyPubNub();
        // CHECK IF SYNC CATALOG IS ACTIVE
        stopDownloadCatalog();
        executors.shutdown();
    }

    /**
     * Rebuilds the pager and dots from the current permissions; public so other classes can
     * refresh the menu.
     */
    public void updateModules() {
        // SET ADAPTER
        setPagerAdapter();
    }

    /**
     * Every touch is first handed to AppMgr.setDispatchTouchEvent, then dispatched as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        AppMgr.setDispatchTouchEvent(event, this);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Empty override, so the back button does nothing here; leaving the dashboard goes through the
     * logout button.
     */
    @Override
    public void onBackPressed() {

    }
}
