package mo.gov.marine.basiclib.api.main.dto;

import org.simpleframework.xml.Root;

/**
 * Answer of get_newly_info as declared by MainServer.getUpdate, which nothing calls. The version
 * check reads that JSON through NetworkUtil instead.
 */
@Root(strict = false)
public class UpdateInfo {
}
