package mo.gov.marine.basiclib.api.weather.dto;

import org.simpleframework.xml.Root;

/**
 * 天气 System; no screen reads its contents.
 */
@Root(name = "System", strict = false)
public class WeatherSystemInfo {
}
