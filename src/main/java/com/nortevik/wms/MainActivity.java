/*
 * Launch screen that fills the process-wide AppMgr state (database helper, catalog folder path,
 * download counters, screen size, API manager, phone flag, locale, session token) and then hands
 * off to another screen. Three stored config rows decide the route. A synced, still-open session
 * with a remembered login goes through requestURLServer toward the dashboard. Anything else goes
 * to the login screen with this launch's intent extras. The AppMgr fields are set before either
 * route because the next screens read them.
 */
package com.nortevik.wms;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;

import androidx.appcompat.app.AppCompatActivity;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.MainLogic.DBHelper;
import com.nortevik.wms.databinding.ActivityMainBinding;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.request.APIMgr;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    public Context AppContext;
    ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // AppContext simply points at this activity instance.
        AppContext = this;
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AppMgr.MainDBHelper = DBHelper.getInstance(this);

        // Built as getFilesDir plus Common.cFILE, giving "<files dir>/Catalog". downloadThread
        // writes images into this folder, so it must exist before any download starts.
        AppMgr.catalogPath = getFilesDir().getPath().concat(Common.cFILE);
        // Reset here because AppMgr's counters are static and would otherwise carry over from an
        // earlier launch in the same process.
        AppMgr.filesDownloaded = 0;
        AppMgr.screenWidth = getScreenWidthPixels();
        AppMgr.screenHeight = getScreenHeightPixels();

        File pictures = new File(AppMgr.catalogPath);
        // mkdir creates only the last path level, which is enough because the files directory
        // already exists. Its boolean result is only printed.
        if (!pictures.exists()) {
            boolean carpetaCreada = pictures.mkdir();
            System.out.println("CATALOG FOLDER CREATED  " + " " + String.valueOf(carpetaCreada));
        }

        if (AppMgr.MainDBHelper.getWritableDatabase().isOpen()) {
            System.out.println("DATABASE VERSION " + " " + AppMgr.MainDBHelper.getWritableDatabase().getVersion());
        } else {
            System.out.println("Database is closed ");
        }

        AppMgr.ApiMgr = APIMgr.getInstance(this);
        // The phone layout variant is the only one that contains the isPhone view
        AppMgr.isPhone = binding.isPhone != null;

        if(AppMgr.isPhone) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AppMgr.setAppLocaleCurrent(this);

        AppMgr.getSessionToken();

        // Each lookup may return null when the key was never stored, so the condition below checks
        // for null before reading any value.
        Struct_Config configDataSynced = AppMgr.MainDBHelper.getSpecificConfig(Common._config_synced);
        Struct_Config configSessionClosed = AppMgr.MainDBHelper.getSpecificConfig(Common._config_session_closed);
        Struct_Config configLastLogin = AppMgr.MainDBHelper.getSpecificConfig(Common.__config_lastLogin);

        // A session resumes only when all three hold: dataSynced has parameter "1", SessionClosed
        // has value "0", and lastLogin has a non-null value. For example, SessionClosed "1" sends
        // the user to login.
        if (configDataSynced != null &&
                configDataSynced.parameter.equals("1") &&
                configSessionClosed != null  &&
                configSessionClosed.getValue().equals("0") &&
                configLastLogin != null  &&
                configLastLogin.getValue() != null) {
            requestURLServer(configLastLogin.getValue());

        } else {
            AppMgr.isLogged = false;

            // Forwards the extras that started this activity, or an empty Bundle when there were
            // none, so loadActivity never receives null.
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                extras = new Bundle();
            }

            AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commLoginActivity.getClass(), this, extras);
        }
    }

    /**
     * email is the stored lastLogin value. When online, the server URLs are refreshed first, and
     * the dashboard opens only inside the callback on status 200. When offline, the dashboard
     * opens at once and the URLs are not refreshed.
     */
    private void requestURLServer(String email) {

        if (AppMgr.isInternetAvailable(this)) {
            AppMgr.performGetURLServerRequest( (String data, int statusCode, String message, String module) -> {


                if (statusCode == Common._success_request) {
                    try {
                        System.out.println(data);

                        JSONObject jCompanyRequest = new JSONObject(data);

                        // Both AppURL and WebService must be present, because getString throws
                        // JSONException if either is missing. In that case the trace is printed,
                        // isLogged is left unchanged and no screen is loaded.
                        AppMgr.setURLServer(jCompanyRequest.getString("AppURL"), jCompanyRequest.getString("WebService"));

                        AppMgr.isLogged = true;
                        AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commonDashBoard.getClass(), this, new Bundle());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    AppMgr.showMessageError(statusCode, message, this);
                }

            }, email);
        } else {
            AppMgr.isLogged = true;
            AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commonDashBoard.getClass(), this, new Bundle());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Reads the default display's size into a fresh Point and returns its x. getScreenHeightPixels
     * does the same and returns y.
     */
    public int getScreenWidthPixels() {
        Display display = getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public int getScreenHeightPixels() {
        Display display = getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

}
