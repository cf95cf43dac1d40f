/*
 * Simple XML fills title, image address and redirect target from a Banner element. strict false
 * skips other children, and each missing one stays null, so any getter may return null.
 */
package mo.gov.marine.basiclib.api.main.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One home banner. RedirectUrl is handed to RouteSkipHelper.skipToActivity as it is.
 */
@Root(name = "Banner", strict = false)
public class BannerInfo {
    @Element(name = "Title", required = false)
    private String title;
    @Element(name = "ImageUrl", required = false)
    private String imageUrl;
    @Element(name = "RedirectUrl", required = false)
    private String redirectUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
