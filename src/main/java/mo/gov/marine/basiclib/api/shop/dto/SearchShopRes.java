/*
 * Reply to the keyword shop search, read from a searchShopResult document. It holds the matching
 * shops and a message string, and both are optional.
 */
package mo.gov.marine.basiclib.api.shop.dto;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "searchShopResult", strict = false)
public class SearchShopRes {

    /**
     * Each item element becomes one ShopInfo even though the field is named category; an empty
     * result leaves the list null, not empty.
     */
    @ElementList(entry = "item", inline = true, required = false)
    private List<ShopInfo> category;

    @Element(name = "Message", required = false)
    private String message;

    public List<ShopInfo> getCategory() {
        return category;
    }

    public void setCategory(List<ShopInfo> category) {
        this.category = category;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
