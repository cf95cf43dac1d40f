/*
 * Holds the departures list screen: a RecyclerView in a vertical layout backed by a
 * FlightDepartureAdapter that is built empty. The owning screen pushes data through changeData,
 * which calls the adapter's replace. The root view is inflated only on the first onCreateView;
 * each later call reuses it but attaches a new adapter.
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
import mo.gov.marine.MacaoSailings.activity.flight.adapter.FlightDepartureAdapter;
import mo.gov.marine.basiclib.api.flight.dto.FlightArrivalInfo;

public class FlightDepartureFragment extends Fragment {

    private View mRootView;
    private FlightDepartureAdapter flightAdapter;

    public static FlightDepartureFragment newInstance() {
        return new FlightDepartureFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates the layout; after that the same view is returned, and
        // initView rebinds the list to a new adapter.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.frament_departure_flight, container, false);
        }
        initView(mRootView);
        return mRootView;
    }

    private void initView(View mRootView) {
        RecyclerView rv_flight = mRootView.findViewById(R.id.rv_flight);
        rv_flight.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data. Nothing is shown until changeData supplies a list.
        flightAdapter = new FlightDepartureAdapter(null);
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
     * Takes the same FlightArrivalInfo list type the arrivals screen uses. Calls made while
     * flightAdapter is still null are ignored.
     */
    public void changeData(List<FlightArrivalInfo> data) {
        if (flightAdapter != null) {
            flightAdapter.replace(data);
        }
    }
}
