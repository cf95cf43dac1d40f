/*
 * Simple XML reads the schedule root and turns each repeated item child into a ScheduleInfo in
 * document order. With none the list is null.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "schedule", strict = false)
public class ScheduleRes {

    @ElementList(entry = "item", inline = true, required = false)
    private List<ScheduleInfo> schedule;

    public List<ScheduleInfo> getSchedule() {
        return schedule;
    }
}
