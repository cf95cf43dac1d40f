/*
 * Settings screen whose controls each read a stored value on start and write it back when the user
 * changes it. Three spinners cover language, information update time and break-off time, and each
 * maps stored values to spinner positions in both directions. The push switch first fetches a
 * Firebase messaging token, then asks PushViewModel.saveClient to register the new state. The
 * reply arrives through LiveData in saveClientChange, which closes the loading dialog and
 * re-enables the switch. The switch is disabled while a request is pending, and its listener
 * ignores changes made while it is disabled. Other rows open the disclaimer page, a feedback email
 * prompt and an About dialog.
 */
package mo.gov.marine.MacaoSailings.activity.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.MainActivity;
import mo.gov.marine.basiclib.api.push.dto.PushRes;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.util.sharedpreferences.SPUtils;
import mo.gov.marine.basiclib.widget.activity.BaseActivity;
import mo.gov.marine.basiclib.widget.activity.ToolBarOptions;
import mo.gov.marine.basiclib.widget.dialog.WarningAlertDialog;
import mo.gov.marine.basiclib.widget.viewmodel.PushViewModel;

/**
 * The screen keeps no state beyond its fields, and each is rebuilt in onCreate.
 */
public class SettingActivity extends BaseActivity {

    /**
     * Supplies the save client LiveData. It is observed for the activity's lifetime and dropped in
     * onDestroy.
     */
    private PushViewModel viewModel;
    private Switch switchBreakBeingPush;
    /**
     * Each holds the spinner position currently applied. The item listeners compare against it so
     * that a callback for the same position does nothing.
     */
    private int selectUpdateTime, selectBreakOffTime, selectLanguage;
    /**
     * Text of the About dialog. It is built on the first tap and reused on later taps.
     */
    private String about = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initTitle();
        // The view model must exist before init attaches the switch listener, because that
        // listener calls saveClient on it.
        initViewModel();
        init();
    }

    private void initTitle() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleStr = getString(mo.gov.marine.basiclib.R.string.setting_title);
        this.initToolBar(options);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(PushViewModel.class);
        viewModel.getSaveClientLiveData().observe(this, this::saveClientChange);
    }

    private void init() {
        languageInit();
        flightUpdateTimeInit();

        spBreakOffTimeInit();

        switchBreakBeingPush = findViewById(R.id.switch_break_being_push);
        // The stored state is applied before the listener is attached, so restoring it never
        // starts a push request.
        boolean isChecked = (boolean) SPUtils.get("push_checkbox", false);
        switchBreakBeingPush.setChecked(isChecked);
        switchBreakBeingPush.setOnCheckedChangeListener((buttonView, checked) -> {
            // Changes made in code while the switch is disabled end here. This covers the reverts
            // in the failure branch and in saveClientChange, so they do not start another token
            // fetch.
            if (!buttonView.isEnabled()) return;
            showLoadingDialog();
            Log.d("我是測試", "r1111111111111111111111111111111111111");
            // The token arrives asynchronously. The loading dialog stays up until the failure
            // branch below or saveClientChange hides it.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    try {
                        // If no token is obtained, the switch is forced off while disabled, which
                        // the listener ignores, and the user is warned; nothing is sent.
                        if (!task.isSuccessful() || task.getResult() == null) {
                            hideLoadingDialog();
                            switchBreakBeingPush.setEnabled(false);
                            switchBreakBeingPush.setChecked(false);
                            switchBreakBeingPush.setEnabled(true);
                            showWarningDialog(getString(mo.gov.marine.basiclib.R.string.setting_being_push_failed));
                            return;
                        } else {
                            Log.d("我是測試", "2222222222222222222222222222");
                            // The switch stays disabled until saveClientChange re-enables it,
                            // which blocks further toggles while the request is pending.
                            switchBreakBeingPush.setEnabled(false);
                            String token = task.getResult();
                            // checked is the state the user just chose, and the version code is
                            // sent as text, for example "192".
                            viewModel.saveClient(token, String.valueOf(BuildConfig.VERSION_CODE), checked);
                            Log.d("我是測試", "33333333333333333333333");
                        }
                    } catch (Exception e) {
                        Log.d("我是測試", "r1111111111111111111111111111111111111" + e.getMessage());
                    }
                    Log.d("我是測試", "4444444444444444444444");
                }
            });
        });

        // Reuses DetailsActivity by passing the disclaimer title and message as its two extras.
        findViewById(R.id.tv_disclaimer).setOnClickListener(view -> {
            Intent intent = new Intent(SettingActivity.this, DetailsActivity.class);
            intent.putExtra(DetailsActivity.KEY_TITLE, getString(mo.gov.marine.basiclib.R.string.disclaimer));
            intent.putExtra(DetailsActivity.KEY_FAMOUS, getString(mo.gov.marine.basiclib.R.string.disclaimer_msg));
            startActivity(intent);
        });

        findViewById(R.id.tv_feedback).setOnClickListener(view -> {
            // Asks for confirmation first. Only on confirm is an email compose screen opened with
            // a fixed recipient and subject.
            WarningAlertDialog dialog = new WarningAlertDialog(this, getString(mo.gov.marine.basiclib.R.string.statement), getString(mo.gov.marine.basiclib.R.string.determine), getString(mo.gov.marine.basiclib.R.string.cancel));
            dialog.setMessage(getString(mo.gov.marine.basiclib.R.string.statement_msg));
            dialog.setDoConfirmListener(() -> {
                // ACTION_SENDTO with a mailto URI limits the choice to apps that handle email.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:contact@harbour-office.example"));
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(mo.gov.marine.basiclib.R.string.email_post_title));
                // Without an email app, startActivity throws ActivityNotFoundException, and a
                // warning dialog is shown instead.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    (new WarningAlertDialog(
                            SettingActivity.this,
                            getString(mo.gov.marine.basiclib.R.string.email_missing),
                            null, null)
                    ).show();
                }
            });
            dialog.show();
        });

        findViewById(R.id.tv_about).setOnClickListener(view -> {
            // 關於
            StringBuilder sb;
            WarningAlertDialog dialog = new WarningAlertDialog(this,
                    getString(mo.gov.marine.basiclib.R.string.app_name),
                    getString(mo.gov.marine.basiclib.R.string.determine), null);
            // The text is built once per activity instance: version line, then the company name,
            // phone and website lines, each ending in a newline.
            if (TextUtils.isEmpty(about)) {
                String appVersionName;
                try {
                    PackageManager manager = this.getApplicationContext().getPackageManager();
                    PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
                    appVersionName = info.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // If the package lookup fails, the version is shown as "0".
                    appVersionName = "0";
                }
                sb = new StringBuilder();
                sb.append(getResources().getString(mo.gov.marine.basiclib.R.string.now_version)).append(appVersionName).append("\n");
                sb.append(getResources().getString(mo.gov.marine.basiclib.R.string.company)).append("\n");
                sb.append(getResources().getString(mo.gov.marine.basiclib.R.string.company_phone)).append("\n");
                sb.append(getResources().getString(mo.gov.marine.basiclib.R.string.company_website)).append("\n");
                about = sb.toString();

            }
            dialog.setMessage(about, 1);
            dialog.show();
        });
    }

    private void languageInit() {
        Spinner spLanguage = findViewById(R.id.sp_language);
        findViewById(R.id.ll_language).setOnClickListener(view -> spLanguage.performClick());

        // Maps the current language to a spinner position: traditional Chinese 0, simplified
        // Chinese 1, Portuguese 3. English and any other value map to 2. onItemSelected applies
        // the same table in reverse.
        switch (ChangeLanguageHelper.LANG) {
            case ChangeLanguageHelper.TRADITIONAL_CHINESE:
                selectLanguage = 0;
                break;
            case ChangeLanguageHelper.PORTUGUESE:
                selectLanguage = 3;
                break;
            case ChangeLanguageHelper.SIMPLIFIED_CHINESE:
                selectLanguage = 1;
                break;
            default:
                selectLanguage = 2;
                break;
        }
        spLanguage.setSelection(selectLanguage);
        spLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Ignores any callback for the position already applied, including one reporting
                // the restored selection. The language therefore changes only on a real new
                // choice.
                if (selectLanguage == position) return;
                selectLanguage = position;
                switch (selectLanguage) {
                    case 0:
                        ChangeLanguageHelper.changeLanguage(SettingActivity.this, ChangeLanguageHelper.TRADITIONAL_CHINESE);
                        break;
                    case 1:
                        ChangeLanguageHelper.changeLanguage(SettingActivity.this, ChangeLanguageHelper.SIMPLIFIED_CHINESE);
                        break;
                    case 3:
                        ChangeLanguageHelper.changeLanguage(SettingActivity.this, ChangeLanguageHelper.PORTUGUESE);
                        break;
                    case 2:
                    default:
                        ChangeLanguageHelper.changeLanguage(SettingActivity.this, ChangeLanguageHelper.ENGLISH);
                        break;
                }
                // Restarts MainActivity with CLEAR_TOP and NEW_TASK. If MainActivity is already in
                // the task, the activities above it, this one included, are finished. The screens
                // then come back in the new language.
                Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void flightUpdateTimeInit() {
        Spinner spFlightUpdate = findViewById(R.id.sp_flight_update_time);
        findViewById(R.id.ll_flight_update_time).setOnClickListener(view -> spFlightUpdate.performClick());
        // Stored 180 selects position 1 and -1 selects position 2. Stored 30 or any other value,
        // such as an unset key, falls to position 0.
        int currentUpdateTime = SPUtils.getInt("InformationUpdateTime");
        switch (currentUpdateTime) {
            case 180:
                selectUpdateTime = 1;
                break;
            case -1:
                selectUpdateTime = 2;
                break;
            case 30:
            default:
                selectUpdateTime = 0;
                break;
        }
        spFlightUpdate.setSelection(selectUpdateTime);
        spFlightUpdate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (selectUpdateTime == position) return;
                selectUpdateTime = position;
                int newUpdateTime;
                // Inverse of the mapping above; for example, picking position 2 stores -1 and
                // picking position 0 stores 30.
                switch (selectUpdateTime) {
                    case 1:
                        newUpdateTime = 180;
                        break;
                    case 2:
                        newUpdateTime = -1;
                        break;
                    case 0:
                    default:
                        newUpdateTime = 30;
                        break;
                }
                // Only the stored value changes here. Whatever reads InformationUpdateTime sees it
                // on its next read.
                SPUtils.put("InformationUpdateTime", newUpdateTime);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void spBreakOffTimeInit() {
        Spinner spBreakOffTime = findViewById(R.id.sp_break_off_time);
        findViewById(R.id.ll_break_off_time).setOnClickListener(view -> spBreakOffTime.performClick());
        // Stored 1800 selects position 1. Stored 180 or any other value selects position 0.
        int defaultDisconnectTime = SPUtils.getInt("breakofftime");
        switch (defaultDisconnectTime) {
            case 1800:
                selectBreakOffTime = 1;
                break;
            case 180:
            default:
                selectBreakOffTime = 0;
                break;
        }
        spBreakOffTime.setSelection(selectBreakOffTime);
        spBreakOffTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (selectBreakOffTime == position) return;
                selectBreakOffTime = position;
                int newBreakOffTime;
                // Position 1 stores 1800 and every other position stores 180. The missing break on
                // the last case has no effect because nothing follows it.
                switch (selectBreakOffTime) {
                    case 1:
                        newBreakOffTime = 1800;
                        break;
                    case 0:
                    default:
                        newBreakOffTime = 180;
                }
                SPUtils.put("breakofftime", newBreakOffTime);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Runs on each update of the save client LiveData, in reply to saveClient calls made from the
     * switch listener.
     */
    private void saveClientChange(ResultWrapper<PushRes> data) {
        // -102: result is ignored
        if (data.getCode() == ResultStatus.LOADING) {
            return;
        }
        // Any code other than success and the loading code returned above is handled as a failure.
        // The loading dialog closes and the switch is re-enabled with its state unchanged. The
        // wrapper's own message is then shown.
        switch (data.getCode()) {
            case ResultStatus.SUCCESS:
                hideLoadingDialog();
                // Code 1 with an action other than "true" means the request was answered but
                // refused, so the switch is flipped back to its earlier state while still
                // disabled, which the listener ignores, so no new request is sent.
                if (!"true".equals(data.getData().getAction())) {
                    switchBreakBeingPush.setChecked(!switchBreakBeingPush.isChecked());
                    showWarningDialog(data.getData().getMsg());
                }
                // Re-enabling comes after any revert, so the revert reaches the listener while the
                // switch is still disabled and is skipped.
                switchBreakBeingPush.setEnabled(true);
                break;
            default:
                hideLoadingDialog();
                switchBreakBeingPush.setEnabled(true);
                showWarningDialog(data.getMsg());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // viewModel may still be null if onCreate stopped before initViewModel ran.
        if (viewModel != null) {
            viewModel.getSaveClientLiveData().removeObservers(this);
        }
        // Clearing the field releases the view model reference once the screen is gone.
        viewModel = null;
    }

}
