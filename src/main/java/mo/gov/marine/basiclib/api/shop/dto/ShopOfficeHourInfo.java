/*
 * Holds a shop's opening hours as free text in four language variants, read from an officeHour
 * element nested in a shop. Each language is optional and extra children are skipped, so hours in
 * only some languages leave the rest null.
 */
package mo.gov.marine.basiclib.api.shop.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "officeHour", strict = false)
public class ShopOfficeHourInfo {

    /**
     * The hours stay as unparsed strings; no times are extracted, so any display formatting comes
     * straight from the server text.
     */
    @Element(name = "officeHourSc", required = false)
    private String officeHourSc;

    @Element(name = "officeHourChn", required = false)
    private String officeHourChn;

    @Element(name = "officeHourPrt", required = false)
    private String officeHourPrt;

    @Element(name = "officeHourEng", required = false)
    private String officeHourEng;

    public String getOfficeHourChn() {
        return officeHourChn;
    }

    public void setOfficeHourChn(String officeHourChn) {
        this.officeHourChn = officeHourChn;
    }

    public String getOfficeHourPrt() {
        return officeHourPrt;
    }

    public void setOfficeHourPrt(String officeHourPrt) {
        this.officeHourPrt = officeHourPrt;
    }

    public String getOfficeHourEng() {
        return officeHourEng;
    }

    public void setOfficeHourEng(String officeHourEng) {
        this.officeHourEng = officeHourEng;
    }

    public String getOfficeHourSc() {
        return officeHourSc;
    }

    public void setOfficeHourSc(String officeHourSc) {
        this.officeHourSc = officeHourSc;
    }
}
