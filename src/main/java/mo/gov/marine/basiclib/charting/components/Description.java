package mo.gov.marine.basiclib.charting.components;

/**
 * The chart's description. No text is ever given to it, so it draws nothing.
 */
public class Description extends ComponentBase {
}
