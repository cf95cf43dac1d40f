package mo.gov.marine.basiclib.api.tidal.dto;

import org.simpleframework.xml.Root;

import mo.gov.marine.basiclib.api.notices.dto.WebLinkInfo;

/**
 * 潮汐下载 链接: the same WebLink entry (Name, Link) as the web-link pages'.
 */
@Root(name = "WebLink", strict = false)
public class TidalDownloadWeblink extends WebLinkInfo {

}
