// Stand-in for RoundedImageView (com.makeramen.roundedimageview): an ImageView clipped to rounded
// corners (or an oval) with an optional border. From a layout it reads app:riv_corner_radius,
// app:riv_border_width, app:riv_border_color and app:riv_oval where the layout gives them.
package com.makeramen.roundedimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {
    private static final String APP = "http://schemas.android.com/apk/res-auto";
    private float cornerRadius, borderWidth;
    private int borderColor = 0xFF000000;
    private boolean oval;
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null) return;
        // Attributes are read here only as literal text, so a value given as a dimension resource
        // reference gives 0 in this stub, while RoundedImageView resolves it to its size.
        cornerRadius = dimension(attrs.getAttributeValue(APP, "riv_corner_radius"));
        borderWidth = dimension(attrs.getAttributeValue(APP, "riv_border_width"));
        oval = "true".equals(attrs.getAttributeValue(APP, "riv_oval"));
        String color = attrs.getAttributeValue(APP, "riv_border_color");
        if (color != null && color.startsWith("#")) {
            try {
                borderColor = (int) Long.parseLong(color.substring(1), 16) | (color.length() <= 7 ? 0xFF000000 : 0);
            } catch (NumberFormatException ignored) {
                // a colour resource: the default stays
            }
        }
    }

    /** A dimension as a layout writes it ("8dp", "8.0dip", "8px", "8sp"); 0 when unreadable. */
    private float dimension(String value) {
        if (value == null) return 0;
        String number = value.replaceAll("[a-z]+$", "");
        String unit = value.substring(number.length());
        try {
            float n = Float.parseFloat(number);
            int u = unit.startsWith("px") ? TypedValue.COMPLEX_UNIT_PX
                    : unit.startsWith("sp") ? TypedValue.COMPLEX_UNIT_SP : TypedValue.COMPLEX_UNIT_DIP;
            return TypedValue.applyDimension(u, n, getResources().getDisplayMetrics());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(borderWidth / 2, borderWidth / 2, getWidth() - borderWidth / 2, getHeight() - borderWidth / 2);
        boolean round = oval || cornerRadius > 0;
        if (round) {
            clip.reset();
            if (oval) clip.addOval(rect, Path.Direction.CW);
            else clip.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
        if (round) canvas.restore();
        if (borderWidth > 0) {
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            if (oval) canvas.drawOval(rect, border);
            else canvas.drawRoundRect(rect, cornerRadius, cornerRadius, border);
        }
    }
}
