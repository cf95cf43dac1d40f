/*
 * Wraps a departure feed the same way as the arrival wrapper and reuses FlightArrivalInfo for each
 * inline item, so both feeds share one item shape.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Departure", strict = false)
public class FlightDepartureRes {

    @ElementList(entry = "item", inline = true, required = false)
    private List<FlightArrivalInfo> flightList;

    /**
     * This field is unannotated, so Simple XML ignores it and it is set only through its setter.
     */
    private String local;

    public List<FlightArrivalInfo> getFlightList() {
        return flightList;
    }

    public void setFlightList(List<FlightArrivalInfo> flightList) {
        this.flightList = flightList;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }
}
