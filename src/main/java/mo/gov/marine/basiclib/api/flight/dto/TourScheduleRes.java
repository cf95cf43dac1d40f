/*
 * Top-level tour schedule result holding an optional description, a nested block read from the
 * itemes element, and the inline item children as ScheduleInfo entries.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "schedule", strict = false)
public class TourScheduleRes {

    @Element(name = "description", required = false)
    private FlightStatusInfo description;

    /**
     * This field binds the itemes element, not one named destination; only the getter and setter
     * names follow the field name.
     */
    @Element(name = "itemes", required = false)
    private ScheduleRes destination;

    /**
     * The inline items sit directly under the root, and the list is null when none appear.
     */
    @ElementList(entry = "item", inline = true, required = false)
    private List<ScheduleInfo> schedule;

    public ScheduleRes getDestination() {
        return destination;
    }

    public void setDestination(ScheduleRes destination) {
        this.destination = destination;
    }

    public List<ScheduleInfo> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<ScheduleInfo> schedule) {
        this.schedule = schedule;
    }

    public FlightStatusInfo getDescription() {
        return description;
    }

    public void setDescription(FlightStatusInfo description) {
        this.description = description;
    }
}
