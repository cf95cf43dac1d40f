/*
 * Holds the arrivals list screen: a RecyclerView with a vertical LinearLayoutManager and a
 * FlightArrivalAdapter that starts without data. The host passes data in through changeData, which
 * hands it to the adapter's replace. The view is inflated once and reused across view recreations,
 * but a fresh adapter is built each time onCreateView runs.
 */
package mo.gov.marine.MacaoSailings.activity.flight.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mo.gov.marine.MacaoSailings.R;
import mo.gov.marine.MacaoSailings.activity.flight.adapter.FlightArrivalAdapter;
import mo.gov.marine.basiclib.api.flight.dto.FlightArrivalInfo;

public class FlightArrivalFragment extends Fragment {

    private View mRootView;
    private FlightArrivalAdapter flightAdapter;

    public static FlightArrivalFragment newInstance() {
        return new FlightArrivalFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in mRootView, so later calls return the same view tree.
        // initView still runs every time.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.frament_arrival_flight, container, false);
        }
        initView(mRootView);
        return mRootView;
    }

    private void initView(View mRootView) {
        RecyclerView rv_flight = mRootView.findViewById(R.id.rv_flight);
        rv_flight.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts without data; rows appear only after changeData passes a list in.
        flightAdapter = new FlightArrivalAdapter(null);
        rv_flight.setAdapter(flightAdapter);
    }

    /**
     * Takes the adapter off the list, which ends its swap loop; onCreateView attaches a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((RecyclerView) mRootView.findViewById(R.id.rv_flight)).setAdapter(null);
    }

    /**
     * Before onCreateView has run, flightAdapter is null and the data is dropped, not kept for
     * later. The host must call this after the view exists.
     */
    public void changeData(List<FlightArrivalInfo> data) {
        if (flightAdapter != null) {
            flightAdapter.replace(data);
        }
    }
}
