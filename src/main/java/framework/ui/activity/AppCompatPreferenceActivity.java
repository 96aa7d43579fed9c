package framework.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.base.BaseMvpActivity;
import app.ui.base.RootActivity;

/**
 * The root of every screen of the app (app.ui.base.DialogHelper extends it): AppCompat's activity.
 * Every screen is thereby a RootActivity and a BaseMvpActivity, the names the screens and fragments
 * bound their navigate-to-screen calls with.
 */
public class AppCompatPreferenceActivity extends AppCompatActivity implements RootActivity, BaseMvpActivity {
}
