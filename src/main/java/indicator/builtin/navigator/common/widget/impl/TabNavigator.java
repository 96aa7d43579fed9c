package indicator.builtin.navigator.common.widget.impl;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/** MagicIndicator's CommonNavigator under the name the app's tab screens use (four packages name it). */
public class TabNavigator extends CommonNavigator {
    public TabNavigator(Context context) {
        // Only forwards the context; all behaviour comes from CommonNavigator.
        super(context);
    }
}
