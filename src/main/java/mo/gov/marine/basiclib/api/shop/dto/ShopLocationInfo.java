/*
 * Holds a shop's location text in four language variants, read from a location element nested in a
 * shop. Each language element is optional and unknown children are ignored, so a missing
 * translation leaves only that field null.
 */
package mo.gov.marine.basiclib.api.shop.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "location", strict = false)
public class ShopLocationInfo {

    /**
     * Field names double as XML element names, so the Chn, Prt, Eng and Sc suffixes must match the
     * server's tags exactly.
     */
    @Element(name = "locationChn", required = false)
    private String locationChn;

    @Element(name = "locationPrt", required = false)
    private String locationPrt;

    @Element(name = "locationEng", required = false)
    private String locationEng;

    @Element(name = "locationSc", required = false)
    private String locationSc;

    public String getLocationChn() {
        return locationChn;
    }

    public void setLocationChn(String locationChn) {
        this.locationChn = locationChn;
    }

    public String getLocationPrt() {
        return locationPrt;
    }

    public void setLocationPrt(String locationPrt) {
        this.locationPrt = locationPrt;
    }

    public String getLocationEng() {
        return locationEng;
    }

    public void setLocationEng(String locationEng) {
        this.locationEng = locationEng;
    }

    public String getLocationSc() {
        return locationSc;
    }

    public void setLocationSc(String locationSc) {
        this.locationSc = locationSc;
    }
}
