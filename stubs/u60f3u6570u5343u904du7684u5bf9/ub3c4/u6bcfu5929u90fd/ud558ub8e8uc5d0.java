// Stand-in for AndroidX AppCompat's ActionBar under the name the app's compiled code gives it
// (app/ui/base/BaseActivity.java), with its calls under those names; androidx.appcompat.app.ActionBar
// extends it and does the work.
package u60f3u6570u5343u904du7684u5bf9.ub3c4.u6bcfu5929u90fd;

public abstract class ud558ub8e8uc5d0 {
    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    public abstract void setDisplayShowHomeEnabled(boolean showHome);

    public abstract void setTitle(CharSequence title);

    public void 그대조금만(boolean showHomeAsUp) {
        setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void 你能不能再靠近我一点(boolean showHome) {
        setDisplayShowHomeEnabled(showHome);
    }

    public void こにもないのに(CharSequence title) {
        setTitle(title);
    }
}
