// Stand-in for MPAndroidChart's PieChart: a view that keeps its PieData and draws one slice per
// entry (its share of the total), labelled with the entry's x label and formatted value, and the
// description text, if any, in the bottom right corner.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private String description = "";

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data != null) {
            PieDataSet dataSet = data.getDataSet();
            List<Entry> entries = dataSet.getEntries();
            float total = 0;
            for (Entry entry : entries) {
                total += entry.getVal();
            }
            float radius = Math.min(getWidth(), getHeight()) * 0.4f;
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            paint.setTextAlign(Paint.Align.CENTER);
            float angle = -90;
            for (int i = 0; i < entries.size() && total > 0; i++) {
                Entry entry = entries.get(i);
                float sweep = entry.getVal() / total * 360;
                paint.setColor(dataSet.getColors()[i % dataSet.getColors().length]);
                // Each slice is a full wedge; the library's pie chart leaves a hole in the centre
                // by default and also draws a legend, neither of which this stub draws.
                canvas.drawArc(oval, angle, sweep, true, paint);
                double middle = Math.toRadians(angle + sweep / 2);
                float x = cx + (float) Math.cos(middle) * radius * 0.6f;
                float y = cy + (float) Math.sin(middle) * radius * 0.6f;
                paint.setColor(Color.BLACK);
                canvas.drawText(data.getXVals().get(entry.getXIndex()), x, y, paint);
                canvas.drawText(dataSet.getValueFormatter().getFormattedValue(entry.getVal()), x, y + paint.getTextSize(), paint);
                angle += sweep;
            }
        }
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, getWidth() - 4, getHeight() - 4, paint);
    }
}
