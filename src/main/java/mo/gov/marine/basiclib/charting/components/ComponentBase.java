/*
 * Base for chart parts that carry an on/off flag, which subclasses check as mEnabled before
 * drawing or measuring.
 */
package mo.gov.marine.basiclib.charting.components;

/**
 * A part of the chart that can be switched off; all parts start switched on.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
