// Stand-in for AndroidX AppCompat's AppCompatActivity: a FragmentActivity whose support action bar
// is the platform's (setSupportActionBar hands the Toolbar to Activity.setActionBar, so the theme
// must not give the window its own action bar).
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private android.app.ActionBar wrapped;
    private ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) {
            return null;
        }
        if (bar != wrapped) {
            wrapped = bar;
            supportActionBar = new ActionBar(bar);
        }
        return supportActionBar;
    }
}
