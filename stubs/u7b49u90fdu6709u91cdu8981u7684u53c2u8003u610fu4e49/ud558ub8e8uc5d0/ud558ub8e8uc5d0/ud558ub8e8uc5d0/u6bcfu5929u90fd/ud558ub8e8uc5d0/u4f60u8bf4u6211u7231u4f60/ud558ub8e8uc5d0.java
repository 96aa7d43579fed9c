// Stand-in for MagicIndicator's ColorTransitionPagerTitleView under the name the app's compiled code
// gives it (app/award/ui/LabelAdapter.java).
package u7b49u90fdu6709u91cdu8981u7684u53c2u8003u610fu4e49.ud558ub8e8uc5d0.ud558ub8e8uc5d0.ud558ub8e8uc5d0.u6bcfu5929u90fd.ud558ub8e8uc5d0.u4f60u8bf4u6211u7231u4f60;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import u7b49u90fdu6709u91cdu8981u7684u53c2u8003u610fu4e49.ud558ub8e8uc5d0.ud558ub8e8uc5d0.ud558ub8e8uc5d0.u6bcfu5929u90fd.ud558ub8e8uc5d0.ub3c4.u60f3u6570u5343u904du7684u5bf9_2;

public class ud558ub8e8uc5d0 extends ColorTransitionPagerTitleView implements u60f3u6570u5343u904du7684u5bf9_2 {
    public ud558ub8e8uc5d0(Context context) {
        super(context);
    }
}
