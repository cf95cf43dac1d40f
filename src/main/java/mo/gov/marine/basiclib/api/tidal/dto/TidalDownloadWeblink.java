package mo.gov.marine.basiclib.api.tidal.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 潮汐下载 链接
 */
@Root(name = "WebLink", strict = false)
public class TidalDownloadWeblink {

    /**
     * 名称
     */
    @Element(name = "Name", required = false)
    private String name;

    /**
     * 链接
     */
    @Element(name = "Link", required = false)
    private String link;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

}
