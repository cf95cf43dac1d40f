/*
 * Holds the list of download links nested inside the Weblinks element of the download reply.
 */
package mo.gov.marine.basiclib.api.tidal.dto;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 潮汐下载 下载列表
 */
@Root(name = "WebLinkResult", strict = false)
public class TidalDownloadWeblinks {

    /**
     * 下载
     */
    @ElementList(entry = "WebLink", inline = true, required = false)
    private List<TidalDownloadWeblink> weblinks;

    /**
     * Because the list is inline, each WebLink child becomes one entry directly; with no WebLink
     * present the list can be null.
     */
    public List<TidalDownloadWeblink> getWeblinks() {
        return weblinks;
    }

    public void setWeblinks(List<TidalDownloadWeblink> weblinks) {
        this.weblinks = weblinks;
    }

}
