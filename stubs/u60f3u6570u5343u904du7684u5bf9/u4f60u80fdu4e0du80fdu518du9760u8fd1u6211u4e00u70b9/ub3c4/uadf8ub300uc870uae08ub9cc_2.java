// Stand-in for AndroidX Fragment's FragmentActivity under the name the app's compiled code gives it
// (the type of app/ui/base/TabSelectedListener.hostActivity); androidx.fragment.app.FragmentActivity
// extends it.
package u60f3u6570u5343u904du7684u5bf9.u4f60u80fdu4e0du80fdu518du9760u8fd1u6211u4e00u70b9.ub3c4;

import androidx.activity.ComponentActivity;

public abstract class uadf8ub300uc870uae08ub9cc_2 extends ComponentActivity {
}
