// Stand-in for MagicIndicator's CommonNavigatorAdapter under the name the app's compiled code gives
// it (app/award/ui/LabelAdapter.java): 하루에 is getCount, 每天都 getTitleView, 도 getIndicator.
package u7b49u90fdu6709u91cdu8981u7684u53c2u8003u610fu4e49.ud558ub8e8uc5d0.ud558ub8e8uc5d0.ud558ub8e8uc5d0.u6bcfu5929u90fd.ud558ub8e8uc5d0.ub3c4;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public abstract class ud558ub8e8uc5d0 extends CommonNavigatorAdapter {
    public abstract int 하루에();

    public abstract u60f3u6570u5343u904du7684u5bf9_2 每天都(Context context, int index);

    public abstract u6bcfu5929u90fd_2 도(Context context);

    @Override
    public final int getCount() {
        return 하루에();
    }

    @Override
    public final u60f3u6570u5343u904du7684u5bf9_2 getTitleView(Context context, int index) {
        return 每天都(context, index);
    }

    @Override
    public final u6bcfu5929u90fd_2 getIndicator(Context context) {
        return 도(context);
    }
}
