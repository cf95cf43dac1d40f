package mo.gov.marine.basiclib.charting.components;

/**
 * The chart's legend. It is only switched on or off; the chart draws none.
 */
public class Legend extends ComponentBase {
}
