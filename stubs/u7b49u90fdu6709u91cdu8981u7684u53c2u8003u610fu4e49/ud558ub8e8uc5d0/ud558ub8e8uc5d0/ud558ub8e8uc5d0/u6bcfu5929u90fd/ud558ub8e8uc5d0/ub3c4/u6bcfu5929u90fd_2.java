// Stand-in for MagicIndicator's IPagerIndicator under the name the app's compiled code gives it
// (app/award/ui/LabelAdapter.java).
package u7b49u90fdu6709u91cdu8981u7684u53c2u8003u610fu4e49.ud558ub8e8uc5d0.ud558ub8e8uc5d0.ud558ub8e8uc5d0.u6bcfu5929u90fd.ud558ub8e8uc5d0.ub3c4;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public interface u6bcfu5929u90fd_2 extends IPagerIndicator {
}
