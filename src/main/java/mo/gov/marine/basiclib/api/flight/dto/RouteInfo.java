/*
 * Simple XML reads source, destination and company as plain text. Unknown children are ignored,
 * and any missing one leaves its getter returning null.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One route: port ids at both ends and the company's Chinese name.
 */
@Root(name = "route", strict = false)
public class RouteInfo {

    /**
     * Port ids stay strings; nothing here parses them to numbers.
     */
    @Element(name = "source", required = false)
    private String source;

    @Element(name = "destination", required = false)
    private String destination;

    @Element(name = "company", required = false)
    private String company;

    public String getSource() {
        return source;
    }

    public String getDestination() {
        return destination;
    }

    public String getCompany() {
        return company;
    }
}
