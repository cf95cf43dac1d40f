/*
 * Maps one company element of an XML feed through Simple XML and binds each child element to a
 * String field by name. The root is non-strict and every element is optional, so unknown children
 * are skipped and absent ones leave their field null.
 */
package mo.gov.marine.basiclib.api.flight.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * This form carries an id and four allow flags that FlightCompanyInfo lacks, and
 * FisherScheduleInfo nests it under its company element.
 */
@Root(name = "company", strict = false)
public class CompanyInfo {

    @Element(name = "id", required = false)
    private String id;

    @Element(name = "logo", required = false)
    private String logo;

    /**
     * The four name fields differ only by their element suffix. No fallback between them is made
     * here, so a caller wanting a name must handle any of them being null.
     */
    @Element(name = "nameChn", required = false)
    private String nameChn;

    @Element(name = "nameEng", required = false)
    private String nameEng;

    @Element(name = "namePrt", required = false)
    private String namePrt;

    @Element(name = "nameSc", required = false)
    private String nameSc;

    /**
     * The four allow flags are kept as raw element text with no conversion to a boolean, so any
     * test of their value is left to the caller.
     */
    @Element(name = "peAllow", required = false)
    private String peAllow;

    @Element(name = "piAllow", required = false)
    private String piAllow;

    @Element(name = "tourAllow", required = false)
    private String tourAllow;

    @Element(name = "tpAllow", required = false)
    private String tpAllow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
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

    public String getPeAllow() {
        return peAllow;
    }

    public void setPeAllow(String peAllow) {
        this.peAllow = peAllow;
    }

    public String getTpAllow() {
        return tpAllow;
    }

    public void setTpAllow(String tpAllow) {
        this.tpAllow = tpAllow;
    }

    public String getPiAllow() {
        return piAllow;
    }

    public void setPiAllow(String piAllow) {
        this.piAllow = piAllow;
    }

    public String getTourAllow() {
        return tourAllow;
    }

    public void setTourAllow(String tourAllow) {
        this.tourAllow = tourAllow;
    }
}
