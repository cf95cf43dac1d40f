/*
 * Binds the source block of a flight or schedule item into an id and four name variants, each
 * optional and null when its element is missing.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The fields and element names match FlightDestinationInfo, but a change to one class's element
 * names does not carry over to the other.
 */
@Root(name = "source", strict = false)
public class FlightSourceInfo {

    @Element(name = "id", required = false)
    private String id;

    @Element(name = "nameChn", required = false)
    private String nameChn;

    @Element(name = "nameEng", required = false)
    private String nameEng;

    @Element(name = "namePrt", required = false)
    private String namePrt;

    /**
     * No fallback is chosen between the name variants here, so a caller picking one must cope with
     * any of them being null.
     */
    @Element(name = "nameSc", required = false)
    private String nameSc;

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
}
