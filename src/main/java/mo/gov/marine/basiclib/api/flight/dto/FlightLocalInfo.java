package mo.gov.marine.basiclib.api.flight.dto;

import org.simpleframework.xml.Root;

/**
 * The row's own port. Nothing reads it, so its children are skipped.
 */
@Root(name = "local", strict = false)
public class FlightLocalInfo {
}
