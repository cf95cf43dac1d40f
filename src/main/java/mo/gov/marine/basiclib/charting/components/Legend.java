package mo.gov.marine.basiclib.charting.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.List;

import mo.gov.marine.basiclib.charting.interfaces.datasets.ILineDataSet;

/**
 * A row under the chart with a colour square and the label of each labelled data set.
 */
public class Legend extends ComponentBase {

    /**
     * Height the row takes under the chart area, 0 when it is off or no data set has a label.
     */
    public float getSpace(List<ILineDataSet> sets, Paint p) {
        if (mEnabled) {
            for (ILineDataSet set : sets) {
                if (set.getLabel() != null) return p.getTextSize() * 1.5f;
            }
        }
        return 0;
    }

    /**
     * y is the text baseline.
     */
    public void draw(Canvas c, List<ILineDataSet> sets, float x, float y, Paint p) {
        if (!mEnabled) return;
        float size = p.getTextSize();
        for (ILineDataSet set : sets) {
            if (set.getLabel() == null) continue;
            p.setColor(set.getColor());
            c.drawRect(x, y - size * 0.8f, x + size * 0.8f, y, p);
            x += size;
            p.setColor(Color.BLACK);
            c.drawText(set.getLabel(), x, y, p);
            x += p.measureText(set.getLabel()) + size;
        }
    }
}
