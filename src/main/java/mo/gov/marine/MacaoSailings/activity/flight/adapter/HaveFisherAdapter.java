/*
 * Shows fisher schedule entries as rows in a RecyclerView, each with its proposed time and the
 * company name in the app's current language. FlightHolder looks up the row's three views once
 * when a row is inflated. onBindViewHolder then fills them each time a row is shown or reused, and
 * alternates the row background by position.
 */
package mo.gov.marine.MacaoSailings.activity.flight.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.basiclib.api.flight.dto.FisherScheduleInfo;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;

public class HaveFisherAdapter extends RecyclerView.Adapter {

    private List<FisherScheduleInfo> dataList;

    public HaveFisherAdapter(List<FisherScheduleInfo> dataList) {
        // A null list becomes an empty one, so get and size in the methods below never meet null.
        // A non-null list is stored as given, so the adapter and the caller share that one list
        // object.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_have_fisher, parent, false);
        return new FlightHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FlightHolder flightHolder = (FlightHolder) holder;
        FisherScheduleInfo info = dataList.get(position);
        // Both branches set a colour because a recycled holder keeps the background of the row it
        // last showed. Position 0 is white, 1 is gray, 2 is white again, and so on.
        if (position % 2 == 0) {
            flightHolder.ll_item_flight.setBackgroundResource(mo.gov.marine.skinlib.R.color.skin_bg_white_color);
        } else {
            flightHolder.ll_item_flight.setBackgroundResource(mo.gov.marine.skinlib.R.color.skin_interval_gray_color);
        }
        flightHolder.tv_flight.setText(info.getProposedTime());
        // The default label is taken only when LANG equals none of the three cases, so English and
        // any unrecognised value both show getNameEng. Putting default first does not change this,
        // because Java tries every case label before falling back to default.
        switch (ChangeLanguageHelper.LANG) {
            default:
                flightHolder.tv_company_institutions.setText(info.getCompany().getNameEng());
                break;
            case ChangeLanguageHelper.TRADITIONAL_CHINESE:
                flightHolder.tv_company_institutions.setText(info.getCompany().getNameChn());
                break;
            case ChangeLanguageHelper.PORTUGUESE:
                flightHolder.tv_company_institutions.setText(info.getCompany().getNamePrt());
                break;
            case ChangeLanguageHelper.SIMPLIFIED_CHINESE:
                flightHolder.tv_company_institutions.setText(info.getCompany().getNameSc());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * 航班item
     */
    class FlightHolder extends RecyclerView.ViewHolder {

        TextView tv_flight;
        TextView tv_company_institutions;
        LinearLayout ll_item_flight;

        FlightHolder(View itemView) {
            super(itemView);
            ll_item_flight = itemView.findViewById(R.id.ll_item_flight);
            tv_flight = itemView.findViewById(R.id.tv_flight);
            tv_company_institutions = itemView.findViewById(R.id.tv_company_institutions);
        }
    }
}
