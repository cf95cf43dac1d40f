/*
 * Shows tour schedule entries as rows in a RecyclerView, each with its proposed time, destination
 * name and company name. The company and destination names are chosen by the app's current
 * language. FlightHolder caches the four row views when a row is inflated. onBindViewHolder
 * refills them, including a white or gray background by row parity, whenever a row is bound or
 * recycled.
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
import mo.gov.marine.basiclib.api.flight.dto.ScheduleInfo;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;

public class HaveTourAdapter extends RecyclerView.Adapter {

    private List<ScheduleInfo> dataList;

    public HaveTourAdapter(List<ScheduleInfo> dataList) {
        // With a null argument the adapter starts empty, with getItemCount returning 0. With a
        // non-null argument the list is kept by reference, so later changes the caller makes to it
        // show up after the next redraw.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_have_tour, parent, false);
        return new FlightHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FlightHolder flightHolder = (FlightHolder) holder;
        ScheduleInfo info = dataList.get(position);
        // The background must be set on every bind, not only on odd rows, or a reused holder would
        // keep the other colour. Even positions get white and odd positions get gray.
        if (position % 2 == 0) {
            flightHolder.ll_item_flight.setBackgroundResource(mo.gov.marine.skinlib.R.color.skin_bg_white_color);
        } else {
            flightHolder.ll_item_flight.setBackgroundResource(mo.gov.marine.skinlib.R.color.skin_interval_gray_color);
        }
        flightHolder.tv_flight.setText(info.getProposedTime());
        // Destination and company names come from the same branch, so one row never mixes two
        // languages. The default branch covers English and any LANG value that matches none of the
        // three named cases.
        switch (ChangeLanguageHelper.LANG) {
            default:
                flightHolder.tv_route.setText(info.getDestination().getNameEng());
                flightHolder.tv_company_institutions.setText(info.getCompany().getCompanyNameEng());
                break;
            case ChangeLanguageHelper.TRADITIONAL_CHINESE:
                flightHolder.tv_route.setText(info.getDestination().getNameChn());
                flightHolder.tv_company_institutions.setText(info.getCompany().getCompanyNameChn());
                break;
            case ChangeLanguageHelper.PORTUGUESE:
                flightHolder.tv_route.setText(info.getDestination().getNamePrt());
                flightHolder.tv_company_institutions.setText(info.getCompany().getCompanyNamePrt());
                break;
            case ChangeLanguageHelper.SIMPLIFIED_CHINESE:
                flightHolder.tv_route.setText(info.getDestination().getNameSc());
                flightHolder.tv_company_institutions.setText(info.getCompany().getCompanyNameSc());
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
        TextView tv_route;
        TextView tv_company_institutions;
        LinearLayout ll_item_flight;

        FlightHolder(View itemView) {
            super(itemView);
            ll_item_flight = itemView.findViewById(R.id.ll_item_flight);
            tv_flight = itemView.findViewById(R.id.tv_flight);
            tv_route = itemView.findViewById(R.id.tv_route);
            tv_company_institutions = itemView.findViewById(R.id.tv_company_institutions);
        }
    }
}
