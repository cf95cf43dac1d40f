/*
 * Root of the tide data reply, collecting each item child into a list of TidalInfo readings.
 */
package mo.gov.marine.basiclib.api.tidal.dto;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 潮汐 响应
 */
@Root(name = "tidal", strict = false)
public class TidalRes {

    /**
     * This is an inline list, so items sit directly under the root; it may be null when no item is
     * sent.
     */
    @ElementList(entry = "item", inline = true, required = false)
    private List<TidalInfo> tidal;

    public List<TidalInfo> getTidal() {
        return tidal;
    }

    public void setTidal(List<TidalInfo> tidal) {
        this.tidal = tidal;
    }

}
