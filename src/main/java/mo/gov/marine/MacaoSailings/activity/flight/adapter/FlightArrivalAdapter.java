/*
 * RecyclerView adapter for arriving sailings. Each row shows the proposed time, the source port
 * name, a colour-coded status and a shipping-company cell, all in the language picked by
 * ChangeLanguageHelper.LANG. onBindViewHolder puts the company name in the cell's text and the
 * vessel name and type in its tag. It also registers the cell by position in companyViewList. The
 * constructor starts a Handler loop that swaps text and tag of every registered cell every 3000
 * ms, so each cell alternates between company and vessel. replace clears both the rows and the
 * registrations before rebinding. Detaching from the RecyclerView cancels the loop.
 */
package mo.gov.marine.MacaoSailings.activity.flight.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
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
import mo.gov.marine.basiclib.api.flight.dto.FlightArrivalInfo;
import mo.gov.marine.basiclib.util.ChangeLanguageHelper;

public class FlightArrivalAdapter extends RecyclerView.Adapter {

    /**
     * Rows shown. This is the very list given to the constructor when it is non-null, so replace
     * clears and refills the caller's list.
     */
    private List<FlightArrivalInfo> dataList;
    /**
     * Taken from the parent in onCreateViewHolder. Binding always follows holder creation, so it
     * is set before onBindViewHolder reads strings and colours.
     */
    private Context context;
    /**
     * Created with no Looper argument, so the swap ticks run on the thread that built the adapter.
     */
    private Handler handler;
    /**
     * Maps an adapter position to the company TextView currently bound there. Only cells in this
     * map take part in the swap.
     */
    private SparseArray<TextView> companyViewList;

    public FlightArrivalAdapter(List<FlightArrivalInfo> dataList) {
        this.dataList = dataList == null ? new ArrayList<>() : dataList;
        handler = new Handler();
        companyViewList = new SparseArray<>();
        swapCompanyCells();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_arrival_flight, parent, false);
        return new FlightHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        FlightHolder viewHolder = (FlightHolder) holder;
        FlightArrivalInfo dataInfo = dataList.get(position);
        //设置灰白交替显示
        if (position % 2 == 0) {
            viewHolder.ll_item_flight.setBackgroundResource(mo.gov.marine.skinlib.R.color.skin_bg_white_color);
        } else {
            viewHolder.ll_item_flight.setBackgroundResource(mo.gov.marine.skinlib.R.color.skin_interval_gray_color);
        }
        viewHolder.tv_flight.setText(dataInfo.getProposedTime());
        String status;
        String vesselName;
        String vesselType;
        String companyName;
        switch (ChangeLanguageHelper.LANG) {
            case ChangeLanguageHelper.TRADITIONAL_CHINESE:
                // Arrival rows show the source port. Each case reads the status, vessel and
                // company text from the same language, and any unlisted language falls back to
                // English.
                viewHolder.tv_departure_flight.setText(dataInfo.getSource().getNameChn());
                status = dataInfo.getStatus().getTextChn();
                vesselName = dataInfo.getVessel().getVesselChn();
                vesselType = dataInfo.getVessel().getVesselTypeChn();
                companyName = dataInfo.getCompany().getCompanyNameChn();
                break;
            case ChangeLanguageHelper.ENGLISH:
                viewHolder.tv_departure_flight.setText(dataInfo.getSource().getNameEng());
                status = dataInfo.getStatus().getTextEng();
                vesselName = dataInfo.getVessel().getVesselEng();
                vesselType = dataInfo.getVessel().getVesselTypeEng();
                companyName = dataInfo.getCompany().getCompanyNameEng();
                break;
            case ChangeLanguageHelper.PORTUGUESE:
                viewHolder.tv_departure_flight.setText(dataInfo.getSource().getNamePrt());
                status = dataInfo.getStatus().getTextPrt();
                vesselName = dataInfo.getVessel().getVesselPrt();
                vesselType = dataInfo.getVessel().getVesselTypePrt();
                companyName = dataInfo.getCompany().getCompanyNamePrt();
                break;
            case ChangeLanguageHelper.SIMPLIFIED_CHINESE:
                viewHolder.tv_departure_flight.setText(dataInfo.getSource().getNameSc());
                status = dataInfo.getStatus().getTextSc();
                vesselName = dataInfo.getVessel().getVesselSc();
                vesselType = dataInfo.getVessel().getVesselTypeSc();
                companyName = dataInfo.getCompany().getCompanyNameSc();
                break;
            default:
                viewHolder.tv_departure_flight.setText(dataInfo.getSource().getNameEng());
                status = dataInfo.getStatus().getTextEng();
                vesselName = dataInfo.getVessel().getVesselEng();
                vesselType = dataInfo.getVessel().getVesselTypeEng();
                companyName = dataInfo.getCompany().getCompanyNameEng();
                break;
        }
        // Empty values and the literal strings "null" or "Null" all become "--", so blank server
        // fields show a dash instead of the word null.
        if (TextUtils.isEmpty(companyName) || "null".equals(companyName) || "Null".equals(companyName)) {
            companyName = "--";
        }
        if (TextUtils.isEmpty(vesselName) || "null".equals(vesselName) || "Null".equals(vesselName)) {
            vesselName = "--";
        }
        if (TextUtils.isEmpty(vesselType) || "null".equals(vesselType) || "Null".equals(vesselType)) {
            vesselType = "--";
        }
        //设置颜色
        if (status.replaceAll("[\n|\\s]", "").contains(context.getString(mo.gov.marine.basiclib.R.string.status_cancel).replaceAll(" ", ""))) {
            viewHolder.tv_status.setTextColor(context.getResources().getColor(mo.gov.marine.skinlib.R.color.skin_status_cancel));
        } else if (status.contains(context.getString(mo.gov.marine.basiclib.R.string.status_waittosailing))) {
            viewHolder.tv_status.setTextColor(context.getResources().getColor(mo.gov.marine.skinlib.R.color.skin_status_waittosailing));
        } else if (status.contains(context.getString(mo.gov.marine.basiclib.R.string.status_arrival)) && !status.contains(context.getString(mo.gov.marine.basiclib.R.string.status_estimate))) {
            viewHolder.tv_status.setTextColor(context.getResources().getColor(mo.gov.marine.skinlib.R.color.skin_status_arrival));
        } else if (status.contains(context.getString(mo.gov.marine.basiclib.R.string.status_estimate))) {
            viewHolder.tv_status.setTextColor(context.getResources().getColor(mo.gov.marine.skinlib.R.color.skin_status_estimate));
        } else if (status.contains(context.getString(mo.gov.marine.basiclib.R.string.status_sailed)) || status.contains(context.getString(mo.gov.marine.basiclib.R.string.status_saileds))) {
            viewHolder.tv_status.setTextColor(context.getResources().getColor(mo.gov.marine.skinlib.R.color.skin_status_sailed));
        } else if (status.contains(context.getString(mo.gov.marine.basiclib.R.string.status_delay))) {
            viewHolder.tv_status.setTextColor(context.getResources().getColor(mo.gov.marine.skinlib.R.color.skin_status_delay));
        } else {
            viewHolder.tv_status.setTextColor(context.getResources().getColor(mo.gov.marine.skinlib.R.color.skin_status_normal));
        }
        viewHolder.tv_status.setText(status);
        viewHolder.tv_shipping_company.setText(companyName);
        // The tag is "--" only when both vessel fields are missing. With a name but no type, the
        // tag becomes, for example, "Name\n--".
        if ("--".equals(vesselType) && "--".equals(vesselName)) {
            viewHolder.tv_shipping_company.setTag("--");
        } else {
            viewHolder.tv_shipping_company.setTag(vesselName + "\n" + vesselType);
        }
        // Registers the cell for the swap, keyed by position. Rebinding a position replaces its
        // entry and restarts that cell on the company name.
        // A recycled cell is first dropped from the position it was bound to before, so that it
        // is swapped once per tick.
        int oldIndex = companyViewList.indexOfValue(viewHolder.tv_shipping_company);
        if (oldIndex >= 0) companyViewList.removeAt(oldIndex);
        companyViewList.put(position, viewHolder.tv_shipping_company);
    }

    /**
     * On each tick every registered cell trades its text and its tag. Example: text "Company A"
     * and tag "Vessel X\nType Y" become text "Vessel X\nType Y" and tag "Company A", and the next
     * tick turns them back. An empty map just schedules the next tick.
     */
    private void swapCompanyCells() {
        if (companyViewList.size() > 0) {
            for (int i = 0; i < companyViewList.size(); i++) {
                TextView cell = companyViewList.valueAt(i);
                String shownText = cell.getText().toString();
                // The tag is always a String here, because onBindViewHolder sets it before the
                // cell is registered, and every swap stores the previous text back as a String.
                cell.setText((String) cell.getTag());
                cell.setTag(shownText);
            }
        }
        // The loop reposts itself on every tick, whatever the map holds, until
        // onDetachedFromRecyclerView clears the handler.
        handler.postDelayed(this::swapCompanyCells, 3000);
    }

    /**
     * The swap loop ends once the adapter is taken off its list.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Passing null removes every pending callback on this handler. The only thing this class
        // posts is the swap tick.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Clearing companyViewList first stops the next tick from touching cells bound to the old
     * rows. Cells join the map again as notifyDataSetChanged rebinds them, each starting on its
     * company name. A null or empty list leaves the adapter empty.
     */
    public void replace(List<FlightArrivalInfo> data) {
        dataList.clear();
        companyViewList.clear();
        if (data != null && data.size() > 0) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the row views found once at creation, so binding does not repeat the findViewById
     * lookups.
     */
    class FlightHolder extends RecyclerView.ViewHolder {
        TextView tv_flight;
        TextView tv_departure_flight;
        TextView tv_status;
        TextView tv_shipping_company;
        LinearLayout ll_item_flight;

        FlightHolder(@NonNull View view) {
            super(view);
            ll_item_flight = view.findViewById(R.id.ll_item_flight);
            tv_flight = view.findViewById(R.id.tv_flight);
            tv_departure_flight = view.findViewById(R.id.tv_departure_flight);
            tv_status = view.findViewById(R.id.tv_status);
            tv_shipping_company = view.findViewById(R.id.tv_shipping_company);
        }
    }
}
