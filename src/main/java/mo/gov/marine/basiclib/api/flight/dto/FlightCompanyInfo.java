/*
 * Binds the company block inside flight items and schedules into four name variants and a logo,
 * all optional text.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "company", strict = false)
public class FlightCompanyInfo {

    /**
     * The Java field names carry a company prefix while the element names do not. Renaming a field
     * keeps the binding, but changing the name value in the annotation changes which element
     * binds.
     */
    @Element(name = "nameChn", required = false)
    private String companyNameChn;

    @Element(name = "nameEng", required = false)
    private String companyNameEng;

    @Element(name = "namePrt", required = false)
    private String companyNamePrt;

    @Element(name = "nameSc", required = false)
    private String companyNameSc;

    /**
     * The logo is kept as raw element text, and nothing here loads or checks it.
     */
    @Element(name = "logo", required = false)
    private String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCompanyNameChn() {
        return companyNameChn;
    }

    public void setCompanyNameChn(String companyNameChn) {
        this.companyNameChn = companyNameChn;
    }

    public String getCompanyNamePrt() {
        return companyNamePrt;
    }

    public void setCompanyNamePrt(String companyNamePrt) {
        this.companyNamePrt = companyNamePrt;
    }

    public String getCompanyNameEng() {
        return companyNameEng;
    }

    public void setCompanyNameEng(String companyNameEng) {
        this.companyNameEng = companyNameEng;
    }

    public String getCompanyNameSc() {
        return companyNameSc;
    }

    public void setCompanyNameSc(String companyNameSc) {
        this.companyNameSc = companyNameSc;
    }
}
