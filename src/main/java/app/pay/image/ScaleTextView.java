/*
 * A tab title view that scales and recolours as the pager scrolls. Scroll offset from 0 to 1 moves
 * the scale between 1 and minScale, and the colour between colorStart and colorEnd. Left scrolls
 * go toward the smaller size and colorEnd; right scrolls reverse both.
 */
package app.pay.image;

import android.content.Context;

import pager.indicator.core.build.navigator.common.titles.LabelItemView;
import tabs.indicator.base.color.ArgbEvaluator;

public class ScaleTextView extends LabelItemView {

    /**
     * Changing this takes effect on the next scroll callback. Values above 1 make the left scroll
     * enlarge the text instead.
     */
    public float minScale=0.75f;//最小缩放至0.75倍

    public ScaleTextView(Context context){
        super(context);
    }

    @Override
    public void onPageScrollLeft(int position,int positionOffsetPixels,float positionOffset,boolean offsetMax){
        setTextColor(ArgbEvaluator.evaluate(positionOffset, colorStart, colorEnd));
        // Linear from 1 at offset 0 to minScale at offset 1. For example, offset 0.5 with 0.75
        // gives (0.75 - 1) * 0.5 + 1 = 0.875.
        setScaleX((minScale - 1f) * positionOffset + 1f); // 1 -> minScale
        setScaleY((minScale - 1f) * positionOffset+ 1f);
    }
    @Override
    public void onPageScrollRight(int position,int positionOffsetPixels,float positionOffset,boolean offsetMax){
        setTextColor(ArgbEvaluator.evaluate(positionOffset, colorEnd, colorStart));
        // The mirror ramp: offset 0 gives minScale (0.75), offset 1 gives 1, and offset 0.5 gives
        // 0.875.
        setScaleX((1 - minScale) * positionOffset + minScale); // minScale -> 1
        setScaleY((1 - minScale) * positionOffset + minScale);
    }



    public float getMinScale() {
        return minScale;
    }

    /**
     * No range check is made, so any float, including zero or a negative, is applied as given.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }



}
