/*
 * Binds the vessel block of a flight item into two groups of four language variants, one for the
 * vessel name and one for the vessel type. All eight elements are optional and unknown children
 * are ignored, so a vessel block with only some names still parses.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "vessel", strict = false)
public class FlightVesselInfo {

    /**
     * The fields use a vessel prefix while the elements are plain nameChn, nameEng, namePrt and
     * nameSc. The annotation name, not the field name, decides which element binds.
     */
    @Element(name = "nameChn", required = false)
    private String vesselChn;

    @Element(name = "nameEng", required = false)
    private String vesselEng;

    @Element(name = "namePrt", required = false)
    private String vesselPrt;

    @Element(name = "nameSc", required = false)
    private String vesselSc;

    /**
     * The type elements keep their full vesselType names, so in this group the field and element
     * names match.
     */
    @Element(name = "vesselTypeChn", required = false)
    private String vesselTypeChn;

    @Element(name = "vesselTypeEng", required = false)
    private String vesselTypeEng;

    @Element(name = "vesselTypePrt", required = false)
    private String vesselTypePrt;

    /**
     * Nothing links a name variant to its type variant: each of the eight fields is set
     * independently and any one may be null on its own.
     */
    @Element(name = "vesselTypeSc", required = false)
    private String vesselTypeSc;

    public String getVesselChn() {
        return vesselChn;
    }

    public void setVesselChn(String vesselChn) {
        this.vesselChn = vesselChn;
    }

    public String getVesselPrt() {
        return vesselPrt;
    }

    public void setVesselPrt(String vesselPrt) {
        this.vesselPrt = vesselPrt;
    }

    public String getVesselEng() {
        return vesselEng;
    }

    public void setVesselEng(String vesselEng) {
        this.vesselEng = vesselEng;
    }

    public String getVesselSc() {
        return vesselSc;
    }

    public void setVesselSc(String vesselSc) {
        this.vesselSc = vesselSc;
    }

    public String getVesselTypeChn() {
        return vesselTypeChn;
    }

    public void setVesselTypeChn(String vesselTypeChn) {
        this.vesselTypeChn = vesselTypeChn;
    }

    public String getVesselTypePrt() {
        return vesselTypePrt;
    }

    public void setVesselTypePrt(String vesselTypePrt) {
        this.vesselTypePrt = vesselTypePrt;
    }

    public String getVesselTypeEng() {
        return vesselTypeEng;
    }

    public void setVesselTypeEng(String vesselTypeEng) {
        this.vesselTypeEng = vesselTypeEng;
    }

    public String getVesselTypeSc() {
        return vesselTypeSc;
    }

    public void setVesselTypeSc(String vesselTypeSc) {
        this.vesselTypeSc = vesselTypeSc;
    }
}
