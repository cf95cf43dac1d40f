/*
 * One shop record parsed from XML. It serves as the entire reply of the single-shop call and as
 * each item of a search result. It carries plain text fields such as id, tel, website and photo,
 * plus nested objects for name, location, office hours, category and description, each with four
 * language variants. Every element is optional and unknown ones are skipped, so callers must
 * expect null in any field that a given response leaves out.
 */
package mo.gov.marine.basiclib.api.shop.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "shop", strict = false)
public class ShopInfo {

    @Element(name = "id", required = false)
    private String id;

    /**
     * Both these flat name elements and the nested name element below are mapped; whichever form
     * the XML uses gets filled, and the other stays null.
     */
    @Element(name = "nameChn", required = false)
    private String nameChn;

    @Element(name = "namePrt", required = false)
    private String namePrt;

    @Element(name = "nameEng", required = false)
    private String nameEng;

    @Element(name = "nameSc", required = false)
    private String nameSc;

    /**
     * Nested name element parsed as ShopNameInfo, with the same four language variants as the flat
     * fields above.
     */
    @Element(name = "name", required = false)
    private ShopNameInfo name;

    /**
     * Each nested element here maps to its own small per-language class and is null when the
     * element is absent.
     */
    @Element(name = "location", required = false)
    private ShopLocationInfo location;

    @Element(name = "officeHour", required = false)
    private ShopOfficeHourInfo officeHour;

    /**
     * The phone number is kept as raw text with no format check.
     */
    @Element(name = "tel", required = false)
    private String tel;

    /**
     * The category element maps to CategoryInfo, the shop's label in four languages, not to the
     * ShopCategoryInfo list entry.
     */
    @Element(name = "category", required = false)
    private CategoryInfo category;

    @Element(name = "description", required = false)
    private DescriptionInfo description;

    @Element(name = "website", required = false)
    private String website;

    /**
     * havePhoto is kept as the raw string from the XML and not turned into a boolean, so checks
     * must compare against the server's exact text.
     */
    @Element(name = "havePhoto", required = false)
    private String havePhoto;

    @Element(name = "photo", required = false)
    private String photo;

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

    public ShopNameInfo getName() {
        return name;
    }

    public void setName(ShopNameInfo name) {
        this.name = name;
    }

    public ShopLocationInfo getLocation() {
        return location;
    }

    public void setLocation(ShopLocationInfo location) {
        this.location = location;
    }

    public ShopOfficeHourInfo getOfficeHour() {
        return officeHour;
    }

    public void setOfficeHour(ShopOfficeHourInfo officeHour) {
        this.officeHour = officeHour;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public CategoryInfo getCategory() {
        return category;
    }

    public void setCategory(CategoryInfo category) {
        this.category = category;
    }

    public DescriptionInfo getDescription() {
        return description;
    }

    public void setDescription(DescriptionInfo description) {
        this.description = description;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getHavePhoto() {
        return havePhoto;
    }

    public void setHavePhoto(String havePhoto) {
        this.havePhoto = havePhoto;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

}
