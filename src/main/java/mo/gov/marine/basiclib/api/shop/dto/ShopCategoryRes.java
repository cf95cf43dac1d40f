/*
 * Whole reply of the shop category request: a list of ShopCategoryInfo taken from repeated
 * category elements.
 */
package mo.gov.marine.basiclib.api.shop.dto;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "shopCategory", strict = false)
public class ShopCategoryRes {

    /**
     * Inline, so each category element sits directly under the root; a reply with no categories
     * leaves the list null.
     */
    @ElementList(entry = "category", inline = true, required = false)
    private List<ShopCategoryInfo> category;

    public List<ShopCategoryInfo> getCategory() {
        return category;
    }

    public void setCategory(List<ShopCategoryInfo> category) {
        this.category = category;
    }
}
