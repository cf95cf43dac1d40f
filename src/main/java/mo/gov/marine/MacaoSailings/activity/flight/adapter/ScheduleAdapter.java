/*
 * Lists the day's schedule entries as rows, each with the proposed time, the company logo fetched
 * from the server and the company name in the current language. Unlike the other adapters here, it
 * can be refilled in place through replace, which swaps the whole content and redraws every row.
 * FlightHolder holds the time, name and logo views, found once per inflated row.
 */
package mo.gov.marine.MacaoSailings.activity.flight.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.basiclib.api.ServerRepository;
import mo.gov.marine.basiclib.api.flight.dto.ScheduleInfo;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;
import mo.gov.marine.basiclib.util.ImageLoader;

public class ScheduleAdapter extends RecyclerView.Adapter {

    private List<ScheduleInfo> dataList;

    public ScheduleAdapter(List<ScheduleInfo> dataList) {
        // The list is kept by reference when not null. Because of this, replace later clears and
        // refills that same object, and the caller's list changes with it.
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_schedule, parent, false);
        return new FlightHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FlightHolder flightHolder = (FlightHolder) holder;
        ScheduleInfo info = dataList.get(position);
        flightHolder.tv_time.setText(info.getProposedTime());
        // The logo address is LOGO_URL with the company's logo value appended. Both resource
        // arguments are the same default picture, so in whichever case each one is used, the row
        // shows that picture instead of a logo.
        ImageLoader.display(ServerRepository.LOGO_URL + info.getCompany().getLogo(),
                flightHolder.iv_logo, mo.gov.marine.skinlib.R.mipmap.skin_def_picture,
                mo.gov.marine.skinlib.R.mipmap.skin_def_picture);
        // Any LANG outside the three named cases, English included, falls to the default branch
        // and shows getCompanyNameEng.
        switch (ChangeLanguageHelper.LANG) {
            default:
                flightHolder.tv_name.setText(info.getCompany().getCompanyNameEng());
                break;
            case ChangeLanguageHelper.TRADITIONAL_CHINESE:
                flightHolder.tv_name.setText(info.getCompany().getCompanyNameChn());
                break;
            case ChangeLanguageHelper.PORTUGUESE:
                flightHolder.tv_name.setText(info.getCompany().getCompanyNamePrt());
                break;
            case ChangeLanguageHelper.SIMPLIFIED_CHINESE:
                flightHolder.tv_name.setText(info.getCompany().getCompanyNameSc());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Empties the current list first, then adds the new entries only if there are any, so null or
     * an empty list leaves the adapter with no rows. For example, with 5 rows shown, replace(null)
     * makes getItemCount return 0. notifyDataSetChanged redraws all rows, because no per-item
     * change is reported.
     */
    public void replace(List<ScheduleInfo> data) {
        dataList.clear();
        if (data != null && data.size() > 0) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 航班item
     */
    class FlightHolder extends RecyclerView.ViewHolder {

        TextView tv_time;
        TextView tv_name;
        ImageView iv_logo;

        FlightHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_logo = itemView.findViewById(R.id.iv_logo);
        }
    }
}
