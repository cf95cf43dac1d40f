/*
 * Simple XML reads a Weblinks element and collects each WebLink child as a WebLinkInfo in document
 * order. Other children are skipped because strict is false.
 */
package mo.gov.marine.basiclib.api.notices.dto;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The Weblinks element of WebLinkRes. WebLink entries sit directly under it, with no wrapper; with
 * no entries the list stays null.
 */
@Root(name = "Weblinks", strict = false)
public class WebLinkListInfo {

    @ElementList(entry = "WebLink", inline = true, required = false)
    private List<WebLinkInfo> webLinks;

    public List<WebLinkInfo> getWebLinks() {
        return webLinks;
    }
}
