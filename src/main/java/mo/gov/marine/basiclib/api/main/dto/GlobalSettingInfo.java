/*
 * Holds the globalSetting XML document. Simple XML fills the private fields from child elements of
 * the same names and nests SailingRemarkInfo, NoticesInfo and UpdateMsgInfo for the structured
 * parts, while strict = false skips any element not mapped here.
 */
package mo.gov.marine.basiclib.api.main.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "globalSetting", strict = false)
public class GlobalSettingInfo {

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public String getHaveFisher() {
        return haveFisher;
    }

    public void setHaveFisher(String haveFisher) {
        this.haveFisher = haveFisher;
    }

    public String getHaveTour() {
        return haveTour;
    }

    public void setHaveTour(String haveTour) {
        this.haveTour = haveTour;
    }

    public SailingRemarkInfo getSailingRemark() {
        return sailingRemark;
    }

    public void setSailingRemark(SailingRemarkInfo sailingRemark) {
        this.sailingRemark = sailingRemark;
    }

    public NoticesInfo getNotices() {
        return notices;
    }

    public void setNotices(NoticesInfo notices) {
        this.notices = notices;
    }

    public UpdateMsgInfo getUpdateMsg() {
        return updateMsg;
    }

    public void setUpdateMsg(UpdateMsgInfo updateMsg) {
        this.updateMsg = updateMsg;
    }

    /**
     * An absent updateTime element leaves this int at 0 rather than null, so a real 0 cannot be
     * told apart from a missing value.
     */
    @Element(name = "updateTime", required = false)
    private int updateTime;
    @Element(name = "haveFisher", required = false)
    private String haveFisher;
    @Element(name = "haveTour", required = false)
    private String haveTour;
    @Element(name = "sailingRemark", required = false)
    private SailingRemarkInfo sailingRemark;

    @Element(name = "notice", required = false)
    private NoticesInfo notices;
    @Element(name = "updateMsg", required = false)
    private UpdateMsgInfo updateMsg;

}
