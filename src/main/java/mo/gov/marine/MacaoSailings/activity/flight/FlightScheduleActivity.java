/*
 * Lets the user pick a start port, an end port and optionally a ship company, then opens
 * ScheduleActivity with those three choices as extras. Ports, companies and routes are loaded once
 * through FlightViewModel. The three observer callbacks store the results, fill the place lists
 * and mark their request done, and the loading dialog hides once all three have reported. The
 * selection lists are shared state: choosing one end of a route rebuilds the other end's list from
 * routeList, and the company list is rebuilt on each click from the routes joining both chosen
 * ports. Each TextView's tag holds its current SelectionInfo, which the handlers read back.
 */
package mo.gov.marine.MacaoSailings.activity.flight;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.basiclib.api.flight.dto.CompanyInfo;
import mo.gov.marine.basiclib.api.flight.dto.CompanyRes;
import mo.gov.marine.basiclib.api.flight.dto.PortInfo;
import mo.gov.marine.basiclib.api.flight.dto.PortRes;
import mo.gov.marine.basiclib.api.flight.dto.RouteInfo;
import mo.gov.marine.basiclib.api.flight.dto.RouteRes;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.widget.activity.BaseActivity;
import mo.gov.marine.basiclib.widget.activity.ToolBarOptions;
import mo.gov.marine.basiclib.widget.dialog.SelectionDialog;
import mo.gov.marine.basiclib.widget.dialog.WarningAlertDialog;
import mo.gov.marine.basiclib.widget.dialog.dto.SelectionInfo;
import mo.gov.marine.basiclib.widget.viewmodel.FlightViewModel;

public class FlightScheduleActivity extends BaseActivity {
    private FlightViewModel viewModel;
    /**
     * These three lists start empty, so the filters in the click handlers loop over nothing when a
     * request fails or returns no data.
     */
    private List<PortInfo> portList = new ArrayList<>();
    private List<CompanyInfo> companyList = new ArrayList<>();
    private List<RouteInfo> routeList = new ArrayList<>();
    private boolean isPort = false;
    private boolean isCompany = false;
    private boolean isRoute = false;
    /**
     * Options for the start-place dialog: every port once loaded, then narrowed to route sources
     * when an end place is chosen, and restored by the reset button.
     */
    private List<SelectionInfo> startPlaceList;
    /**
     * Rebuilt from scratch on every company click, with the all-companies entry first.
     */
    private List<SelectionInfo> companySelectionList;
    /**
     * Options for the end-place dialog: every port once loaded, then narrowed to route
     * destinations when a start place is chosen.
     */
    private List<SelectionInfo> endPlaceList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_schedule);
        initTitle();

        // initViewModel runs before init creates the selection lists. This works because LiveData
        // delivers values only once the activity is started, which is after onCreate has returned.
        initViewModel();
        init();
    }

    private void initTitle() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleStr = getString(mo.gov.marine.basiclib.R.string.menu_flight_table_query);
        initToolBar(options);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(FlightViewModel.class);
        viewModel.getDataPortLiveData().observe(this, this::dataPortChange);
        viewModel.getDataCompanyLiveData().observe(this, this::dataCompanyChange);
        viewModel.getDataRouteLiveData().observe(this, this::dataRouteChange);
        // One dialog covers all three requests, and dismissLoadingDialog hides it only after the
        // last of them has reported.
        showLoadingDialog(getString(mo.gov.marine.basiclib.R.string.wait_moment));
        viewModel.dataPort();
        viewModel.dataCompany();
        viewModel.dataRoute();
    }

    private void init() {
        // The listeners read the list fields only when clicked, so creating the lists after wiring
        // them is fine.
        setPortData();
        companySelectionList = new ArrayList<>();
        startPlaceList = new ArrayList<>();
        endPlaceList = new ArrayList<>();
    }

    private void dataPortChange(ResultWrapper<PortRes> resultWrapper) {
        switch (resultWrapper.getCode()) {
            case ResultStatus.SUCCESS:
                if (resultWrapper.getData() != null) {
                    if (resultWrapper.getData().getPort() != null) {
                        portList = resultWrapper.getData().getPort();
                        for (PortInfo portInfo : portList) {
                            // The same SelectionInfo object goes into both lists, so each starts
                            // as the full port list.
                            SelectionInfo selectionInfo = new SelectionInfo(portInfo.getId(), getPortName(portInfo));
                            startPlaceList.add(selectionInfo);
                            endPlaceList.add(selectionInfo);
                        }
                    }
                }
                // Marked done even when the data or its port list is null, so an empty response
                // does not keep the loading dialog up.
                isPort = true;
                dismissLoadingDialog();
                break;
            case ResultStatus.LOADING:
                break;
            // Any code other than success or loading counts as an error: the request is marked
            // done and its message is shown.
            default:
                isPort = true;
                dismissLoadingDialog();
                showWarningDialog(resultWrapper.getMsg());
                break;
        }
    }

    private void dataCompanyChange(ResultWrapper<CompanyRes> resultWrapper) {
        switch (resultWrapper.getCode()) {
            case ResultStatus.SUCCESS:
                if (resultWrapper.getData() != null) {
                    if (resultWrapper.getData().getCompany() != null) {
                        // Companies are only stored here; they are matched to routes later, when
                        // the company field is clicked.
                        companyList = resultWrapper.getData().getCompany();
                    }
                }
                isCompany = true;
                dismissLoadingDialog();
                break;
            case ResultStatus.LOADING:
                break;
            default:
                isCompany = true;
                dismissLoadingDialog();
                showWarningDialog(resultWrapper.getMsg());
                break;
        }
    }

    private void dataRouteChange(ResultWrapper<RouteRes> resultWrapper) {
        switch (resultWrapper.getCode()) {
            // Any code other than -102 is taken as done here, so isRoute is set even when there is
            // no data. A code other than 1 also shows its message.
            case ResultStatus.LOADING:
                break;
            default:
                if (resultWrapper.getData() != null) {
                    if (resultWrapper.getData().getRoute() != null) {
                        routeList = resultWrapper.getData().getRoute();
                    }
                }
                isRoute = true;
                dismissLoadingDialog();
                if (resultWrapper.getCode() != ResultStatus.SUCCESS) showWarningDialog(resultWrapper.getMsg());
                break;
        }
    }

    /**
     * Hides only when all three flags are true. Each flag is set on any code except -102, once its
     * request has reported.
     */
    private void dismissLoadingDialog() {
        if (isPort && isCompany && isRoute) {
            hideLoadingDialog();
        }
    }


    /**
     * Wires the three selector fields and the two buttons. Choosing a start or end place filters
     * the other place's list through routeList and clears the company choice, because the set of
     * companies depends on the pair of ports.
     */
    private void setPortData() {
        TextView tvStartPlace = findViewById(R.id.tv_start_place);
        TextView tvEndPlace = findViewById(R.id.tv_end_place);
        TextView tvShipCompany = findViewById(R.id.tv_ship_company);

        tvStartPlace.setOnClickListener(v -> {
            // Nothing to pick before ports load, or after a chosen end place has no route sources.
            if (startPlaceList == null || startPlaceList.size() == 0) {
                return;
            }
            // The current tag is passed so the dialog can mark the present choice; it is null
            // before the first pick.
            SelectionDialog selectionDialog = new SelectionDialog(FlightScheduleActivity.this, startPlaceList, (SelectionInfo) tvStartPlace.getTag());
            selectionDialog.setDoConfirmListener(selectionInfo -> {
                SelectionInfo oldSelectionInfo = (SelectionInfo) tvStartPlace.getTag();
                // Re-picking the same port keeps the end list and the company choice as they are.
                if (oldSelectionInfo != null && oldSelectionInfo.getId().equals(selectionInfo.getId())) {
                    return;
                }
                tvShipCompany.setText(mo.gov.marine.basiclib.R.string.ship_company_all);
                tvShipCompany.setTag(null);

                tvStartPlace.setText(selectionInfo.getName());
                tvStartPlace.setTag(selectionInfo);

                // Only routes leaving the chosen start feed the end list. An end place already
                // chosen keeps its tag even if no such route reaches it.
                endPlaceList.clear();

                // routeList and portList stay empty when their request failed. A port reached by
                // several routes is added once per route, and removeDuplicate() drops the repeats.
                for (RouteInfo info : routeList) {
                    if (info.getSource().equals(selectionInfo.getId())) {
                        for (PortInfo portInfo : portList) {
                            if (info.getDestination().equals(portInfo.getId())) {
                                endPlaceList.add(new SelectionInfo(portInfo.getId(), getPortName(portInfo)));
                            }
                        }
                    }
                }

                // Example: with routes A to B, A to C and a second A to B, picking A collects B,
                // C, B, and this call leaves B and C, sorted by id.
                removeDuplicate(endPlaceList);
            });
            selectionDialog.show();
        });

        tvEndPlace.setOnClickListener(v -> {
            if (endPlaceList == null || endPlaceList.size() == 0) {
                return;
            }
            SelectionDialog selectionDialog = new SelectionDialog(FlightScheduleActivity.this, endPlaceList, (SelectionInfo) tvEndPlace.getTag());
            selectionDialog.setDoConfirmListener(selectionInfo -> {
                SelectionInfo oldSelectionInfo = (SelectionInfo) tvEndPlace.getTag();
                if (oldSelectionInfo != null && oldSelectionInfo.getId().equals(selectionInfo.getId())) {
                    return;
                }
                tvShipCompany.setText(mo.gov.marine.basiclib.R.string.ship_company_all);
                tvShipCompany.setTag(null);

                tvEndPlace.setText(selectionInfo.getName());
                tvEndPlace.setTag(selectionInfo);

                // This mirrors the start-place handler: the start list is narrowed to the sources
                // of routes ending at the chosen port.
                startPlaceList.clear();

                for (RouteInfo info : routeList) {
                    if (info.getDestination().equals(selectionInfo.getId())) {
                        for (PortInfo portInfo : portList) {
                            if (info.getSource().equals(portInfo.getId())) {
                                startPlaceList.add(new SelectionInfo(portInfo.getId(), getPortName(portInfo)));
                            }
                        }
                    }
                }

                removeDuplicate(startPlaceList);
            });
            selectionDialog.show();
        });

        tvShipCompany.setOnClickListener(v -> {
            // Cleared on every click, so the options always match the current pair of ports.
            companySelectionList.clear();
            // The all-companies option always comes first; with either place unchosen it is the
            // only option.
            companySelectionList.add(new SelectionInfo("", getString(mo.gov.marine.basiclib.R.string.ship_company_all)));
            SelectionInfo startSelection = (SelectionInfo) tvStartPlace.getTag();
            SelectionInfo endSelection = (SelectionInfo) tvEndPlace.getTag();
            if (startSelection != null && endSelection != null) {
                for (RouteInfo info : routeList) {
                    // Routes are matched on both ports, then each route's company value is
                    // compared with getNameChn() of each company. That name also becomes the
                    // option's id.
                    if (info.getSource().equals(startSelection.getId()) && info.getDestination().equals(endSelection.getId())) {
                        for (CompanyInfo companyInfo : companyList) {
                            if (info.getCompany().equals(companyInfo.getNameChn())) {
                                companySelectionList.add(new SelectionInfo(companyInfo.getNameChn(), getCompanyName(companyInfo)));
                            }
                        }
                    }
                }
            }

            SelectionDialog selectionDialog = new SelectionDialog(FlightScheduleActivity.this, companySelectionList, (SelectionInfo) tvShipCompany.getTag());
            selectionDialog.setDoConfirmListener(selectionInfo -> {
                // Unlike the place handlers, picking the same company again simply rewrites the
                // same text and tag.
                tvShipCompany.setText(selectionInfo.getName());
                tvShipCompany.setTag(selectionInfo);
            });
            selectionDialog.show();
        });

        findViewById(R.id.btn_inquire).setOnClickListener(v -> {
            SelectionInfo selectionInfoStart = (SelectionInfo) tvStartPlace.getTag();
            SelectionInfo selectionInfoEnd = (SelectionInfo) tvEndPlace.getTag();

                 // Both places are required; the company may be missing.
                 if(selectionInfoStart==null||selectionInfoEnd==null){
                     WarningAlertDialog dialog=new WarningAlertDialog(FlightScheduleActivity.this, getString(mo.gov.marine.basiclib.R.string.place_choose),null,null);
                     dialog.show();
                     return;
                 }

            // Null if no company was ever picked or after reset; choosing the all-companies option
            // passes that entry instead.
            SelectionInfo selectionInfo = (SelectionInfo) tvShipCompany.getTag();
            Intent intent = new Intent(FlightScheduleActivity.this, ScheduleActivity.class);
            // SelectionInfo goes in as an Intent extra, so it has to stay Serializable or
            // Parcelable.
            intent.putExtra(ScheduleActivity.SOURCE, selectionInfoStart);
            intent.putExtra(ScheduleActivity.DESTINATION, selectionInfoEnd);
            intent.putExtra(ScheduleActivity.COMPANY, selectionInfo);
            startActivity(intent);
        });

        findViewById(R.id.btn_reset_search).setOnClickListener(v -> {
            tvStartPlace.setText(mo.gov.marine.basiclib.R.string.start_place);
            tvStartPlace.setTag(null);
            tvEndPlace.setText(mo.gov.marine.basiclib.R.string.end_place);
            tvEndPlace.setTag(null);
            tvShipCompany.setText(mo.gov.marine.basiclib.R.string.ship_company_all);
            tvShipCompany.setTag(null);
            // Both lists go back to every loaded port, undoing any route filtering.
            startPlaceList.clear();
            endPlaceList.clear();
            for (PortInfo portInfo : portList) {
                SelectionInfo selectionInfo = new SelectionInfo(portInfo.getId(), getPortName(portInfo));
                startPlaceList.add(selectionInfo);
                endPlaceList.add(selectionInfo);
            }
            companySelectionList.clear();
            // The next company click rebuilds this list anyway; this only restores its initial
            // single entry.
            companySelectionList.add(new SelectionInfo("", getString(mo.gov.marine.basiclib.R.string.ship_company_all)));
        });
    }

    /**
     * Picks the name for the app-wide language; any other language value falls back to
     * getNameEng().
     */
    private String getPortName(PortInfo info) {
        switch (ChangeLanguageHelper.LANG) {
            case ChangeLanguageHelper.TRADITIONAL_CHINESE:
                return info.getNameChn();
            case ChangeLanguageHelper.PORTUGUESE:
                return info.getNamePrt();
            case ChangeLanguageHelper.SIMPLIFIED_CHINESE:
                return info.getNameSc();
            default:
                return info.getNameEng();
        }
    }

    /**
     * Uses the same language choice as getPortName, applied to companies.
     */
    private String getCompanyName(CompanyInfo info) {
        switch (ChangeLanguageHelper.LANG) {
            case ChangeLanguageHelper.TRADITIONAL_CHINESE:
                return info.getNameChn();
            case ChangeLanguageHelper.PORTUGUESE:
                return info.getNamePrt();
            case ChangeLanguageHelper.SIMPLIFIED_CHINESE:
                return info.getNameSc();
            default:
                return info.getNameEng();
        }
    }

    /**
     * 去重
     *
     * @param list
     */
    private void removeDuplicate(List<SelectionInfo> list) {
        // With a comparator, TreeSet treats equal ids as duplicates and keeps the first entry
        // added, so later entries with the same id are dropped. The caller's list comes back in id
        // order instead of route order.
        Set<SelectionInfo> set = new TreeSet<>((a, b) -> {
            //按 id 升序排列
            return a.getId().compareTo(b.getId());
        });
        set.addAll(list);
        list.clear();
        list.addAll(set);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Detaches the three observers so no result reaches this activity's callbacks after it
            // is destroyed.
            viewModel.getDataPortLiveData().removeObservers(this);
            viewModel.getDataCompanyLiveData().removeObservers(this);
            viewModel.getDataRouteLiveData().removeObservers(this);
        }
    }
}
