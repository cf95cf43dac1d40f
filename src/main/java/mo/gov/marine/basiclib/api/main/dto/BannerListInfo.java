/*
 * Simple XML reads this root and collects each Banner child as a BannerInfo in document order.
 * Other children are ignored because strict is false.
 */
package mo.gov.marine.basiclib.api.main.dto;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * The Banners element: Banner entries repeat directly inside it. With none the list is null.
 */
@Root(name = "Banners", strict = false)
public class BannerListInfo {
    @ElementList(entry = "Banner", inline = true, required = false)
    private List<BannerInfo> banners;

    public List<BannerInfo> getBanners() {
        return banners;
    }
}
