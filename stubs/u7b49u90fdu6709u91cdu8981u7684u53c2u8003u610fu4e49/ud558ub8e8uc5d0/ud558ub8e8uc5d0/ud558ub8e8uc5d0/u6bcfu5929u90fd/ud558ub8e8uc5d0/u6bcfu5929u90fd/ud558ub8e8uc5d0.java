// Stand-in for MagicIndicator's LinePagerIndicator under the name the app's compiled code gives it
// (app/award/ui/LabelAdapter.java).
package u7b49u90fdu6709u91cdu8981u7684u53c2u8003u610fu4e49.ud558ub8e8uc5d0.ud558ub8e8uc5d0.ud558ub8e8uc5d0.u6bcfu5929u90fd.ud558ub8e8uc5d0.u6bcfu5929u90fd;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import u7b49u90fdu6709u91cdu8981u7684u53c2u8003u610fu4e49.ud558ub8e8uc5d0.ud558ub8e8uc5d0.ud558ub8e8uc5d0.u6bcfu5929u90fd.ud558ub8e8uc5d0.ub3c4.u6bcfu5929u90fd_2;

public class ud558ub8e8uc5d0 extends LinePagerIndicator implements u6bcfu5929u90fd_2 {
    public ud558ub8e8uc5d0(Context context) {
        super(context);
    }
}
