/*
 * Top-level result of a schedule feed: an optional description block plus every item child parsed
 * into a FisherScheduleInfo.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "schedule", strict = false)
public class FisherScheduleRes {

    @Element(name = "description", required = false)
    private FlightStatusInfo description;

    /**
     * Inline means the item elements sit directly under the root with no wrapper. When none appear
     * the list stays null rather than empty, so callers must check for null.
     */
    @ElementList(entry = "item", inline = true, required = false)
    private List<FisherScheduleInfo> schedule;

    public List<FisherScheduleInfo> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<FisherScheduleInfo> schedule) {
        this.schedule = schedule;
    }

    public FlightStatusInfo getDescription() {
        return description;
    }

    public void setDescription(FlightStatusInfo description) {
        this.description = description;
    }
}
