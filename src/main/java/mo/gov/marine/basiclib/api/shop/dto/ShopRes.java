/*
 * Simple XML reads the shop root and turns each item child into a ShopInfo in document order.
 * Unknown children are skipped because strict is false.
 */
package mo.gov.marine.basiclib.api.shop.dto;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The shops of one category. Each item element is a ShopInfo placed directly under shop; no items
 * leaves the list null.
 */
@Root(name = "shop", strict = false)
public class ShopRes {

    @ElementList(entry = "item", inline = true, required = false)
    private List<ShopInfo> shop;

    public List<ShopInfo> getShop() {
        return shop;
    }
}
