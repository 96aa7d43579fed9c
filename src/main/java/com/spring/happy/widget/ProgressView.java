/*
 * Draws a circular progress ring: a full background circle in backgroundCircleColor, then a
 * round-capped arc in color that starts at the top and sweeps further as progress grows, and
 * optionally the progress value as text centered in the ring. The constructor reads colors, stroke
 * width, text size, direction, text visibility and maxProgress from XML attributes. It then starts
 * a five-second animator over 0..maxProgress, with a ProgressAnimatorListener bound to this view.
 * onLayout must run before onDraw, because it fills the padding, bounds and radius fields that
 * onDraw reads. Each setter stores its value and calls invalidate so the ring is redrawn.
 */
package com.spring.happy.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.spring.happy.R;

import app.tab.ui.ui.TextFormatter;
import app.util.ResourceUtils;
import app.pay.image.ProgressAnimatorListener;

/**
 * 圆形进度条 自定义控件
 */
public class ProgressView extends View {

    /** 绘制进度条的 画笔 */
    public Paint paint;

    /** 圆底背景色 */
    public Paint backgroundPaint;
    /** 进度条和背景的颜色 */
    public int backgroundCircleColor;
    public int color;
    /** 进度条最大值 */
    public int maxProgress;
    /** 进度条当前进度 */
    public float progress;
    /** 整个View的padding */
    public int paddingLeft,paddingRight,paddingTop,paddingBottom;
    /** 圆的半径 */
    public int radius;
    /** 圆环的粗细 */
    public float progressWith;
    /** 控件的left top right bottom */
    public int left,top,right,bottom;
    /** 控件的最小padding值 默认是3dp */
    public int minPadding;
    /** 控件默认的宽高 */
    public int defaultWidth, defaultHeight;
    /** 圆环是顺时针还是逆时针  默认顺时针 */
    public boolean clockWise;

    /**  进度条属性动画 */
    public ValueAnimator animator;

    /** 是否显示 百分比文字 */
    public boolean showText;

    /**
     * Size of the percentage text in pixels; setTextSize takes sp and converts, while getTextSize
     * returns the converted pixel value.
     */
    public int textSize;



    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The numeric indices are positions within R.styleable.ProgressView, so they must follow
        // the order in which its attributes are declared.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);
        if (typedArray != null) {
            backgroundCircleColor = typedArray.getColor(2, 0xAAF0F3F3);
            color = typedArray.getColor(3, 0xFF2F89FC);
            // Defaults to 0 when the attribute is absent, which also makes the animator below run
            // over an empty range.
            this.maxProgress = typedArray.getInt(1, 0);
            // The default is 14sp converted to pixels and rounded: with a scaledDensity of 3,
            // 14*3+0.5 = 42.5 truncates to 42.
            this.textSize = typedArray.getDimensionPixelSize(4, (int)(14*getContext().getResources().getDisplayMetrics().scaledDensity+0.5F));
            clockWise = typedArray.getBoolean(0, false);
            progressWith = typedArray.getDimension(5, ResourceUtils.dp2px(getContext(),2));
            showText = typedArray.getBoolean(6, false);
            typedArray.recycle();
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minPadding = ResourceUtils.dip2px(getContext(),3);
        // 默认宽高
        defaultWidth = ResourceUtils.dp2px(getContext(),60);
        defaultHeight = ResourceUtils.dp2px(getContext(),60);

        // The animator's range is fixed here from the maxProgress just read; later calls to
        // setMaxProgress do not change it.
        animator = ValueAnimator.ofFloat(0, maxProgress);
        animator.setDuration(5*1000).setInterpolator(new AccelerateDecelerateInterpolator());
        // 属性动画监听
        animator.addUpdateListener(new ProgressAnimatorListener(this));
        animator.start();

        // progress is still 0 here, so this branch is taken whenever maxProgress is 0 or negative
        // (including the default 0), which pins progress to maxProgress and cancels the animation
        // that was just started.
        if(progress>=maxProgress){
            progress = maxProgress;
            if(animator.isRunning()){
                animator.cancel();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measureWidth = defaultWidth;    // 宽
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);  // 宽度测量模式
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);  // 宽度值
        switch (widthSpecMode) {
            case MeasureSpec.AT_MOST:
                // 子view的宽度为 设定的默认宽度 和 父控件的允许的最大宽度中较小的一个 也就是当前子view的宽度是不能大于默认值 但可以小于默认值
                measureWidth = Math.min(measureWidth, widthSpecSize);
                break;
            // UNSPECIFIED falls through to EXACTLY, so width takes the spec size as given rather
            // than the 60dp default.
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.EXACTLY:
                measureWidth = widthSpecSize;
                break;
            default:
                break;
        }

        int measureHeight = defaultHeight;
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightSpecMode) {
            // Height keeps the default 60dp for UNSPECIFIED and caps at it for AT_MOST, unlike width.
            case MeasureSpec.AT_MOST:
                measureHeight = Math.min(measureHeight, heightSpecSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.EXACTLY:
                measureHeight = heightSpecSize;
                break;
            default:
                break;
        }

        setMeasuredDimension(measureWidth, measureHeight);
    }

    /** 设置进度条字体大小 */
    public void setTextSize(int textSize) {
        // Converts sp to pixels with rounding, e.g. 12 at a scaledDensity of 2 gives 24.5, which
        // truncates to 24.
        this.textSize = (int)(textSize*getContext().getResources().getDisplayMetrics().scaledDensity+0.5F);
        invalidate();
    }

    public int getBackgroundCircleColor() {
        return backgroundCircleColor;
    }

    public int getColor() {
        return color;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * Truncates the float progress, so 42.9 is reported as 42.
     */
    public int getProgress() {
        return (int)progress;
    }

    public float getProgressWith() {
        return progressWith;
    }

    public int getTextSize() {
        return textSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Style is reset to STROKE on every draw because the end of the previous draw left this
        // paint in FILL for the text.
        paint.setStyle(Paint.Style.STROKE);     // 空心圆
        paint.setColor(color);
        paint.setStrokeWidth(progressWith);

        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(backgroundCircleColor);
        backgroundPaint.setStrokeWidth(progressWith);

        int centerX = (left + right)/2;
        int centerY = (top + bottom)/2;

        RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // 百分比文字
        Rect rect = new Rect();
        // The label uses the truncated progress, so it matches getProgress rather than the float
        // value.
        String text = TextFormatter.formatProgress(new StringBuilder(), (int)progress, "%");    // 当前的百分比
        paint.setTextSize(textSize);     // 字体大小
        paint.getTextBounds(text, 0, text.length(), rect);

        paint.setStrokeCap(Paint.Cap.ROUND);    // 线头是圆形
        canvas.save();
        // left/top/right/bottom are in parent coordinates, so this shift maps the ring's center to
        // the middle of the padded area: a view at parent x 100..220 with 10px padding has left
        // 110 and right 210, giving centerX 160, which moves by -100 to 60, the middle of the
        // 120px view.
        canvas.translate(-left+paddingLeft,-top+paddingTop);

        // 背景圆环  画笔backgroundPaint定义
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint);

        float temp = clockWise ? -360 : 360;   // 顺时针还是逆时针绘制
        // 前景圆环  画笔这里定义的是paint
        canvas.drawArc(rectF, -90, (temp*progress)/100, false, paint);

        /**
         * 1. -90°  是以画圆开始的这里开始时从Y轴上的点来开始画
         * 2. progress*360/100  在画一个360°的圆环的基础上 按比例画出前景圆环的弧度
         * 3. false  不连接圆心
         * 4. paint 画笔
         */

        paint.setStyle(Paint.Style.FILL);
        if(showText) {
            // Subtracting the midpoints of the text bounds centers the glyphs on the ring center;
            // rect.top is negative, measured above the baseline, so the y offset moves the
            // baseline down by about half the text height.
            canvas.drawText(text, centerX - (rect.left + rect.right) / 2, centerY - (rect.top + rect.bottom) / 2, paint);
        }

        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        int m_width = getMeasuredWidth();
        int m_height = getMeasuredHeight();

        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();
        paddingTop = getPaddingTop();
        paddingBottom = getPaddingBottom();

        // view 距离左右上下的距离
        if(paddingLeft<=minPadding) {
            paddingLeft = minPadding;
        }
        if(paddingRight<=minPadding) {
            paddingRight = minPadding;
        }
        if(paddingBottom <=minPadding) {
            paddingBottom = minPadding;
        }
        if(paddingTop<=minPadding) {
            paddingTop = minPadding;
        }

        // These are the parent-relative edges of the padded content area, and onDraw takes the
        // ring center from them.
        this.left = left + paddingLeft;
        this.top = top + paddingTop;
        this.right = right - paddingRight;
        this.bottom = bottom - paddingBottom;

        // The radius is half of the smaller content side: a 120x100 view with 10px padding on
        // every side gives min(100, 80)/2 = 40.
        this.radius = Math.min(getWidth()-paddingLeft-paddingRight,getHeight()-paddingTop-paddingBottom)/2;

    }

    public void setBackgroundCircleColor(int backgroundCircleColor) {
        this.backgroundCircleColor = backgroundCircleColor;
        invalidate();
    }

    public void setClockWise(boolean clockWise) {
        this.clockWise = clockWise;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    /**
     * No clamping is done here; a value above 100 produces a sweep beyond a full circle.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressWith(float progressWith) {
        this.progressWith = progressWith;
        invalidate();
    }
}
