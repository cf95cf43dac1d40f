/*
 * Root of the tide-table download reply; Simple XML maps WebLinkResult here and ignores unknown
 * children because strict is false.
 */
package mo.gov.marine.basiclib.api.tidal.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 潮汐下载 响应
 */
@Root(name = "WebLinkResult", strict = false)
public class TidalDownloadRes {

    /**
     * 下载列表
     */
    @Element(name = "Weblinks", required = false)
    private TidalDownloadWeblinks weblinks;

    /**
     * Null when the reply has no Weblinks element, since it is not required.
     */
    public TidalDownloadWeblinks getWeblinks() {
        return weblinks;
    }

    public void setWeblinks(TidalDownloadWeblinks weblinks) {
        this.weblinks = weblinks;
    }

}
