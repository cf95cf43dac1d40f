/*
 * Root of the brief current-weather reply, splitting ActualWeatherBrief into a System part and a
 * Custom part that holds the readings.
 */
package mo.gov.marine.basiclib.api.weather.dto;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 天气 响应
 */
@Root(name = "ActualWeatherBrief", strict = false)
public class WeatherRes {

    /**
     * Both parts are optional, so either getter can return null when its element is missing.
     */
    @Element(name = "System", required = false)
    private WeatherSystemInfo system;

    @Element(name = "Custom", required = false)
    private WeatherCustomInfo custom;

    public WeatherSystemInfo getSystem() {
        return system;
    }

    public void setSystem(WeatherSystemInfo system) {
        this.system = system;
    }

    public WeatherCustomInfo getCustom() {
        return custom;
    }

    public void setCustom(WeatherCustomInfo custom) {
        this.custom = custom;
    }

}
