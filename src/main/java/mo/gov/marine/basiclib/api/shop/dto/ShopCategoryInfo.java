/*
 * One shop category as parsed from XML. It has a text id, the category label in four languages,
 * and a nested shop element. Every element is optional, so a category without labels or shop data
 * yields null fields instead of a parse error.
 */
package mo.gov.marine.basiclib.api.shop.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "shopCategory", strict = false)
public class ShopCategoryInfo {

    /**
     * The id is kept as text exactly as the XML gives it; no numeric parsing is done.
     */
    @Element(name = "id", required = false)
    private String id;

    @Element(name = "categoryChn", required = false)
    private String categoryChn;

    @Element(name = "categoryPrt", required = false)
    private String categoryPrt;

    @Element(name = "categoryEng", required = false)
    private String categoryEng;

    @Element(name = "categorySc", required = false)
    private String categorySc;

    /**
     * The nested shop element is parsed as a ShopRes and stays null when the category carries no
     * shop element.
     */
    @Element(name = "shop", required = false)
    private ShopRes shop;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryChn() {
        return categoryChn;
    }

    public void setCategoryChn(String categoryChn) {
        this.categoryChn = categoryChn;
    }

    public String getCategoryPrt() {
        return categoryPrt;
    }

    public void setCategoryPrt(String categoryPrt) {
        this.categoryPrt = categoryPrt;
    }

    public String getCategoryEng() {
        return categoryEng;
    }

    public void setCategoryEng(String categoryEng) {
        this.categoryEng = categoryEng;
    }

    public String getCategorySc() {
        return categorySc;
    }

    public void setCategorySc(String categorySc) {
        this.categorySc = categorySc;
    }

    public ShopRes getShop() {
        return shop;
    }

    public void setShop(ShopRes shop) {
        this.shop = shop;
    }
}
