/*
 * Describes the weather icon inside Custom, giving its name and the URL to download it as optional
 * strings.
 */
package mo.gov.marine.basiclib.api.weather.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 天气 Icon
 */
@Root(name = "Icon", strict = false)
public class WeatherIconInfo {

    /**
     * 图标名字
     */
    @Element(name = "IconName", required = false)
    private String iconName;

    /**
     * 图标下载路径
     */
    @Element(name = "IconURL", required = false)
    private String iconURL;

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    /**
     * Null when IconURL is missing, so check it before loading the image.
     */
    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

}
