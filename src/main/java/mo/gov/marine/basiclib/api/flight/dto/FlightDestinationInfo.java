/*
 * Binds the destination block of a flight or schedule item into an id and four name variants, each
 * optional text that is left null when absent.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The root name given here is source, the same as in FlightSourceInfo. When this class is nested
 * as a field, the element it binds is named by the holder's Element annotation, which is
 * destination.
 */
@Root(name = "source", strict = false)
public class FlightDestinationInfo {

    /**
     * The id is stored as a string, so it is compared as text, not as a number.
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
