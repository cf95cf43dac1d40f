/*
 * Shows one day of tide heights as two chart curves, predicted and measured, with a date picker
 * unless the fragment was built for today. TidalViewModel LiveData drives it: dataTideChange
 * stores the item list, refreshes the date tip and calls setLineData, which rebuilds both entry
 * lists. Chart sign events post to handler, which maps each sign's x position to a list index and
 * sends messages back to handler, and handler writes height and time into the two text views. A
 * second request fetches a download link whose first weblink names the button and gives the URL it
 * opens. The date dialog and the tip popup share dismissDialog and the window dimming done by
 * bgAlpha.
 */
package mo.gov.marine.MacaoSailings.activity.tidal.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.tidal.TidalActivity;
import mo.gov.marine.basiclib.api.tidal.dto.TidalDownloadRes;
import mo.gov.marine.basiclib.api.tidal.dto.TidalInfo;
import mo.gov.marine.basiclib.api.tidal.dto.TidalRes;
import mo.gov.marine.basiclib.charting.charts.BarLineChartBase;
import mo.gov.marine.basiclib.charting.charts.LineChart;
import mo.gov.marine.basiclib.charting.components.XAxis;
import mo.gov.marine.basiclib.charting.components.YAxis;
import mo.gov.marine.basiclib.charting.data.Entry;
import mo.gov.marine.basiclib.charting.data.LineData;
import mo.gov.marine.basiclib.charting.data.LineDataSet;
import mo.gov.marine.basiclib.charting.interfaces.datasets.ILineDataSet;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;
import mo.gov.marine.basiclib.util.ScreenUtil;
import mo.gov.marine.basiclib.widget.dialog.DatePickerDialog;
import mo.gov.marine.basiclib.widget.dialog.WarningAlertDialog;
import mo.gov.marine.basiclib.widget.viewmodel.TidalViewModel;

/**
 * The host activity must be a TidalActivity, because dataTideChange casts requireActivity() to it
 * to show and hide loading.
 */
public class TidalFragment extends Fragment {

    /**
     * Argument key written by newInstance and read back in onCreate, so the flag survives fragment
     * re-creation.
     */
    private static final String KEY_TO_DAY = "to_day";
    private DatePickerDialog datePickerDialog;
    private TidalViewModel viewModel;
    private View mRootView;

    private LinearLayout llTimeSelect;
    private TextView tvTime;
    private ConstraintLayout clTip;
    /**
     * bottom PopupWindow
     */
    private PopupWindow mPopupWindow;

    /**
     * 当前时间
     */
    private String curDate;
    /**
     * Pattern yyyy/MM/dd, used both to format the default curDate and to parse curDate again in
     * setTip. It is created in initView, so setTip must not run before initView.
     */
    private SimpleDateFormat dateFormat;
    /**
     * 提醒消息
     */
    private TextView tv_tidal_time_tip;
    /**
     * 预报高度
     */
    private TextView tv_predicted_height;
    /**
     * 实际高度
     */
    private TextView tv_tidal_actual;

    /**
     * 下载提醒
     */
    private TextView tv_download;

    private LineChart mLineChart;
    /**
     * One predicted entry per item, with x equal to the item's index in mTideItemList.
     */
    private List<Entry> mEstEntryList = new ArrayList<>();
    /**
     * Only items with a real height get an entry, but x is still the item index, so this list can
     * be shorter than the item list and have gaps in x.
     */
    private List<Entry> mRealEntryList = new ArrayList<>();
    /**
     * Null until the first non-empty response; the axis formatter and the sign handler both index
     * into it.
     */
    private List<TidalInfo> mTideItemList;
    /**
     * Holds the last confirmed picker date and seeds the next picker; it starts at the current
     * time.
     */
    private Calendar cal = Calendar.getInstance();
    /**
     * When true, date selection is hidden and today's data is requested at once.
     */
    private boolean toDay = false;
    /**
     * Stays null until the download response arrives; the download click does nothing while it is
     * null.
     */
    private String downloadUrl;

    /**
     * Stores the flag in the arguments Bundle rather than a field, so it is restored with the
     * fragment.
     */
    public static TidalFragment newInstance(boolean toDay) {
        TidalFragment fragment = new TidalFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_TO_DAY, toDay);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            toDay = getArguments().getBoolean(KEY_TO_DAY);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a second onCreateView returns the same view, yet
        // initViewModel and initView run again each time: observers are added for the new view
        // lifecycle and curDate is reset to today.
        if (mRootView == null) mRootView = inflater.inflate(R.layout.fragment_tidal, container, false);

        initViewModel();
        initView(mRootView);
        return mRootView;
    }

    private void initViewModel() {
        // Scoped to this fragment, so the same ViewModel instance is returned across view
        // re-creation.
        viewModel = new ViewModelProvider(this).get(TidalViewModel.class);
        // Both observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.getDataTideLiveData().observe(getViewLifecycleOwner(), this::dataTideChange);
        viewModel.getDataTideDownloadLiveData().observe(getViewLifecycleOwner(), this::dataTideDownloadChange);
    }

    private void initView(View root) {
        dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        // Default date is today in yyyy/MM/dd form; showDateTimePicker replaces it with an
        // unpadded string.
        curDate = dateFormat.format(new Date());

        llTimeSelect = root.findViewById(R.id.ll_time_select);

        tvTime = root.findViewById(R.id.tv_time);
        clTip = root.findViewById(R.id.cl_tip);

        View iv_tidal_tip = root.findViewById(R.id.iv_tidal_tip);
        iv_tidal_tip.setOnClickListener(v -> initPopupWindow());
        TextView tv_tidal_tip = root.findViewById(R.id.tv_tidal_tip);

        tv_tidal_time_tip = root.findViewById(R.id.tv_tidal_time_tip);
        tv_predicted_height = root.findViewById(R.id.tv_predicted_height_value);
        tv_tidal_actual = root.findViewById(R.id.tv_tidal_actual_value);

        //Tips 官方网页下载预报
        tv_download = root.findViewById(R.id.tv_download);

        // Today mode hides the picker and the tip text, shows today's tip and requests data with
        // an empty date string; otherwise nothing loads until a date is picked.
        if (toDay) {
            llTimeSelect.setVisibility(View.GONE);
            tv_tidal_tip.setVisibility(View.GONE);
            setTip(curDate);
            viewModel.dataTide("");
        } else {
            llTimeSelect.setVisibility(View.VISIBLE);
            tv_tidal_tip.setVisibility(View.VISIBLE);

            llTimeSelect.setOnClickListener(v -> showDateTimePicker());
        }
        // The download link is requested in both modes.
        viewModel.dataTideDownload();
        initLineChart(root);
        tv_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens until the download link has arrived.
                if (downloadUrl == null) return;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(downloadUrl));
                // On Samsung devices the chooser opens straight away; on others it opens only when
                // some activity resolves the VIEW intent, and otherwise a toast asks the user to
                // install a browser.
                if (Build.BRAND.equals("samsung") || Build.BRAND.equals("Samsung")) {
                    intent.resolveActivity(v.getContext().getPackageManager());
                    v.getContext().startActivity(Intent.createChooser(intent, "请选择浏览器"));
                } else {
                    //如果有主用浏览器的情况下
                    if (intent.resolveActivity(v.getContext().getPackageManager()) != null) {
                        intent.resolveActivity(v.getContext().getPackageManager());
                        v.getContext().startActivity(Intent.createChooser(intent, "请选择浏览器"));
                    } else {
                        Toast.makeText(v.getContext().getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void dataTideChange(ResultWrapper<TidalRes> datatide) {
        // While loading, the activity's spinner shows and the date selector is disabled, so no
        // second date can be requested until this result arrives.
        if (datatide.getCode() == ResultStatus.LOADING) {
            ((TidalActivity) requireActivity()).showLoading();
            llTimeSelect.setEnabled(false);
        } else {
            ((TidalActivity) requireActivity()).hideLoading();
            llTimeSelect.setEnabled(true);
            // Any finished result without tidal items counts as a failure: its message, or the
            // no_data string when it is empty, is shown in a dialog and the chart keeps whatever
            // it showed before.
            if (datatide.getData() == null || datatide.getData().getTidal() == null || datatide.getData().getTidal().size() <= 0) {
                if (TextUtils.isEmpty(datatide.getMsg()))
                    datatide.setMsg(getString(mo.gov.marine.basiclib.R.string.no_data));
                // Newlines become br tags before Html.fromHtml, so a message with HTML markup
                // turns into plain text that keeps its line breaks.
                WarningAlertDialog warningAlertDialog = new WarningAlertDialog(requireContext(), Html.fromHtml(datatide.getMsg().replace("\n", "<br>")).toString(), getString(mo.gov.marine.basiclib.R.string.determine), null);
                warningAlertDialog.show();
            } else {
                // A successful list replaces the previous one; the tip uses curDate, which is
                // either today or the last picked date.
                mTideItemList = datatide.getData().getTidal();
                setTip(curDate);
                setLineData(mTideItemList);
            }
        }
    }

    private void dataTideDownloadChange(ResultWrapper<TidalDownloadRes> datatideDownload) {
        // Loading states carry no link, so only the final result is handled.
        if (datatideDownload.getCode() == ResultStatus.LOADING) {
            return;
        }
        if (datatideDownload.getData() != null) {
            // Only the first weblink is used: its name fills the button text and its link becomes
            // downloadUrl.
            tv_download.setText(getString(mo.gov.marine.basiclib.R.string.tidal_predicted_download,
                    datatideDownload.getData().getWeblinks().getWeblinks().get(0).getName()));
            downloadUrl = datatideDownload.getData().getWeblinks().getWeblinks().get(0).getLink();
        }
    }

    /**
     * 选择日期dialog
     */
    private void showDateTimePicker() {
        // Closes any open popup or picker and restores full window alpha before a new picker
        // opens.
        dismissDialog();
        // The picker opens on the last confirmed date; the month is zero-based as in Calendar.
        datePickerDialog = new DatePickerDialog(requireActivity(),
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setDoConfirmListener((year, monthOfYear, dayOfMonth) -> {
            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, monthOfYear);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // The string is built without zero padding, so day 5 of month index 2 gives the year
            // followed by "/3/5"; SimpleDateFormat still parses this in setTip, but tvTime shows
            // it unpadded.
            curDate = year + "/" + (monthOfYear + 1) + "/" + dayOfMonth;
            viewModel.dataTide(curDate);
        });
        datePickerDialog.show();
    }

    /**
     * Shows the date as given, then computes the day before and the day after for the tip text.
     * For a date in March's first day, the previous label is "02/28" or "02/29" and the next is
     * "03/02", since substring(5) drops the "yyyy/" prefix. An unparsable date falls back to
     * today.
     */
    private void setTip(String date) {
        Calendar calendar = Calendar.getInstance();
        tvTime.setText(date);
        try {
            calendar.setTime(dateFormat.parse(date));
        } catch (ParseException e) {
            calendar.setTime(new Date());
        }
        // Step back one day, then forward two, to get both neighbours from one Calendar.
        calendar.add(Calendar.DATE, -1);
        String previousDay = dateFormat.format(calendar.getTime()).substring(5);
        calendar.add(Calendar.DATE, 2);
        String nextday = dateFormat.format(calendar.getTime()).substring(5);
        tv_tidal_time_tip.setText(getString(mo.gov.marine.basiclib.R.string.tidal_time_tip, date, previousDay, nextday));
    }


    /**
     * 初始化折线图，简单属性设置
     */
    private void initLineChart(View root) {
        mLineChart = root.findViewById(R.id.ll_body);
        // Sign events are handled on handler's thread, the one that built this fragment and fills
        // the chart's lists, so the lists are never read while they are being refilled. Results go
        // back through handler too.
        mLineChart.setOnSignListener(() -> {
            handler.post(new Runnable() {
                // Shared by all sign paths in one run; each path recomputes it before use.
                int position;

                @Override
                public void run() {
                    // The first non-null sign path is reported as predicted (what 0), every later
                    // one as actual (what 1); null paths are skipped without changing this flag.
                    boolean isEst = false;
                    for (BarLineChartBase.SignPath signPath : mLineChart.getSignPathList()) {
                        if (signPath == null) continue;
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        // Maps the sign's x to a list index by its fraction of the chart width: a
                        // sign halfway across a chart of 96 items gives 48. The value is then
                        // clamped into the matching entry list's range.
                        position = (int) ((signPath.getX() - mLineChart.getChartLeft()) / mLineChart.getChartWidth() * mTideItemList.size());
                        // A height that is missing or not a number shows as "-".
                        String meter = "-";
                        if (isEst) {
                            if (position < 0)
                                position = 0;
                            else if (position > mRealEntryList.size() - 1)
                                position = mRealEntryList.size() - 1;
                            message.what = 1;
                            try {
                                // The height string is parsed and divided by 100, the same scale
                                // as the chart entries; an empty or non-numeric value throws and
                                // leaves "-".
                                meter = getString(mo.gov.marine.basiclib.R.string.tips_tidamin, Float.valueOf(mTideItemList.get(position).getRealHeight()) / 100);
                            } catch (Exception e) {
                            }
                        } else {
                            if (position < 0)
                                position = 0;
                            else if (position > mEstEntryList.size() - 1)
                                position = mEstEntryList.size() - 1;
                            message.what = 0;
                            try {
                                meter = getString(mo.gov.marine.basiclib.R.string.tips_tidamin, Float.valueOf(mTideItemList.get(position).getEstHeight()) / 100);
                            } catch (Exception e) {
                            }
                        }
                        // The time label is the item's time followed by its date minus the first
                        // five characters.
                        bundle.putString("time", mTideItemList.get(position).getTime() + " " + mTideItemList.get(position).getDate().substring(5));
                        bundle.putString("meter", meter);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        isEst = true;
                    }
                }
            });
        });
        // An empty chart shows "-" in place of the library's default message.
        mLineChart.setNoDataText("-");
        mLineChart.getDescription().setEnabled(false);
        //不显示说明
        mLineChart.getLegend().setEnabled(false);
        //禁止双击缩放
        mLineChart.setDoubleTapToZoomEnabled(false);
        // Tap and drag highlighting are off; position readouts come only through the sign
        // listener.
        mLineChart.setHighlightPerDragEnabled(false);
        mLineChart.setHighlightPerTapEnabled(false);

        mLineChart.setScaleXEnabled(false);
        mLineChart.setScaleYEnabled(false);
        //x,y轴是否都可以缩放
        mLineChart.setPinchZoom(false);
        //设置是否显示图表边界，默认false，图标的上下左右四条线都显示
        mLineChart.setDrawBorders(true);
        XAxis xAxis = mLineChart.getXAxis();
        //设置X轴的位置，默认是TOP
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(getResources().getColor(mo.gov.marine.skinlib.R.color.skin_bg_tide_date));
        xAxis.setGridColor(getResources().getColor(mo.gov.marine.skinlib.R.color.skin_bg_tide_date));
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisLineWidth(getResources().getDimension(mo.gov.marine.basiclib.R.dimen.basiclib_line_width));
        xAxis.setGridLineWidth(getResources().getDimension(mo.gov.marine.basiclib.R.dimen.basiclib_line_width));
        xAxis.setAvoidFirstLastClipping(true);
        // Forces exactly ten evenly spaced x labels whatever the item count.
        xAxis.setLabelCount(10, true);
        xAxis.setDrawLabels(true);
        // Each x value is an item index, and the label is the hour part of that item's time, so
        // "14:30" shows as "14". An empty list yields an empty label.
        xAxis.setValueFormatter((value, axis) -> {
            if (mTideItemList.size() > 0) {
                return mTideItemList.get((int) value).getTime().split(":")[0];
            }
            return "";
        });

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setAxisLineColor(getResources().getColor(mo.gov.marine.skinlib.R.color.skin_bg_tide_date));
        leftAxis.setGridColor(getResources().getColor(mo.gov.marine.skinlib.R.color.skin_bg_tide_date));
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisLineWidth(getResources().getDimension(mo.gov.marine.basiclib.R.dimen.basiclib_line_width));
        leftAxis.setGridLineWidth(getResources().getDimension(mo.gov.marine.basiclib.R.dimen.basiclib_line_width));
        leftAxis.setLabelCount(10, true);
        // Starts the left axis at zero; setLineData may later set a lower minimum when values are
        // small.
        leftAxis.setStartAtZero(true);
        Log.d("testY", "initLineChart: " + leftAxis.getAxisMaximum());

        YAxis rightAxis = mLineChart.getAxisRight();
        // Both data sets depend on the left axis, so the right axis is hidden.
        rightAxis.setEnabled(false);
    }

    /**
     * 设置折线图的一些属性、数据
     */
    private void setLineData(List<TidalInfo> tidalInfo) {
        //Entry点 添加一个Entry就是添加一个点,Entry只能传float类型
        //预测
        mEstEntryList.clear();
        // Starts at 0, so only negative predicted heights lower it; it later sets the axis
        // minimum.
        Float yMin = 0f;
        int i = 0;
        for (TidalInfo item : tidalInfo) {
            // Heights arrive as strings and are divided by 100; x is the running item index.
            Entry entry = new Entry(i++, Float.valueOf(item.getEstHeight()) / 100);
            mEstEntryList.add(entry);
            if (entry.getY() < yMin) {
                yMin = entry.getY();
            }
        }
        LineDataSet set1 = new LineDataSet(mEstEntryList, null);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setDrawCircles(false);
        set1.setColor(getResources().getColor(mo.gov.marine.skinlib.R.color.skin_tidal_predict));
        set1.setDrawValues(false);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setLineWidth(2f);

        /*
        * 实际
        * */
        mRealEntryList.clear();
        i = 0;
        for (TidalInfo item : tidalInfo) {
            // Items with an empty real height get no point, but the index still advances, so the
            // actual curve stays aligned with the predicted one.
            if (!TextUtils.isEmpty(item.getRealHeight())) {
                Entry entry = new Entry(i, Float.valueOf(item.getRealHeight()) / 100);
                mRealEntryList.add(entry);
            }
            i++;
        }

        LineDataSet set2 = new LineDataSet(mRealEntryList, null);
        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set2.setDrawCircles(false);
        set2.setColor(getResources().getColor(mo.gov.marine.skinlib.R.color.skin_tidal_actual));
        set2.setDrawValues(false);
        set2.setAxisDependency(YAxis.AxisDependency.LEFT);
        set2.setLineWidth(2f);

        List<ILineDataSet> dataSets = new ArrayList<>(2);
        dataSets.add(set1);
        // The actual curve is added only when at least one measured value exists.
        if (mRealEntryList.size() > 0) {
            dataSets.add(set2);
        }

        LineData data = new LineData(dataSets);
        // Data is set and the chart redrawn before the axis maximum is read, so the check below
        // sees the value computed for this data.
        mLineChart.setData(data);
        mLineChart.invalidate();

        Log.d("testY", "initLineChart: " + mLineChart.getAxisLeft().getAxisMaximum());
        Log.d("testY", "initLineChart: " + yMin);
        // When the computed maximum is below 5.5 the left axis is fixed to a top of 5 and a bottom
        // of -1, or yMin minus 0.5 when yMin is below -1: a yMin of -1.2 gives -1.7. Higher maxima
        // keep the library's automatic range.
        if (!(mLineChart.getAxisLeft().getAxisMaximum() >= 5.5)) {
            mLineChart.getAxisLeft().setAxisMaximum(5f);
            if (yMin < -1) {
                mLineChart.getAxisLeft().setAxisMinimum(yMin - 0.5f);
            } else {
                mLineChart.getAxisLeft().setAxisMinimum(-1f);
            }
        }
    }

    /**
     * 选中曲线处理方法
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            String hours = bundle.getString("time");
            String meter = bundle.getString("meter");
            switch (msg.what) {
                case 0:
                    String predictedText = meter + "     " + hours;
                    // setText is skipped when the text is unchanged, since repeated sign events
                    // often carry the same values.
                    if (!tv_predicted_height.getText().toString().equals(predictedText)) {
                        tv_predicted_height.setText(predictedText);
                    }
                    break;
                case 1:
                    String actualText = meter + "     " + hours;
                    if (!tv_tidal_actual.getText().toString().equals(actualText)) {
                        tv_tidal_actual.setText(actualText);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 提醒弹窗
     */
    private void initPopupWindow() {
        // Closes any picker or earlier popup before building a new one.
        dismissDialog();
        TextView tvContent = new TextView(getContext());
        tvContent.setBackgroundResource(mo.gov.marine.skinlib.R.drawable.skin_bg_flow);
        // Builds four strings into one: parts one and three are bold, parts two and four plain;
        // index marks where part three starts.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(getString(mo.gov.marine.basiclib.R.string.tips_tip_1));
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(getString(mo.gov.marine.basiclib.R.string.tips_tip_2));
        int index = ssb.length();
        ssb.append(getString(mo.gov.marine.basiclib.R.string.tips_tip_3));
        ssb.setSpan(new StyleSpan(Typeface.BOLD), index, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(getString(mo.gov.marine.basiclib.R.string.tips_tip_4));
        tvContent.setText(ssb);
        tvContent.setGravity(Gravity.CENTER_VERTICAL);

        tvContent.setTextColor(requireContext().getResources().getColor(mo.gov.marine.skinlib.R.color.skin_reading_color));
        // Measured with unspecified specs so it has a size before the wrap-content popup shows it.
        tvContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupWindow = new PopupWindow(tvContent,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT, true);

        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        mPopupWindow.setAnimationStyle(mo.gov.marine.basiclib.R.style.basiclib_dialog_fade);
        // A non-null background together with the focusable flag lets a touch outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Whatever dismisses the popup, full window alpha comes back.
        mPopupWindow.setOnDismissListener(() -> bgAlpha(1f));
        // The popup is raised from the window bottom by clTip's measured height plus 16 dp.
        int y = clTip.getMeasuredHeight() + ScreenUtil.dip2px(16);
        mPopupWindow.showAtLocation(clTip, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, y);
        // The window dims to half opacity while the popup is shown.
        bgAlpha(0.5f);
    }

    private void dismissDialog() {
        // Alpha is restored first, so the window is undimmed even when nothing was open.
        bgAlpha(1f);
        if (datePickerDialog != null && datePickerDialog.isShowing())
            datePickerDialog.dismiss();
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    private void bgAlpha(float alpha) {
        // Changes the alpha of the whole activity window, not only this fragment's view.
        WindowManager.LayoutParams lp = requireActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the picker and popup so no dialog outlives the fragment and the window alpha
        // returns to 1.
        dismissDialog();
        if (viewModel != null) {
            viewModel.getDataTideLiveData().removeObservers(this);
            viewModel = null;
        }
    }
}
