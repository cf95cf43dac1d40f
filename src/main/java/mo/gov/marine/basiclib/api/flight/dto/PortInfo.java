/*
 * Binds one port item into an id, four name variants and a localPort value, all text and all
 * optional.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "port", strict = false)
public class PortInfo {

    /**
     * The id is a string, so matching ports by id is a text comparison.
     */
    @Element(name = "id", required = false)
    private String id;

    @Element(name = "nameChn", required = false)
    private String nameChn;

    @Element(name = "nameEng", required = false)
    private String nameEng;

    @Element(name = "namePrt", required = false)
    private String namePrt;

    @Element(name = "nameSc", required = false)
    private String nameSc;

    /**
     * localPort is held as raw element text with no conversion to a boolean or number. Any test on
     * it, including what a null value means, is left to callers.
     */
    @Element(name = "localPort", required = false)
    private String localPort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNameChn() {
        return nameChn;
    }

    public void setNameChn(String nameChn) {
        this.nameChn = nameChn;
    }

    public String getNamePrt() {
        return namePrt;
    }

    public void setNamePrt(String namePrt) {
        this.namePrt = namePrt;
    }

    public String getNameEng() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public String getNameSc() {
        return nameSc;
    }

    public void setNameSc(String nameSc) {
        this.nameSc = nameSc;
    }

    public String getLocalPort() {
        return localPort;
    }

    public void setLocalPort(String localPort) {
        this.localPort = localPort;
    }
}
