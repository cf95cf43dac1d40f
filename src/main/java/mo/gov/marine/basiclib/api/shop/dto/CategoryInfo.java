/*
 * Holds a shop's category label in four language variants, read from a category element nested
 * inside a shop. Each child element is optional, so any language missing from the XML leaves its
 * field null, and strict false ignores extra children.
 */
package mo.gov.marine.basiclib.api.shop.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "category", strict = false)
public class CategoryInfo {

    /**
     * The Sc, Chn, Prt and Eng suffixes match the XML element names exactly, so a field's name and
     * its element name must be changed together.
     */
    @Element(name = "catListSc", required = false)
    private String catListSc;

    @Element(name = "catListChn", required = false)
    private String catListChn;

    @Element(name = "catListPrt", required = false)
    private String catListPrt;

    @Element(name = "catListEng", required = false)
    private String catListEng;

    public String getCatListChn() {
        return catListChn;
    }

    public void setCatListChn(String catListChn) {
        this.catListChn = catListChn;
    }

    public String getCatListPrt() {
        return catListPrt;
    }

    public void setCatListPrt(String catListPrt) {
        this.catListPrt = catListPrt;
    }

    public String getCatListEng() {
        return catListEng;
    }

    public void setCatListEng(String catListEng) {
        this.catListEng = catListEng;
    }

    public String getCatListSc() {
        return catListSc;
    }

    public void setCatListSc(String catListSc) {
        this.catListSc = catListSc;
    }
}
