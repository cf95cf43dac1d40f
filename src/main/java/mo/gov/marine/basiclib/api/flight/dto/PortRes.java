/*
 * Collects every inline item child of the port root into PortInfo objects; with no items the list
 * stays null, not empty.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "port", strict = false)
public class PortRes {

    @ElementList(entry = "item", inline = true, required = false)
    private List<PortInfo> port;

    public List<PortInfo> getPort() {
        return port;
    }

    public void setPort(List<PortInfo> port) {
        this.port = port;
    }
}
