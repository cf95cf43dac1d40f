/*
 * Shows live departures and arrivals for one of three ports, chosen by radio buttons, in two tab
 * fragments. Each port change or refresh cancels any running requests, starts a departure and an
 * arrival request through FlightViewModel, and spins the refresh icon until both observers have
 * reported. A Handler repeats the refresh every informationUpdateTime seconds. Once breakoffTime
 * seconds have passed, it stops and asks the user before going on. portType, the two Cancelable
 * fields and updateTime are shared between the clicks, the timer and the observers.
 */
package mo.gov.marine.MacaoSailings.activity.flight;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.flight.fragment.FlightArrivalFragment;
import mo.gov.marine.MacaoSailings.activity.flight.fragment.FlightDepartureFragment;
import mo.gov.marine.basiclib.api.flight.dto.FlightArrivalRes;
import mo.gov.marine.basiclib.api.flight.dto.FlightDepartureRes;
import mo.gov.marine.basiclib.support.http.cancelable.Cancelable;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.util.ScreenUtil;
import mo.gov.marine.basiclib.util.sharedpreferences.SPUtils;
import mo.gov.marine.basiclib.widget.activity.BaseActivity;
import mo.gov.marine.basiclib.widget.activity.ToolBarOptions;
import mo.gov.marine.basiclib.widget.dialog.WarningAlertDialog;
import mo.gov.marine.basiclib.widget.view.TabViewPager;
import mo.gov.marine.basiclib.widget.viewmodel.FlightViewModel;

public class RealTimeFlightActivity extends BaseActivity {
    /**
     * Port number passed to ChangeLanguageHelper.getPortNameCode: 1, 2 or 3, set from the radio
     * buttons. The observers also use it to drop responses for a port no longer shown.
     */
    private int portType = 1;
    private TextView tvTitle;
    private ImageView ivRefresh;
    private FlightViewModel viewModel;
    private TabViewPager tabViewPager;
    private FlightDepartureFragment departureFragment;
    private FlightArrivalFragment arrivalFragment;
    /**
     * Each handle is non-null while its request is outstanding; the observers null them, and
     * updateComplete waits for both.
     */
    private Cancelable arrivalCancelable;
    private Cancelable departureCancelable;
    private Handler handler;
    /**
     * Seconds of automatic refresh since the last port change or confirmed timeout, compared with
     * breakoffTime.
     */
    private int updateTime;
    private int informationUpdateTime;
    private int breakoffTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_time_flight);
        handler = new Handler();
        // Both settings are in seconds, with defaults of 30 and 180; the interval is multiplied by
        // 1000 where it is passed to postDelayed.
        informationUpdateTime = (Integer) SPUtils.get("InformationUpdateTime", 30);
        breakoffTime = (Integer) SPUtils.get("breakofftime", 180);
        initTitle();
        // init's last step loads data through viewModel, so the view model must exist before init
        // runs.
        initViewModel();
        init();
    }

    private void initTitle() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleStr = getString(mo.gov.marine.basiclib.R.string.menu_real_time_flight);
        options.rightImg = mo.gov.marine.skinlib.R.mipmap.skin_icon_refresh;
        initToolBar(options);
    }

    private void setTitle(String str) {
        tvTitle.setText(str);
    }

    private void init() {
        tvTitle = findViewById(mo.gov.marine.basiclib.R.id.tv_toolbar_title);
        ivRefresh = findViewById(mo.gov.marine.basiclib.R.id.iv_right_img);
        // A manual refresh reloads the port currently shown and does not reset the timeout count.
        ivRefresh.setOnClickListener(view -> updateFlight(portType));
        RadioGroup radioGroup = findViewById(R.id.rg_port);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> portOnCheckedChanged(checkedId));

        tabViewPager = findViewById(R.id.tvp_flight);
        tabViewPager.initView(getSupportFragmentManager());
        String[] titles = {getString(mo.gov.marine.basiclib.R.string.flight_departure), getString(mo.gov.marine.basiclib.R.string.flight_arrival)};
        tabViewPager.setTitles(titles);
        tabViewPager.setSelectedTabIndicatorColor(getResources().getColor(mo.gov.marine.skinlib.R.color.skin_status_bar_start_color));
        tabViewPager.setSelectedTabIndicator(mo.gov.marine.skinlib.R.drawable.skin_bg_tab_indicator);
        tabViewPager.setSelectedTabIndicatorHeight(ScreenUtil.dip2px(4.0F));
        tabViewPager.setTabTextColors(getResources().getColor(mo.gov.marine.skinlib.R.color.skin_reading_color), getResources().getColor(mo.gov.marine.skinlib.R.color.skin_status_bar_start_color));
        tabViewPager.setTabIndicatorFullWidth(false);
        tabViewPager.setViewPagerCanScroll();
        TabLayout tabLayout = tabViewPager.findViewById(mo.gov.marine.basiclib.R.id.basiclib_tab_layout);
        tabLayout.setPadding(0, 0, 0, ScreenUtil.dip2px(12.0F));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
        layoutParams.height = ScreenUtil.dip2px(52.0F);
        layoutParams.setMargins(ScreenUtil.dip2px(16.0F), 0, ScreenUtil.dip2px(16.0F), 0);
        tabLayout.setLayoutParams(layoutParams);
        tabLayout.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(android.R.color.transparent)));

        departureFragment = FlightDepartureFragment.newInstance();
        arrivalFragment = FlightArrivalFragment.newInstance();

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(departureFragment);
        fragmentList.add(arrivalFragment);
        tabViewPager.setFragments(fragmentList);
        tabViewPager.show();

        // Called directly, so the first port's title and data appear without a radio click.
        portOnCheckedChanged(R.id.rb_port_pe);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(FlightViewModel.class);
        viewModel.getDataDepartureLiveData().observe(this, this::dataDepartureChange);
        viewModel.getDataArrivalLiveData().observe(this, this::dataArrivalChange);
    }

    private void portOnCheckedChanged(int checkedId) {
        if (checkedId == R.id.rb_port_pe) {
            setTitle(getString(mo.gov.marine.basiclib.R.string.flight_title, getString(mo.gov.marine.basiclib.R.string.flight_pe)));
            updateFlight(1);
            tabViewPager.changeTabAt(0);
        } else if (checkedId == R.id.rb_port_tp) {
            setTitle(getString(mo.gov.marine.basiclib.R.string.flight_title, getString(mo.gov.marine.basiclib.R.string.flight_tp)));
            updateFlight(2);
            tabViewPager.changeTabAt(0);
        } else if (checkedId == R.id.rb_port_pi) {
            setTitle(getString(mo.gov.marine.basiclib.R.string.flight_title, getString(mo.gov.marine.basiclib.R.string.flight_pi)));
            updateFlight(3);
            tabViewPager.changeTabAt(0);
        }
        // Both lists are emptied at once, so the old port's flights are not shown while the new
        // ones load.
        departureFragment.changeData(null);
        arrivalFragment.changeData(null);
        // An interval of zero or less turns automatic refresh off. Otherwise the count restarts,
        // and any pending refresh is replaced by a single new one.
        if (informationUpdateTime > 0) {
            updateTime = 0;
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::automaticallyRefresh, informationUpdateTime * 1000);
        }
    }

    private void automaticallyRefresh() {
        // Example with the defaults: the ticks at 30, 60, 90, 120 and 150 seconds refresh and
        // reschedule; at 180, updateTime reaches breakoffTime and the dialog is shown instead.
        updateTime += informationUpdateTime;
        // Drops anything still queued, so only one refresh chain exists.
        handler.removeCallbacksAndMessages(null);
        if (updateTime >= breakoffTime) {//超时
            WarningAlertDialog dialog = new WarningAlertDialog(RealTimeFlightActivity.this, getString(mo.gov.marine.basiclib.R.string.timeout_content), getString(mo.gov.marine.basiclib.R.string.determine), getString(mo.gov.marine.basiclib.R.string.cancel));
            // Only confirming restarts the count and the timer. Cancelling leaves no refresh
            // scheduled until the port changes.
            dialog.setDoConfirmListener(() -> {
                updateTime = 0;
                updateFlight(portType);
                handler.postDelayed(this::automaticallyRefresh, informationUpdateTime * 1000);
            });
            dialog.show();
        } else {
            updateFlight(portType);
            handler.postDelayed(this::automaticallyRefresh, informationUpdateTime * 1000);
        }
    }

    private void updateFlight(int portType) {
        // Stays disabled until updateComplete sees both requests finished.
        ivRefresh.setEnabled(false);
        // Outstanding requests are cancelled before new ones replace their handles.
        if (arrivalCancelable != null) {
            arrivalCancelable.cancel();
        }
        if (departureCancelable != null) {
            departureCancelable.cancel();
        }
        // Stored before the requests start, so the observers compare responses against the new
        // port.
        this.portType = portType;
        Animation animation = AnimationUtils.loadAnimation(this, mo.gov.marine.skinlib.R.anim.skin_tip);
        animation.setInterpolator(new LinearInterpolator());
        ivRefresh.startAnimation(animation);
        arrivalCancelable = viewModel.dataArrival(ChangeLanguageHelper.getPortNameCode(portType), ChangeLanguageHelper.getLang());
        departureCancelable = viewModel.dataDeparture(ChangeLanguageHelper.getPortNameCode(portType), ChangeLanguageHelper.getLang());
    }

    private void updateComplete() {
        // Both handles must be null, so the first response to arrive leaves the icon spinning.
        if (departureCancelable == null && arrivalCancelable == null) {
            ivRefresh.setEnabled(true);
            ivRefresh.clearAnimation();
        }
    }

    private void dataDepartureChange(ResultWrapper<FlightDepartureRes> resultWrapper) {
        switch (resultWrapper.getCode()) {
            case ResultStatus.SUCCESS:
                // Cleared before the port check, so a response dropped below still counts as
                // finished.
                departureCancelable = null;
                updateComplete();
                String portCode = ChangeLanguageHelper.getPortNameCode(portType);
                // A response whose port code differs from the current port is dropped. This keeps
                // late answers for a previously chosen port out of the list.
                if (portCode.equals(resultWrapper.getData().getLocal())) {
                    departureFragment.changeData(resultWrapper.getData().getFlightList());
                }
                break;
            case ResultStatus.LOADING:
                break;
            default:
                // Errors also finish the request, so the refresh button comes back even when
                // loading fails.
                departureCancelable = null;
                updateComplete();
                showWarningDialog(resultWrapper.getMsg());
                break;
        }
    }

    private void dataArrivalChange(ResultWrapper<FlightArrivalRes> resultWrapper) {
        switch (resultWrapper.getCode()) {
            case ResultStatus.SUCCESS:
                arrivalCancelable = null;
                updateComplete();
                String portCode = ChangeLanguageHelper.getPortNameCode(portType);
                if (portCode.equals(resultWrapper.getData().getLocal())) {
                    arrivalFragment.changeData(resultWrapper.getData().getFlightList());
                }
                break;
            case ResultStatus.LOADING:
                break;
            default:
                arrivalCancelable = null;
                updateComplete();
                showWarningDialog(resultWrapper.getMsg());
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.getDataDepartureLiveData().removeObservers(this);
            viewModel.getDataArrivalLiveData().removeObservers(this);
        }
        // Cancels outstanding requests and queued refreshes, so no request or timeout dialog
        // starts after the activity is gone.
        if (arrivalCancelable != null) {
            arrivalCancelable.cancel();
        }
        if (departureCancelable != null) {
            departureCancelable.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
