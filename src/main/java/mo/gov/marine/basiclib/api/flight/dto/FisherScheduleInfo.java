/*
 * Binds one schedule entry made of a company element and a proposedTime text, both optional, so
 * either may be null after parsing.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "schedule", strict = false)
public class FisherScheduleInfo {

    @Element(name = "company", required = false)
    private CompanyInfo company;

    /**
     * The time is held as the raw string, and no date parsing or format check happens here.
     */
    @Element(name = "proposedTime", required = false)
    private String proposedTime;

    public CompanyInfo getCompany() {
        return company;
    }

    public void setCompany(CompanyInfo company) {
        this.company = company;
    }

    public String getProposedTime() {
        return proposedTime;
    }

    public void setProposedTime(String proposedTime) {
        this.proposedTime = proposedTime;
    }
}
