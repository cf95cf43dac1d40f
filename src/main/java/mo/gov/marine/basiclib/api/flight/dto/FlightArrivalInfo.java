/*
 * Binds one arrival or departure item. Nested company, local, source, destination, vessel and
 * status elements each map to their own type, while proposedTime and berthNo stay plain text.
 * Every element is optional and the root is non-strict, so a partial item still parses with the
 * missing parts left null.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "arrival", strict = false)
public class FlightArrivalInfo {

    @Element(name = "company", required = false)
    private FlightCompanyInfo company;

    @Element(name = "local", required = false)
    private FlightLocalInfo local;

    /**
     * Source and destination use separate classes with the same shape: an id plus four name
     * variants.
     */
    @Element(name = "source", required = false)
    private FlightSourceInfo source;

    @Element(name = "destination", required = false)
    private FlightDestinationInfo destination;

    @Element(name = "vessel", required = false)
    private FlightVesselInfo vessel;

    /**
     * The time and the berth number are raw strings that are neither parsed nor checked, so
     * ordering by time needs the caller to parse them first.
     */
    @Element(name = "proposedTime", required = false)
    private String proposedTime;

    /**
     * Status reuses FlightStatusInfo, so its text comes in four variants, and any of them may be
     * null.
     */
    @Element(name = "status", required = false)
    private FlightStatusInfo status;

    @Element(name = "berthNo", required = false)
    private String berthNo;

    public FlightCompanyInfo getCompany() {
        return company;
    }

    public void setCompany(FlightCompanyInfo company) {
        this.company = company;
    }

    public FlightLocalInfo getLocal() {
        return local;
    }

    public void setLocal(FlightLocalInfo local) {
        this.local = local;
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

    public FlightVesselInfo getVessel() {
        return vessel;
    }

    public void setVessel(FlightVesselInfo vessel) {
        this.vessel = vessel;
    }

    public String getProposedTime() {
        return proposedTime;
    }

    public void setProposedTime(String proposedTime) {
        this.proposedTime = proposedTime;
    }

    public FlightStatusInfo getStatus() {
        return status;
    }

    public void setStatus(FlightStatusInfo status) {
        this.status = status;
    }

    public String getBerthNo() {
        return berthNo;
    }

    public void setBerthNo(String berthNo) {
        this.berthNo = berthNo;
    }
}
