/*
 * Generic measurement shared by the temperature, humidity and wind readings, storing unit, type,
 * value and an optional wind description as strings.
 */
package mo.gov.marine.basiclib.api.weather.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 天气 信息 通用
 */
@Root(name = "Weather", strict = false)
public class WeatherInfo {

    /**
     * 单位
     */
    @Element(name = "MeasureUnit", required = false)
    private String measureUnit;

    /**
     * 类型
     */
    @Element(name = "Type", required = false)
    private String type;

    /**
     * 值
     */
    @Element(name = "Value", required = false)
    private String value;

    /**
     * 风力描述
     */
    @Element(name = "WindDescription", required = false)
    private String windDescription ;

    public String getMeasureUnit() {
        return measureUnit;
    }

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Value is text, so numeric use needs parsing, plus a null check because a missing Value
     * element leaves it null.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Filled only when the element carries a WindDescription child; otherwise it stays null.
     */
    public String getWindDescription() {
        return windDescription;
    }

    public void setWindDescription(String windDescription) {
        this.windDescription = windDescription;
    }

}
