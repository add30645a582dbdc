/*
 * Signs a user in by validating the name and password fields, resolving the server URLs for that
 * user, and then sending a login request. On success it stores the returned tokens as config rows
 * and moves on to the dashboard or the sync screen. Login runs in two network steps:
 * requestURLServer sets the app and web service URLs, and only then does requestLogin send the
 * user and device details. If the name differs from the last stored login, a confirmed reset
 * deletes the database file and loads the common main activity with the new name, password and
 * previous tenant as extras. When this activity later starts with such extras and onlyLogin is
 * false, startLoginChangeUser fills the fields and logs in by itself. Shared state lives in AppMgr
 * statics such as onlyLogin, token and the database helper.
 */
package com.nortevik.wms.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.R;
import com.nortevik.wms.databinding.ActivityLoginBinding;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.utils.InputEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements Common {
    ActivityLoginBinding binding;
    /**
     * Config row of the last user who logged in, or null when none was saved. Its value decides
     * whether a login with another name must go through the database reset.
     */
    Struct_Config configLastLogin;
    int disabledColor, enableColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppMgr.setAppLocaleCurrent(this);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        disabledColor = getResources().getColor(R.color.greyBorder);
        enableColor = getResources().getColor(R.color.mainRedNortevik);

        Calendar calendar = Calendar.getInstance();
        binding.txtCopyRight.setText(String.format(
                Locale.getDefault(),
                getResources().getString(R.string.copyRight),
                calendar.get(Calendar.YEAR),
                "1.2.8"
        ));

        binding.edtName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Both fields get the emoji filter from InputEditText. setFilters replaces any filters the
        // layout had set.
        binding.edtName.setFilters(new InputFilter[]{InputEditText.getEditTextFilterEmoji()});
        binding.edtPassword.setFilters(new InputFilter[]{InputEditText.getEditTextFilterEmoji()});
        binding.edtPassword.setOnEditorActionListener((v, actionId, event) -> actionId == EditorInfo.IME_ACTION_SEND);

        configLastLogin = AppMgr.MainDBHelper.getSpecificConfig("lastLogin");
        if (configLastLogin != null) {
            // A stored name is filled in and focus moves to the password field, so a returning
            // user only has to type the password.
            if (configLastLogin.getValue().length() > 0) {
                binding.edtName.setText(configLastLogin.getValue());
                binding.edtPassword.requestFocus();
            }
        }

        binding.edtPassword.setOnKeyListener((v, keyCode, event) -> {
            // Reacts on key down only, so the matching key up does not start a second login. Key
            // code 6 is accepted alongside KEYCODE_ENTER.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == 6)) {
                startLoginAction();
                return true;
            }
            return false;
        });

        binding.edtPassword.setOnEditorActionListener((v, actionId, event) -> {
            // IME_ACTION_UNSPECIFIED has the same value (0) as IME_NULL, which a hardware Enter
            // reports, so it counts as well as DONE. Returning false leaves the default editor
            // handling in place.
            if (EditorInfo.IME_ACTION_DONE == actionId || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                startLoginAction();
            }
            return false;
        });

        // A tap anywhere on loginLayout runs the same validation and login as the keyboard
        // actions.
        binding.loginLayout.setOnClickListener(v -> startLoginAction());

        // With onlyLogin false, extras carrying a new name and password start an automatic login.
        if (!AppMgr.onlyLogin) {
            startLoginChangeUser();
        }

        showMessageBundle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMgr.setDispatchTouchEvent(ev, LoginActivity.this);
        return super.dispatchTouchEvent(ev);
    }

    private void showMessageBundle() {
        Bundle bundle = getIntent().getExtras();
        // The key is read with an empty default, so both a missing extra and an empty string show
        // nothing.
        if (bundle != null && bundle.getString("ShowMessageWarning", "") != null && !bundle.getString("ShowMessageWarning", "").isEmpty()) {
            Handler handler = new Handler();
            // Posting to a Handler defers the dialog until the current onCreate work has returned.
            handler.post(() -> {
                        String msg = bundle.getString("ShowMessageWarning", "");
                        Dialog dialog = AppMgr.renderNewDialogOk(LoginActivity.this, "", "", msg, "WARNING");
                        dialog.show();
                    }
            );
        }
    }

    private void startLoginChangeUser() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String newUser = bundle.getString("newUser", null);
            String newPw = bundle.getString("newPw", null);
            String oldTenant = bundle.getString("oldTenant", "");
            // Both user and password must be non-empty. A missing oldTenant becomes an empty
            // string, which is compared later with the stored tenant after login.
            if (newUser != null && !newUser.isEmpty() && newPw != null && !newPw.isEmpty()) {
                binding.edtName.setText(newUser);
                binding.edtPassword.setText(newPw);
                AppMgr.showProgressBar(this);
                Handler handler = new Handler();
                // The URL request runs 400 ms after the progress bar is shown. requestLogin reads
                // the name and password back from the fields set just above, not from the extras.
                handler.postDelayed(() ->
                        {
                            requestURLServer(newUser, oldTenant);
                        }
                        , 400);
            }
        }
    }

    void startLoginAction() {
        if (ValidateCredentials(binding.edtName, binding.edtPassword)) {
            // The stored last login is compared exactly with the typed name, so case and spaces
            // count. Any difference sends the user to the reset dialog instead of logging in; with
            // no stored row, login goes ahead directly.
            if (configLastLogin != null && configLastLogin.getValue() != null && !configLastLogin.getValue().equals(Objects.requireNonNull(binding.edtName.getText()).toString())) {
                DeleteConfigConfirmation();
            } else {
                // oldTenantId is empty here, so after login any stored non-empty tenantId differs
                // from it and the catalog is deleted.
                requestURLServer(Objects.requireNonNull(binding.edtName.getText()).toString(), "");
                // The progress bar is shown after the request is started, and the request
                // callbacks hide it again.
                AppMgr.showProgressBar(this);
            }
        }
    }

    private void requestURLServer(String user, String oldTenantId) {
        // On success the response must hold the strings AppURL and WebService. A JSONException is
        // only printed, and requestLogin is not called.
        AppMgr.performGetURLServerRequest((responseObject, statusCode, errorText, module) -> {
            if (statusCode == _success_request) {
                try {
                    JSONObject json = new JSONObject(responseObject);
                    AppMgr.setURLServer((json.getString("AppURL")), json.getString("WebService"));
                    // AppMgr.onlyLogin is read at this moment and passed in, because requestLogin
                    // clears it before choosing the next screen.
                    requestLogin(AppMgr.onlyLogin, oldTenantId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // Any status other than success shows an error through AppMgr and hides the
                // progress bar; nothing is retried.
                AppMgr.showMessageError(statusCode, errorText, LoginActivity.this);
                AppMgr.dismissProgress();
            }
        }, user);
    }

    private void DeleteConfigConfirmation() {
        Dialog dialog = AppMgr.renderNewDialogPositiveNegative(
                LoginActivity.this,
                "",
                getString(R.string.app_name),
                getString(R.string.changeUser),
                "WARNING"
        );

        Button btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(v -> {
                    // Delete DB
            boolean deleted = new File(AppMgr.MainDBHelper.getWritableDatabase().getPath()).delete();
            if (deleted) {
                Struct_Config tenant = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
                String oldTenant = "";
                if (tenant != null && tenant.parameter != null) {
                    oldTenant = tenant.parameter;
                }
                // onlyLogin set to false is the condition under which onCreate runs
                // startLoginChangeUser with the extras built below.
                AppMgr.isLogged = false;
                AppMgr.onlyLogin = false;
                Bundle extras = new Bundle();
                extras.putString("newUser", Objects.requireNonNull(binding.edtName.getText()).toString());
                extras.putString("newPw", Objects.requireNonNull(binding.edtPassword.getText()).toString());
                extras.putString("oldTenant", oldTenant);
                AppMgr.CommAppMgr().loadActivity(AppMgr.CommAppMgr().commonMainActivity.getClass(), LoginActivity.this, extras);
                // After the activity is loaded, the database helper gets a new instance, startDate
                // is cleared, AppMgr state is set to null and a catalog sync is flagged.
                AppMgr.MainDBHelper.setNewInstance();
                AppMgr.startDate = "";
                AppMgr.setNull();
                AppMgr.StartSyncCatalog = true;
            } else {
                // If the file cannot be deleted, only a console message is printed, and the dialog
                // still closes without changing the user.
                System.out.println("Database not found");
            }
            dialog.cancel();
            dialog.dismiss();
        });

        dialog.show();

    }

    /**
     * oldOnlyLogin picks the next screen: true goes to DashBoardActivity and clears onlyLogin,
     * false goes to SyncActivity. oldTenantId is compared with the stored tenantId to decide
     * whether the catalog is dropped.
     */
    private void requestLogin(boolean oldOnlyLogin, String oldTenantId) {
        try {
            JSONObject jsonParam = new JSONObject();

            String deviceId = AppMgr.getIdUnique(getContentResolver());
            final String operatingSystem = "ANDROID" + " " + getSdkCodeName();
            final String model = Build.MODEL;
            final String osVersion = Build.VERSION.RELEASE;

            String user = Objects.requireNonNull(binding.edtName.getText()).toString();
            String password = Objects.requireNonNull(binding.edtPassword.getText()).toString();

            // Name and password are trimmed before they are sent, although the name given to
            // requestURLServer was not trimmed.
            jsonParam.put("user", user.trim());
            jsonParam.put("password", password.trim());
            jsonParam.put("deviceId", deviceId);
            jsonParam.put("deviceName", model);
            jsonParam.put("deviceOS", operatingSystem);
            jsonParam.put("deviceOSVersion", osVersion);
            jsonParam.put("appVersion", "1.2.8");
            jsonParam.put("appId", "5");

            AppMgr.performNewLoginRequest((responseObject, statusCode, errorText, module) -> {
                // The progress bar is hidden first, whatever the status.
                AppMgr.dismissProgress();
                if (statusCode == _success_request) {

                    try {
                        // The response must be a JSON array, and only its first object is read.
                        // Its code field, not the request status, decides whether login succeeded.
                        JSONArray response = new JSONArray(responseObject);
                        JSONObject jsonObject = response.getJSONObject(0);

                        if (jsonObject.getInt("code") == 200) {
                            ArrayList<Struct_Config> configList = new ArrayList<>();
                            // token, api_token and endpoint are all required here; a missing key
                            // throws, and the generic error dialog below is shown.
                            String token = jsonObject.getString("token");
                            String apiToken = jsonObject.getString("api_token");
                            String endpoint = jsonObject.getString("endpoint");

                            AppMgr.token = token;
                            AppMgr.ApiToken = apiToken;
                            AppMgr.baseUrlEndpoint = endpoint;

                            // If the token cannot be decoded into its parts, a warning is shown,
                            // the password is cleared and no config is saved, so the user stays on
                            // this screen. By then AppMgr already holds the new token, ApiToken
                            // and endpoint.
                            boolean decodedToken = AppMgr.decodeTokenParts(token);
                            if (!decodedToken) {
                                Handler handler = new Handler();
                                handler.post(() ->
                                        {
                                            Dialog dialog = AppMgr.renderNewDialogOk(LoginActivity.this, "", "", getString(R.string.loginError), "WARNING");
                                            dialog.show();
                                            clearEdit();
                                        }
                                );
                                return;
                            }

                            try {
                                String typedPassword = binding.edtPassword.getText().toString().trim();
                                final String user_name = binding.edtName.getText().toString().trim();
                                Struct_Config configUser = new Struct_Config("lastLogin", user_name, 1);
                                Struct_Config configPSW = new Struct_Config("listasoPrivateViaKey2020", typedPassword, 1);
                                Struct_Config configToken = new Struct_Config("commonToken", token, 1);
                                Struct_Config configSessionClosed = new Struct_Config("SessionClosed", "0", 1);
                                Struct_Config configApiToken = new Struct_Config("commonApiToken", apiToken, 1);
                                Struct_Config configEndpoint = new Struct_Config("commonEndPoint", endpoint, 1);
                                configList.add(configUser);
                                configList.add(configPSW);
                                configList.add(configToken);
                                configList.add(configSessionClosed);
                                configList.add(configApiToken);
                                configList.add(configEndpoint);
                                // Checks the tenantId now in config against oldTenantId. A
                                // non-null stored value that differs triggers deleteCatalog; for
                                // example, any non-empty tenant against the empty string from a
                                // normal login.
                                Struct_Config tenant = AppMgr.MainDBHelper.getSpecificConfig("tenantId");
                                if (tenant != null && tenant.parameter != null && !tenant.parameter.equals(oldTenantId)) {
                                    AppMgr.deleteCatalog();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            AppMgr.MainDBHelper.insertOrUpdateConfig(configList);
                            if (oldOnlyLogin) {
                                AppMgr.onlyLogin = false;
                                AppMgr.CommAppMgr().loadActivity(DashBoardActivity.class, LoginActivity.this, new Bundle());
                            } else {
                                AppMgr.CommAppMgr().loadActivity(SyncActivity.class, LoginActivity.this, new Bundle());
                            }
                            // finish removes the login screen, so back navigation from the next
                            // activity does not return here.
                            finish();
                        } else {
                            // A code other than 200 shows the server's descripcion text and clears
                            // the password.
                            String message = jsonObject.getString("descripcion");
                            Handler handler = new Handler();
                            handler.post(() ->
                                    {
                                        Dialog dialog = AppMgr.renderNewDialogOk(LoginActivity.this, "", "", message, "WARNING");
                                        dialog.show();
                                        clearEdit();
                                    }
                            );
                        }
                    } catch (Exception e) {
                        // Any parsing or processing failure in the success branch, such as a
                        // missing field, ends here with a generic dialog, and the password is
                        // kept.
                        Dialog dialog = AppMgr.renderNewDialogOk(LoginActivity.this, "", "", "Error: bad response object", "WARNING");
                        dialog.show();
                    }
                } else {
                    // Only the offline, token and server errors show a dialog, and only the token
                    // error also clears the password. Any other status is ignored.
                    switch (statusCode) {
                        case _error_off_line:
                            Dialog dialog = AppMgr.renderNewDialogOk(LoginActivity.this, "", "", getString(R.string.error_offLine), "WARNING");
                            dialog.show();
                            break;
                        case _error_token: {
                            Dialog dialog1 = AppMgr.renderNewDialogOk(LoginActivity.this, "", "", getString(R.string.error_token), "WARNING");
                            dialog1.show();
                            clearEdit();
                        }
                        break;
                        case _error_server:
                            Dialog dialog1 = AppMgr.renderNewDialogOk(LoginActivity.this, "", "", getString(R.string.error_server), "WARNING");
                            dialog1.show();
                            break;
                        default:
                            break;
                    }
                }

            }, jsonParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks emptiness only, name first, so at most one field error appears at a time. Input made
     * only of spaces passes.
     */
    private Boolean ValidateCredentials(EditText userNameField, EditText passwordField) {

        if (TextUtils.isEmpty(userNameField.getText())) {
            userNameField.setError(getString(R.string.errorUserName));
            return false;
        }

        if (TextUtils.isEmpty(passwordField.getText())) {
            passwordField.setError(getString(R.string.errorPassword));
            return false;
        }
        return true;
    }

    private void clearEdit() {
        binding.edtPassword.setText("");
    }

    /**
     * Finds the public int constant in Build.VERSION_CODES equal to the running SDK_INT and
     * returns its name, for example TIRAMISU for 33. Reflection errors are skipped, and with no
     * match the number itself is returned as text.
     */
    private static String getSdkCodeName() {
        for (java.lang.reflect.Field field : Build.VERSION_CODES.class.getFields()) {
            try {
                if (field.getType() == int.class && field.getInt(null) == Build.VERSION.SDK_INT) {
                    return field.getName();
                }
            } catch (Exception ignored) {
            }
        }
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    @Override
    public void onBackPressed() {
        // do nothing
    }
}
