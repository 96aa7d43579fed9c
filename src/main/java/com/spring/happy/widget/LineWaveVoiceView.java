/*
 * Custom view that draws ten rounded vertical bars centred in its bounds, with heights taken from
 * waveList. A WaveUpdater runnable loops while running is true. Each pass it pushes a random
 * height onto the front of the list and drops the last one, so the bars shift along by one, then
 * sleeps updateSpeed milliseconds. Redraws are requested with postInvalidate, which lets the
 * updater, setText and reset run off the UI thread. Those three synchronize on the view while
 * changing shared state, and reset also stops the loop and restores the flat default heights.
 */
package com.spring.happy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.spring.happy.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import runtime.internal.checks.NullChecks;

import compat.core.content.ColorHelper;

import app.util.ResourceUtils;

/**
 * 简单实现语音说话时候的界面，可以自己扩展动画
 */
public class LineWaveVoiceView extends View {

    /**
     * Ten entries match the ten bars onDraw reads by index 0 to 9, so waveList must never hold
     * fewer than ten values.
     */
    public static final int[] defaultWaveHeights = {10, 10, 10, 10, 10, 10, 10, 10, 10, 10};

    public Paint paint = new Paint();

    public float lineWidth;
    public float textSize;
    public float lastRandomValue;
    public int defaultWidth;
    public int defaultHeight;
    public int updateSpeed;
    public int waveColor;
    public int textColor;
    private RectF rect = new RectF();
    private RectF txtRect = new RectF();
    public RectF waveRect = new RectF();
    public String text = " 请录音 ";
    public LinkedList<Integer> waveList = new LinkedList<>();
    public boolean running = false;
    public Runnable waveRunnable;
    public ExecutorService executor = Executors.newCachedThreadPool();

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Attributes are read by their index within the LineWaveVoiceView styleable: 0 speed, 1
        // wave colour, 2 line width, 3 text colour, 4 text size.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineWaveVoiceView);
        waveColor = typedArray.getColor(1, ColorHelper.getColor(context, R.color.colorPrimary));
        lineWidth = typedArray.getDimension(2, 9.0F);
        textSize = typedArray.getDimension(4, 42.0F);
        textColor = typedArray.getColor(3, ColorHelper.getColor(context, R.color.colorPrimary));
        updateSpeed = typedArray.getInt(0, 100);
        typedArray.recycle();
        // Ten bars and nine gaps, each lineWidth wide, take 19 line widths, plus one spare; with
        // the default 9 px this gives 180 px.
        defaultWidth = (int) (20F * lineWidth);
        defaultHeight = ResourceUtils.dpToPx(getContext(), 30);
        fillList(waveList, defaultWaveHeights);
        waveRunnable = new WaveUpdater();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int heightCentre = getHeight() / 2;
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        float textwidth = paint.measureText(text);

        paint.setColor(this.waveColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        canvas.save();
        // Shifts the 19-line-width bar group to the centre, e.g. a 180 px view with 9 px lines
        // gives (180 - 171) / 2 = 4.5 px.
        canvas.translate((getWidth() - 19 * lineWidth) / 2, 0);
        NullChecks.checkNotNull("LineWave", "tag");
        NullChecks.checkNotNull("onDraw", "msg");
        for (int i = 0; i < 10; i++) {
            // Bar i starts at 2i line widths, so bars and gaps alternate, each lineWidth wide.
            waveRect.left = (i * 2) * lineWidth;
            waveRect.right = (i * 2) * lineWidth + lineWidth;
            // Integer halving keeps the bar symmetric about the centre: centre 45 with height 10
            // gives top 40 and bottom 50; an odd height such as 11 still uses a half of 5.
            waveRect.top = heightCentre - waveList.get(i) / 2;
            String drawMsg = "onDraw " + i + "=" + waveRect.top + ",heightCentre=" + heightCentre + ",mWaveList.get(i)" + waveList.get(i);
            NullChecks.checkNotNull("LineWave", "tag");
            NullChecks.checkNotNull(drawMsg, "msg");
            waveRect.bottom = heightCentre + waveList.get(i) / 2;
            // Corners use a fixed 6 px radius regardless of lineWidth.
            canvas.drawRoundRect(waveRect, 6, 6, paint);
        }
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For width, AT_MOST caps the default at the parent's limit, while UNSPECIFIED and EXACTLY
        // both take the spec size as given.
        int width = defaultWidth;
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        switch (specModeWidth) {
            case MeasureSpec.AT_MOST: {
                width = Math.min(width, specSizeWidth);
                break;
            }
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.EXACTLY: {
                width = specSizeWidth;
                break;
            }
            default: {
                break;
            }
        }

        int height = defaultHeight;
        int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        switch (specModeHeight) {
            // Height keeps the default for UNSPECIFIED and caps at it for AT_MOST.
            case MeasureSpec.AT_MOST: {
                height = Math.min(height, specSizeHeight);
                break;
            }
            case MeasureSpec.UNSPECIFIED: {
                break;
            }
            case MeasureSpec.EXACTLY: {
                height = specSizeHeight;
                break;
            }
            default: {
                break;
            }
        }

        setMeasuredDimension(width, height);
    }

    /**
     * 设置文字
     */
    synchronized public void setText(String text) {
        // Synchronized with the updater and reset; postInvalidate makes this callable from any
        // thread.
        this.text = text;
        postInvalidate();
    }

    /**
     * 动画刷新速度
     */
    public void setUpdateSpeed(int speed) {
        // The updater reads this field before every sleep, so a new speed applies from its next
        // pass.
        this.updateSpeed = speed;
    }


    /**
     * 重置状态
     */
    synchronized public void reset() {
        // Clearing the flag ends the updater loop at its next check, after any sleep already in
        // progress.
        running = false;
        waveList.clear();
        fillList(waveList, defaultWaveHeights);
        postInvalidate();
    }

    /**
     * Replaces the whole content of list with data in order; an empty array leaves the list empty.
     */
    public final void fillList(List<Integer> list, int[] data) {
        list.clear();
        for (int value : data) {
            list.add(value);
        }
    }


    /**
     * Must run on a background thread, since it blocks in Thread.sleep between passes for as long
     * as running stays true.
     */
    public class WaveUpdater implements Runnable {

        @Override
        public void run() {

            while (running) {

                synchronized (LineWaveVoiceView.this) {
                    int maxScore = 10;
                    // nextInt(5) + 2 yields 2 to 6, so the height below is one of 22, 32, 42, 52
                    // or 62; e.g. 4 gives 4 * 10 + 2 = 42.
                    lastRandomValue = new Random().nextInt(5) + 2;
                    int waveH = Math.round(lastRandomValue * maxScore) + 2;
                    String waveMsg = "waveH=" + waveH;
                    NullChecks.checkNotNull("LineWave", "tag");
                    NullChecks.checkNotNull(waveMsg, "msg");
                    // Adding at the front and removing the last keeps the list at exactly ten
                    // values and moves every bar one slot along.
                    waveList.add(0, waveH);
                    String sizeMsg = "waveList.size=" + waveList.size();
                    NullChecks.checkNotNull("LineWave", "tag");
                    NullChecks.checkNotNull(sizeMsg, "msg");
                    waveList.removeLast();
                    postInvalidate();
                }

                // The sleep sits outside the lock, so setText and reset are not held up while the
                // updater waits; an interrupt is printed and the loop carries on.
                try {
                    //刷新时间
                    Thread.sleep(updateSpeed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                postInvalidate();
            }
        }
    }
}
