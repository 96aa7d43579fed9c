package app.ui.base;

/**
 * Any screen of the app (the bound of ActivityStack.navigateTo); every activity is one through
 * framework.ui.activity.AppCompatPreferenceActivity.
 */
public interface BaseMvpActivity {
}
