/*
 * One tide reading parsed from an item element, holding the date, the time, and the estimated and
 * real water levels, all as raw strings.
 */
package mo.gov.marine.basiclib.api.tidal.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 潮汐 Item
 */
@Root(name = "tidal", strict = false)
public class TidalInfo {

    /**
     * 日期
     */
    @Element(name = "date", required = false)
    private String date;

    /**
     * 時間
     */
    @Element(name = "time", required =  false )
    private String time ;

    /**
     * 估計水位（高度：米）
     */
    @Element(name = "estHeight", required = false)
    private String estHeight;

    /**
     * 實際水位（高度：米）
     */
    @Element(name = "realHeight", required = false)
    private String realHeight;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Heights stay text, so callers must parse them to numbers and handle null when the element is
     * absent.
     */
    public String getEstHeight() {
        return estHeight;
    }

    public void setEstHeight(String estHeight) {
        this.estHeight = estHeight;
    }

    /**
     * Like every field here, this is null when its element is missing from the item.
     */
    public String getRealHeight() {
        return realHeight;
    }

    public void setRealHeight(String realHeight) {
        this.realHeight = realHeight;
    }

}
