/*
 * Shows the fisher schedule. Each time its view is created, it asks FlightViewModel for the
 * schedule in the current language and observes the result. On success, the schedule list goes
 * into a new HaveFisherAdapter. If the response has a description, an introduction link opens
 * DetailsActivity with the text in the current language. A failed result is shown as a warning
 * dialog on the host activity.
 */
package mo.gov.marine.MacaoSailings.activity.flight.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.flight.adapter.HaveFisherAdapter;
import mo.gov.marine.MacaoSailings.activity.setting.DetailsActivity;
import mo.gov.marine.basiclib.api.flight.dto.FisherScheduleRes;
import mo.gov.marine.basiclib.support.http.wrapper.ResultStatus;
import mo.gov.marine.basiclib.support.http.wrapper.ResultWrapper;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.widget.activity.BaseActivity;
import mo.gov.marine.basiclib.widget.viewmodel.FlightViewModel;

public class HaveFisherFragment extends Fragment {

    private View mRootView;
    private FlightViewModel viewModel;
    private TextView tvIntroduct;
    private RecyclerView rvView;

    public static HaveFisherFragment newInstance() {
        return new HaveFisherFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout is inflated once and reused. initViewModel must run before initView, because
        // initView calls the view model to start the request.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.frament_have_fisher, container, false);
        }
        initViewModel();
        initView(mRootView);
        return mRootView;
    }

    private void initViewModel() {
        // ViewModelProvider(this) ties the view model to the fragment, so the same instance comes
        // back after the view is recreated. The observer is bound to the view lifecycle, so it
        // stops with the view and is added again on the next onCreateView.
        viewModel = new ViewModelProvider(this).get(FlightViewModel.class);
        viewModel.getDataFisherScheduleLiveData().observe(getViewLifecycleOwner(), this::dataFisherScheduleChange);
    }

    private void initView(View mRootView) {
        rvView = mRootView.findViewById(R.id.rv_flight);
        rvView.setLayoutManager(new LinearLayoutManager(getContext()));
        tvIntroduct = mRootView.findViewById(R.id.tv_introduct);
        // A new request is sent every time the view is created, using the language code current at
        // that moment.
        viewModel.dataFisherSchedule(ChangeLanguageHelper.getLang());
    }

    private void dataFisherScheduleChange(ResultWrapper<FisherScheduleRes> wrapper) {
        switch (wrapper.getCode()) {
            case ResultStatus.SUCCESS:
                // Each successful result installs a new adapter. If the schedule is null, the list
                // keeps whatever adapter it had before.
                if (wrapper.getData() != null && wrapper.getData().getSchedule() != null) {
                    rvView.setAdapter(new HaveFisherAdapter(wrapper.getData().getSchedule()));
                }
                if (wrapper.getData() != null && wrapper.getData().getDescription() != null) {
                    tvIntroduct.setVisibility(View.VISIBLE);
                    // The listener reads LANG when tapped, not when the data arrived. If the
                    // language changes in between, the text sent to DetailsActivity is in the new
                    // language.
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
            // Loading causes no visible change; the screen waits for a success or error result.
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
            viewModel.getDataFisherScheduleLiveData().removeObservers(this);
            viewModel = null;
        }
    }
}
