/*
 * Maps the DataBanner XML response, with strict = false letting unknown child elements pass. Both
 * fields stay null when their elements are absent, so callers must null-check both getters.
 */
package mo.gov.marine.basiclib.api.main.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "DataBanner", strict = false)
public class BannerRes {
    @Element(name = "Banners", required = false)
    private BannerListInfo banners;
    @Element(name = "Message", required = false)
    private String message;

    public BannerListInfo getBanners() {
        return banners;
    }

    public void setBanners(BannerListInfo banners) {
        this.banners = banners;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
