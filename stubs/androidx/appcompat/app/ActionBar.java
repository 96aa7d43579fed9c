// Stand-in for AndroidX AppCompat's ActionBar: hands on to the platform's android.app.ActionBar.
package androidx.appcompat.app;

public class ActionBar extends u60f3u6570u5343u904du7684u5bf9.ub3c4.u6bcfu5929u90fd.ud558ub8e8uc5d0 {
    private final android.app.ActionBar platform;

    ActionBar(android.app.ActionBar platform) {
        this.platform = platform;
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        platform.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    @Override
    public void setDisplayShowHomeEnabled(boolean showHome) {
        platform.setDisplayShowHomeEnabled(showHome);
    }

    @Override
    public void setTitle(CharSequence title) {
        platform.setTitle(title);
    }
}
