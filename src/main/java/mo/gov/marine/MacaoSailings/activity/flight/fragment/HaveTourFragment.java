/*
 * Shows travel contact information as a web page. When its view is created, it asks
 * FlightViewModel for the web links under the "travelcontact" key in the current language. It
 * loads the first link into the web view inside a refresh layout, or shows a no-data panel with
 * the server's message. The web view's progress callbacks drive a progress bar and stop the
 * refresh indicator. The schedule RecyclerView is hidden from the start.
 */
package mo.gov.marine.MacaoSailings.activity.flight.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.flight.adapter.HaveTourAdapter;
import mo.gov.marine.MacaoSailings.activity.setting.DetailsActivity;
import mo.gov.marine.basiclib.api.flight.dto.TourScheduleRes;
import mo.gov.marine.basiclib.api.notices.dto.WebLinkInfo;
import mo.gov.marine.basiclib.api.notices.dto.WebLinkRes;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.widget.activity.BaseActivity;
import mo.gov.marine.basiclib.widget.refresh.PullRefreshLayout;
import mo.gov.marine.basiclib.widget.view.MyWebView;
import mo.gov.marine.basiclib.widget.viewmodel.FlightViewModel;

public class HaveTourFragment extends Fragment {
    private View mRootView;
    private TextView tvIntroduct;
    private LinearLayout llNoData;
    private TextView tvNoData;
    private RecyclerView rvView;
    private FlightViewModel viewModel;
    private PullRefreshLayout srl;
    private MyWebView mMyWebView;

    public static HaveTourFragment newInstance() {
        return new HaveTourFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated on the first call only; later calls reuse the view but repeat the setup and the
        // request.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.frament_have_tour, container, false);
        }
        initViewModel();
        initView(mRootView);
        return mRootView;
    }

    private void initViewModel() {
        // Only the web-link result is observed, through the view lifecycle owner, so delivery
        // stops when the view is destroyed.
        viewModel = new ViewModelProvider(this).get(FlightViewModel.class);
        viewModel.getDataTourScheduleWebLiveData().observe(getViewLifecycleOwner(), this::dataTourScheduleWebChange);

    }

    private void initView(View mRootView) {
        rvView = mRootView.findViewById(R.id.rv_flight);
        rvView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The schedule list starts hidden.
        rvView.setVisibility(View.GONE);
        tvIntroduct = mRootView.findViewById(R.id.tv_introduct);
        llNoData = mRootView.findViewById(R.id.ll_no_data);
        tvNoData = mRootView.findViewById(R.id.tv_no_data);
        // The web view and refresh layout must be set up before the request is sent, because the
        // result handler and the progress callback both use mMyWebView and srl.
        initWebView(mRootView);
        viewModel.dataTourScheduleWeb("travelcontact", ChangeLanguageHelper.getLang());
    }

    private void initWebView(View mRootView) {
        mMyWebView = mRootView.findViewById(mo.gov.marine.basiclib.R.id.mwv_web);
        //进度条
        ProgressBar pb = mRootView.findViewById(mo.gov.marine.basiclib.R.id.pb_web_view);
        mMyWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Once progress reaches 90, the bar is hidden and any refresh spinner stops. For
                // example, 45 shows the bar at 45, while 90 or 100 hides it.
                if (newProgress >= 90) {//loading差不多的时候，显示网页
                    pb.setVisibility(View.GONE);
                    // srl is read when the callback runs, not when the client is created. This
                    // works because pages load only from dataTourScheduleWebChange, which LiveData
                    // calls after onCreateView has returned and srl has been assigned.
                    srl.setRefreshing(false);
                } else {
                    // Shows the bar again when a reload starts after an earlier load had hidden
                    // it.
                    if (pb.getVisibility() == View.GONE)
                        pb.setVisibility(View.VISIBLE);
                    pb.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        srl = mRootView.findViewById(R.id.srl_notices);
        // A refresh reloads the current page instead of asking the view model for links again.
        srl.setOnRefreshListener(() -> mMyWebView.reload());
        // Refresh is switched off here, and nothing in this class switches it back on.
        srl.setEnabled(false);
        srl.setRefreshStyle(5);
        srl.setColor(Color.GRAY);
    }

    private void dataTourScheduleChange(ResultWrapper<TourScheduleRes> wrapper) {
        switch (wrapper.getCode()) {
            case ResultStatus.SUCCESS:
                if (wrapper.getData() != null) {
                    if (wrapper.getData().getDestination() != null) {
                        rvView.setAdapter(new HaveTourAdapter(wrapper.getData().getDestination().getSchedule()));
                    } else if (wrapper.getData().getSchedule() != null) {
                        rvView.setAdapter(new HaveTourAdapter(wrapper.getData().getSchedule()));
                    }
                }
                if (wrapper.getData() != null && wrapper.getData().getDescription() != null) {
                    tvIntroduct.setVisibility(View.VISIBLE);
                    tvIntroduct.setOnClickListener(v -> {
                        Intent detailsIntent = new Intent(getActivity(), DetailsActivity.class);
                        detailsIntent.putExtra(DetailsActivity.KEY_TITLE, getString(mo.gov.marine.basiclib.R.string.introduct));
                        switch (ChangeLanguageHelper.LANG) {
                            default:
                                detailsIntent.putExtra(DetailsActivity.KEY_FAMOUS, wrapper.getData().getDescription().getTextEng());
                                break;

                            case ChangeLanguageHelper.TRADITIONAL_CHINESE:
                                detailsIntent.putExtra(DetailsActivity.KEY_FAMOUS, wrapper.getData().getDescription().getTextChn());
                                break;
                            case ChangeLanguageHelper.PORTUGUESE:
                                detailsIntent.putExtra(DetailsActivity.KEY_FAMOUS, wrapper.getData().getDescription().getTextPrt());
                                break;
                            case ChangeLanguageHelper.SIMPLIFIED_CHINESE:
                                detailsIntent.putExtra(DetailsActivity.KEY_FAMOUS, wrapper.getData().getDescription().getTextSc());
                                break;
                        }
                        Objects.requireNonNull(getActivity()).startActivity(detailsIntent);
                    });
                } else {
                    tvIntroduct.setVisibility(View.GONE);
                }
                break;
            case ResultStatus.LOADING:
                break;
            default:
                ((BaseActivity) Objects.requireNonNull(getActivity())).showWarningDialog(wrapper.getMsg());
                break;
        }
    }

    /**
     * Reacts to the web-link result. Success either loads a page or shows the no-data panel;
     * loading does nothing; any other code shows a warning dialog.
     */
    private void dataTourScheduleWebChange(ResultWrapper<WebLinkRes> wrapper) {
        switch (wrapper.getCode()) {
            case ResultStatus.SUCCESS:
                // Each level is checked in order, so a missing response, link holder or list, or
                // an empty list, all lead to the no-data panel instead of an exception.
                if (wrapper.getData() != null && wrapper.getData().getWebLinks() != null && wrapper.getData().getWebLinks().getWebLinks() != null && wrapper.getData().getWebLinks().getWebLinks().size() > 0) {
                    // Only the first link is used; any further links are ignored.
                    WebLinkInfo webLink = wrapper.getData().getWebLinks().getWebLinks().get(0);
                    srl.setVisibility(View.VISIBLE);
                    mMyWebView.webLoadUrl(webLink.getLink());
                } else {
                    // When the message is null or empty, the text view keeps whatever text the
                    // layout gave it.
                    llNoData.setVisibility(View.VISIBLE);
                    if (wrapper.getData() != null && !TextUtils.isEmpty(wrapper.getData().getMessage())) {
                        String message = wrapper.getData().getMessage();
                        // Html.fromHtml treats a plain newline as a space, so each one becomes a
                        // line break tag. For example, "A\nB" becomes "A<br>B" and shows on two
                        // lines.
                        message = message.replace("\n", "<br>");
                        tvNoData.setText(Html.fromHtml(message));
                    }
                }
                break;
            case ResultStatus.LOADING:
                break;
            default:
                ((BaseActivity) Objects.requireNonNull(getActivity())).showWarningDialog(wrapper.getMsg());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.getDataTourScheduleWebLiveData().removeObservers(this);
            viewModel = null;
        }
    }
}
