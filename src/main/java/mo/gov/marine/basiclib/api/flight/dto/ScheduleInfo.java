/*
 * Binds one schedule item of a tour feed: the company, source and destination blocks plus the
 * proposed time. Unlike FisherScheduleInfo it uses FlightCompanyInfo, so it carries names and a
 * logo but no id or allow flags.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "schedule", strict = false)
public class ScheduleInfo {

    @Element(name = "company", required = false)
    private FlightCompanyInfo company;

    @Element(name = "source", required = false)
    private FlightSourceInfo source;

    @Element(name = "destination", required = false)
    private FlightDestinationInfo destination;

    /**
     * proposedTime stays raw text, so any ordering or display formatting must parse it first.
     */
    @Element(name = "proposedTime", required = false)
    private String proposedTime;

    public FlightCompanyInfo getCompany() {
        return company;
    }

    public void setCompany(FlightCompanyInfo company) {
        this.company = company;
    }

    public FlightSourceInfo getSource() {
        return source;
    }

    public void setSource(FlightSourceInfo source) {
        this.source = source;
    }

    public FlightDestinationInfo getDestination() {
        return destination;
    }

    public void setDestination(FlightDestinationInfo destination) {
        this.destination = destination;
    }

    public String getProposedTime() {
        return proposedTime;
    }

    public void setProposedTime(String proposedTime) {
        this.proposedTime = proposedTime;
    }
}
