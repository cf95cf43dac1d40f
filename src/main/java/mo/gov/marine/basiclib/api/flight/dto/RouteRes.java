/*
 * Simple XML reads the route root and turns each repeated item child into a RouteInfo in document
 * order. With none the list is null.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "route", strict = false)
public class RouteRes {

    @ElementList(entry = "item", inline = true, required = false)
    private List<RouteInfo> route;

    public List<RouteInfo> getRoute() {
        return route;
    }
}
