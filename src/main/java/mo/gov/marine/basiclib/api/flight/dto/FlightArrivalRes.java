/*
 * Wraps an arrival feed: each inline item child becomes a FlightArrivalInfo, and the list stays
 * null if no items are present.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Arrival", strict = false)
public class FlightArrivalRes {

    @ElementList(entry = "item", inline = true, required = false)
    private List<FlightArrivalInfo> flightList;

    /**
     * This field has no Simple XML annotation, so it is neither read from nor written to XML and
     * is set only through its setter.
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
