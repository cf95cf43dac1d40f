/*
 * Simple XML maps a WebLink element onto a label and a target address. TidalDownloadWeblink reuses
 * this shape, and a missing child leaves its getter returning null.
 */
package mo.gov.marine.basiclib.api.notices.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One WebLink entry: the label shown in the list and the page it opens.
 */
@Root(name = "WebLink", strict = false)
public class WebLinkInfo {

    @Element(name = "Name", required = false)
    private String name;

    @Element(name = "Link", required = false)
    private String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }
}
