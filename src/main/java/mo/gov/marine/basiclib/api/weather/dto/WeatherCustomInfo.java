/*
 * Holds the Custom part of the current-weather reply: the validity date, temperature readings,
 * humidity, wind speed and direction, an icon, a status text, a felt temperature, and a clothing
 * comfort index with its description. Measurements reuse WeatherInfo, so each carries its own
 * unit, type and value. No element is required, so every field stays null when its element is
 * absent, and strict false lets unknown elements pass.
 */
package mo.gov.marine.basiclib.api.weather.dto;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 天气 Custom
 */
@Root(name = "Custom", strict = false)
public class WeatherCustomInfo {

    /**
     * 日期
     */
    @Element(name = "ValidFor", required = false)
    private String validFor;

    /**
     * 气温
     */
    @ElementList(entry = "Temperature", inline = true, required = false)
    private List<WeatherInfo> temperature;

    /**
     * 湿度
     */
    @Element(name = "Humidity", required = false)
    private WeatherInfo humidity;

    /**
     * 风力
     */
    @Element(name = "WindSpeed", required = false)
    private WeatherInfo windSpeed;

    /**
     * 风向
     */
    @Element(name = "WindDirection", required = false)
    private WeatherInfo windDirection;

    /**
     * 图标
     */
    @Element(name = "Icon", required = false)
    private WeatherIconInfo icon;

    /**
     * 天气状况
     */
    @Element(name = "WeatherStatus", required = false)
    private String weatherStatus;

    /**
     * 体感
     */
    @Element(name = "humanAT", required = false)
    private String humanAT;

    /**
     * 衣物舒适指数
     */
    @Element(name = "comfK", required = false)
    private String comfK;

    /**
     * 衣物舒适指数描述
     */
    @Element(name = "comfK_desc", required = false)
    private String comfKDesc;

    public String getValidFor() {
        return validFor;
    }

    public void setValidFor(String validFor) {
        this.validFor = validFor;
    }

    /**
     * Temperature is the only repeated reading here, and each Temperature child under Custom
     * becomes one WeatherInfo. The list may be null if no Temperature child appears.
     */
    public List<WeatherInfo> getTemperature() {
        return temperature;
    }

    public void setTemperature(List<WeatherInfo> temperature) {
        this.temperature = temperature;
    }

    public WeatherInfo getHumidity() {
        return humidity;
    }

    public void setHumidity(WeatherInfo humidity) {
        this.humidity = humidity;
    }

    /**
     * Wind speed and direction share the WeatherInfo shape, so WindDescription is filled only when
     * that element is present in the reply.
     */
    public WeatherInfo getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(WeatherInfo windSpeed) {
        this.windSpeed = windSpeed;
    }

    public WeatherInfo getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(WeatherInfo windDirection) {
        this.windDirection = windDirection;
    }

    /**
     * The icon is a nested element with its own name and download URL rather than a plain string.
     */
    public WeatherIconInfo getIcon() {
        return icon;
    }

    public void setIcon(WeatherIconInfo icon) {
        this.icon = icon;
    }

    public String getWeatherStatus() {
        return weatherStatus;
    }

    public void setWeatherStatus(String weatherStatus) {
        this.weatherStatus = weatherStatus;
    }

    /**
     * humanAT holds the raw string from the reply, with no parsing done here.
     */
    public String getHumanAT() {
        return humanAT;
    }

    public void setHumanAT(String humanAT) {
        this.humanAT = humanAT;
    }

    public String getComfK() {
        return comfK;
    }

    public void setComfK(String comfK) {
        this.comfK = comfK;
    }

    /**
     * The XML name comfK_desc is given explicitly, so the Java field can be renamed freely, but
     * the name string must match the reply.
     */
    public String getComfKDesc() {
        return comfKDesc;
    }

    public void setComfKDesc(String comfKDesc) {
        this.comfKDesc = comfKDesc;
    }

}
