// Stand-in for MagicIndicator's LinePagerIndicator: a rounded line under the selected title, as wide
// as the title or, in MODE_EXACTLY, lineWidth wide and centred on it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private ViewGroup titles;
    private int selected;
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float yOffset;
    private Integer[] colors;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void setTitleContainer(ViewGroup titles) {
        this.titles = titles;
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || selected < 0 || selected >= titles.getChildCount()) {
            return;
        }
        View title = titles.getChildAt(selected);
        float left = titles.getLeft() + title.getLeft();
        float right = titles.getLeft() + title.getRight();
        // Every mode but MODE_EXACTLY spans the whole title view here, unlike MagicIndicator,
        // where MODE_WRAP_CONTENT (1) spans only the title's text.
        if (mode == MODE_EXACTLY) {
            float centre = (left + right) / 2;
            left = centre - lineWidth / 2;
            right = centre + lineWidth / 2;
        }
        float bottom = getHeight() - yOffset;
        line.set(left, bottom - lineHeight, right, bottom);
        paint.setColor(colors != null && colors.length > 0 ? colors[selected % colors.length] : 0xFF000000);
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
        invalidate();
    }

    /** Not used: the line moves between titles at once, as the pager stand-in switches pages. */
    public void setStartInterpolator(Interpolator startInterpolator) {
    }

    /** Not used, as setStartInterpolator. */
    public void setEndInterpolator(Interpolator endInterpolator) {
    }

    public void setColors(Integer... colors) {
        this.colors = colors;
        invalidate();
    }
}
