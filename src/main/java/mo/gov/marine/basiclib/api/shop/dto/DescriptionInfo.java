/*
 * Holds a shop's description text in four language variants, read from a description element
 * nested in a shop record. Every child is optional and unknown children are skipped, so a
 * description given in only some languages leaves the other fields null.
 */
package mo.gov.marine.basiclib.api.shop.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "description", strict = false)
public class DescriptionInfo {

    /**
     * Each annotation name must match the server's element tag exactly, or the value silently
     * stays null because the element is not required.
     */
    @Element(name = "descriptionSc", required = false)
    private String descriptionSc;

    @Element(name = "descriptionChn", required = false)
    private String descriptionChn;

    @Element(name = "descriptionPrt", required = false)
    private String descriptionPrt;

    @Element(name = "descriptionEng", required = false)
    private String descriptionEng;


    public String getDescriptionChn() {
        return descriptionChn;
    }

    public void setDescriptionChn(String descriptionChn) {
        this.descriptionChn = descriptionChn;
    }

    public String getDescriptionPrt() {
        return descriptionPrt;
    }

    public void setDescriptionPrt(String descriptionPrt) {
        this.descriptionPrt = descriptionPrt;
    }

    public String getDescriptionEng() {
        return descriptionEng;
    }

    public void setDescriptionEng(String descriptionEng) {
        this.descriptionEng = descriptionEng;
    }

    public String getDescriptionSc() {
        return descriptionSc;
    }

    public void setDescriptionSc(String descriptionSc) {
        this.descriptionSc = descriptionSc;
    }
}
