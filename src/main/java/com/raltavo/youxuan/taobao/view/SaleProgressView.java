/*
 * Each draw paints a pale full-size rounded track, then a darker rounded bar whose width is the
 * taken percent of the view width, then the label in white. setTotalAndCurrentCount stores the
 * counts and calls invalidate, so the new share shows on the next draw; nothing is drawn from
 * stale data between the two.
 */
package com.raltavo.youxuan.taobao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

// Rounded bar filled by the share of coupons taken, labelled "已抢N%".
public class SaleProgressView extends View {
    private int total, current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SaleProgressView(Context context) {
        super(context);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalAndCurrentCount(int total, int current) {
        this.total = total;
        // Clamps current into 0..total, so 12 of 10 draws full and -3 draws empty.
        this.current = Math.max(0, Math.min(current, total));
        invalidate();
    }

    private int getPercent() {
        // Integer division rounds down: 7 of 30 gives 700 / 30 = 23; a total of 0 or less gives 0
        // instead of dividing by zero.
        return total <= 0 ? 0 : current * 100 / total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FFB199"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.parseColor("#FF5A2E"));
        rect.set(0, 0, w * getPercent() / 100f, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(h * 0.7f);
        String text = "已抢" + getPercent() + "%";
        // The baseline at mid-height minus half of descent plus ascent centres the glyphs
        // vertically; x = r starts the text clear of the rounded left end.
        canvas.drawText(text, r, h / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
