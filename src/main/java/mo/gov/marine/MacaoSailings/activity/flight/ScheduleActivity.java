/*
 * Shows the sailing schedule for a route passed in through the intent: a source, a destination and
 * an optional company. onCreate sets up the toolbar with a refresh icon and subscribes to the view
 * model's schedule LiveData. It then reads the extras and sends the first query. Each query
 * disables the icon and spins it. dataScheduleChange stops the spin on any final result, fills the
 * adapter on success and switches the empty-state view by row count.
 */
package mo.gov.marine.MacaoSailings.activity.flight;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.flight.adapter.ScheduleAdapter;
import mo.gov.marine.basiclib.api.flight.dto.ScheduleRes;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.widget.activity.BaseActivity;
import mo.gov.marine.basiclib.widget.activity.ToolBarOptions;
import mo.gov.marine.basiclib.widget.dialog.dto.SelectionInfo;
import mo.gov.marine.basiclib.widget.viewmodel.FlightViewModel;

public class ScheduleActivity extends BaseActivity {

    /**
     * Intent extra keys. SOURCE and DESTINATION must hold SelectionInfo values, because init reads
     * their names and ids without a null check. COMPANY may be absent.
     */
    public static final String SOURCE = "SOURCE";
    public static final String DESTINATION = "DESTINATION";
    public static final String COMPANY = "COMPANY";

    private FlightViewModel viewModel;
    private ScheduleAdapter adapter;
    private SelectionInfo source;
    private SelectionInfo destination;
    private SelectionInfo company;
    private ImageView ivRefresh;
    private LinearLayout llNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        initTitle();
        // The view model has to exist before init runs, since init sends the first request through
        // updateSchedule.
        initViewModel();
        init();
    }

    private void initTitle() {
        ToolBarOptions options = new ToolBarOptions();
        options.titleStr = getString(mo.gov.marine.basiclib.R.string.inquire_result);
        // The toolbar's right image serves as the refresh button. init finds it by the library's
        // iv_right_img id and wires it to updateSchedule.
        options.rightImg = mo.gov.marine.skinlib.R.mipmap.skin_icon_refresh;
        initToolBar(options);
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(FlightViewModel.class);
        viewModel.getDataScheduleLiveData().observe(this, this::dataScheduleChange);
    }

    private void init() {
        source = (SelectionInfo) getIntent().getSerializableExtra(SOURCE);
        destination = (SelectionInfo) getIntent().getSerializableExtra(DESTINATION);
        company = (SelectionInfo) getIntent().getSerializableExtra(COMPANY);
        ivRefresh = findViewById(mo.gov.marine.basiclib.R.id.iv_right_img);
        ivRefresh.setOnClickListener((v) -> {
            updateSchedule();
        });
        // The first query runs as soon as the extras are read, so the screen loads its schedule
        // without a tap.
        updateSchedule();
        TextView tvSource = findViewById(R.id.tv_source);
        tvSource.setText(source.getName());
        TextView tvDestination = findViewById(R.id.tv_destination);
        tvDestination.setText(destination.getName());
        RecyclerView rvSchedule = findViewById(R.id.rv_schedule);
        rvSchedule.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScheduleAdapter(null);
        rvSchedule.setAdapter(adapter);
        llNoData = findViewById(R.id.ll_no_data);
    }

    private void updateSchedule() {
        // The icon stays disabled and spinning until dataScheduleChange calls updateComplete, so a
        // tap cannot start a second request while one is pending.
        ivRefresh.setEnabled(false);
        Animation rotate = AnimationUtils.loadAnimation(this, mo.gov.marine.skinlib.R.anim.skin_tip);
        rotate.setInterpolator(new LinearInterpolator());
        ivRefresh.startAnimation(rotate);
        // The query is sent in the current app language. Without a company extra, an empty company
        // id is passed.
        viewModel.dataSchedule(ChangeLanguageHelper.getLang(), source.getId(), destination.getId(), company == null ? "" : company.getId());
    }

    private void updateComplete() {
        ivRefresh.setEnabled(true);
        ivRefresh.clearAnimation();
    }

    /**
     * Observer for the schedule LiveData. LOADING leaves the spinner running, while SUCCESS and
     * every other code stop it through updateComplete.
     */
    private void dataScheduleChange(ResultWrapper<ScheduleRes> result) {
        switch (result.getCode()) {
            case ResultStatus.SUCCESS:
                updateComplete();
                // A success with null data keeps the rows already shown, and the empty-state view
                // then follows whatever count the adapter still holds.
                if (result.getData() != null) {
                    adapter.replace(result.getData().getSchedule());
                }
                if (adapter.getItemCount() > 0) {
                    llNoData.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                }
                break;
            case ResultStatus.LOADING:
                break;
            // Any code other than SUCCESS or LOADING is handled as a failure, and its message is
            // shown in a warning dialog.
            default:
                updateComplete();
                showWarningDialog(result.getMsg());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the observers and dropping the reference keeps later results from reaching this
        // destroyed activity.
        if (viewModel != null) {
            viewModel.getDataScheduleLiveData().removeObservers(this);
            viewModel = null;
        }
    }
}
