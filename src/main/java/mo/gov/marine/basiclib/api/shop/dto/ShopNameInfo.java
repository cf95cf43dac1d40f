/*
 * Holds a shop's name in four language variants, read from a name element nested inside a shop
 * record. Every child is optional, so a missing language leaves only its field null.
 */
package mo.gov.marine.basiclib.api.shop.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "name", strict = false)
public class ShopNameInfo {

    /**
     * These element names match the flat name fields on ShopInfo, so the same XML tags fill
     * whichever class parses them.
     */
    @Element(name = "nameChn", required = false)
    private String nameChn;

    @Element(name = "namePrt", required = false)
    private String namePrt;

    @Element(name = "nameEng", required = false)
    private String nameEng;

    @Element(name = "nameSc", required = false)
    private String nameSc;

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
