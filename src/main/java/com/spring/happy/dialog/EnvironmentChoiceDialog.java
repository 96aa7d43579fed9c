/*
 * Shows a centered popup for picking the server environment the app uses: production, test, or a
 * local test address that the user types in. When the popup is built, onCreate looks up its views
 * and reads the saved choice from the shared preferences. It copies that choice into the
 * environment field and highlights the matching option. The address box is shown, with its saved
 * value, only for the local choice. Each button and option then gets its own click listener
 * holding this dialog, so those listeners share the public fields such as environment and
 * localAddressEdit. The text and colour setters act on views found in onCreate, so they have no
 * effect on a view until onCreate has run.
 */
package com.spring.happy.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.spring.happy.R;

import java.util.Objects;

import app.core.data.prefs.AppPrefs;
import app.login.EnvironmentListener;
import app.dialog.listener.EnvironmentChoiceClickListener;
import app.dialog.listener.EnvironmentChoiceClickListener2;
import app.dialog.listener.EnvironmentChoiceClickListener3;
import app.dialog.listener.EnvironmentChoiceListener;
import app.dialog.listener.EnvironmentTestClickListener;

public final class EnvironmentChoiceDialog extends CenterPopupView {
    public static final int ZERO_VALUE = 0;
    public TextView okButton;

    public TextView cancelButton;

    public OnChoiceListener listener;

    public EditText localAddressEdit;

    public TextView localTestButton;

    /**
     * Key of the chosen environment. The constructor starts it as ENVIRONMENT_PRODUCT, and
     * onCreate replaces it only when the saved value is one of the three known keys.
     */
    public String environment;

    public TextView headTitle;

    public TextView title;

    public TextView desc;

    public LinearLayout container;

    /**
     * Throws NullPointerException if called before onCreate has looked up the container view.
     */
    public final LinearLayout getContainer() {
        LinearLayout layout = this.container;
        Objects.requireNonNull(layout);
        return layout;
    }

    public final OnChoiceListener getListener() {
        return this.listener;
    }

    public final void setListener(OnChoiceListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_environment_choice;
    }

    @Override
    public void onCreate() {
        this.container = (LinearLayout) this.findViewById(R.id.llContainer);

        this.okButton = (TextView) this.findViewById(R.id.ok_button);
        this.cancelButton = (TextView) this.findViewById(R.id.cancel_button);
        this.headTitle = (TextView) this.findViewById(R.id.head_title);
        this.title = (TextView) this.findViewById(R.id.title);
        this.desc = (TextView) this.findViewById(R.id.desc);
        this.localTestButton = (TextView) this.findViewById(R.id.local_test_button);
        this.localAddressEdit = (EditText) this.findViewById(R.id.local_edit);

        // Any non-null listener is cast to EnvironmentListener here, so a listener of another
        // OnChoiceListener type throws ClassCastException.
        if (this.listener != null) {
            // Relabel the confirm button, found through the dialog the opening screen holds
            ((TextView) ((EnvironmentListener) this.listener).activity.environmentDialog.findViewById(R.id.ok_button))
                    .setText("选择好了");
        }

        // A missing key falls back to production. A stored value matching none of the three keys
        // below changes no backgrounds and leaves the field at its constructor default.
        String environment = AppPrefs.getInstance().prefs.getString("KEY_ENVIRONMENT", "ENVIRONMENT_PRODUCT");
        // Each branch gives exactly one of title, desc and localTestButton the R.drawable.environment_circle_select
        // background and the other two R.drawable.environment_circle_normal, marking which option is selected.
        if (environment.equals("ENVIRONMENT_PRODUCT")) {
            this.environment = "ENVIRONMENT_PRODUCT";
            if (this.title != null) {
                this.title.setBackgroundResource(R.drawable.environment_circle_select);
            }

            if (this.desc != null) {
                this.desc.setBackgroundResource(R.drawable.environment_circle_normal);
            }

            if (this.localTestButton != null) {
                this.localTestButton.setBackgroundResource(R.drawable.environment_circle_normal);
            }
        } else if (environment.equals("ENVIRONMENT_TEST")) {
            this.environment = "ENVIRONMENT_TEST";
            if (this.title != null) {
                this.title.setBackgroundResource(R.drawable.environment_circle_normal);
            }

            if (this.desc != null) {
                this.desc.setBackgroundResource(R.drawable.environment_circle_select);
            }

            if (this.localTestButton != null) {
                this.localTestButton.setBackgroundResource(R.drawable.environment_circle_normal);
            }
        } else if (environment.equals("ENVIRONMENT_LOCAL_TEST")) {
            this.environment = "ENVIRONMENT_LOCAL_TEST";
            if (this.title != null) {
                this.title.setBackgroundResource(R.drawable.environment_circle_normal);
            }

            if (this.desc != null) {
                this.desc.setBackgroundResource(R.drawable.environment_circle_normal);
            }

            if (this.localTestButton != null) {
                this.localTestButton.setBackgroundResource(R.drawable.environment_circle_select);
            }

            if (this.localAddressEdit != null) {
                this.localAddressEdit.setVisibility(View.VISIBLE);
            }

            // An empty string means nothing was saved, and then the edit keeps the text its layout
            // gives it.
            String localAddress = AppPrefs.getInstance().prefs.getString("KEY_ENVIRONMENT_LOCAL", "");
            if (!TextUtils.isEmpty(localAddress)) {
                if (this.localAddressEdit != null) {
                    this.localAddressEdit.setText(localAddress);
                }
            }
        }

        // Listeners are attached only after the saved state has been applied, and each one is
        // given this dialog as its only argument.
        if (this.okButton != null) {
            this.okButton.setOnClickListener(new EnvironmentChoiceClickListener3(this));
        }

        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(new EnvironmentChoiceListener(this));
        }

        if (this.title != null) {
            this.title.setOnClickListener(new EnvironmentChoiceClickListener(this));
        }

        if (this.desc != null) {
            this.desc.setOnClickListener(new EnvironmentTestClickListener(this));
        }

        if (this.localTestButton != null) {
            this.localTestButton.setOnClickListener(new EnvironmentChoiceClickListener2(this));
        }

    }


    /**
     * Empty strings are ignored so the current text stays, and a null str throws
     * NullPointerException. Before onCreate, okButton is still null, so only invalidate runs.
     */
    public final void setOKText(String str) {
        if (str.length() == 0) {
            return;
        }

        if (this.okButton != null) {
            this.okButton.setText(str);
        }

        this.invalidate();
    }

    /**
     * Uses the same empty-string guard as setOKText but does not request a redraw.
     */
    public final void setCancelText(String str) {
        if (str.length() == 0) {
            return;
        }

        if (this.cancelButton != null) {
            this.cancelButton.setText(str);
        }
    }

    public final void setHeadTitle(String str) {
        if (str.length() == 0) {
            return;
        }

        if (this.headTitle != null) {
            this.headTitle.setText(str);
        }

        this.invalidate();
    }

    public final void setTitleText(String str) {
        if (str.length() == 0) {
            return;
        }

        if (this.title != null) {
            this.title.setText(str);
        }
    }

    /**
     * Takes a packed colour int, not a resource id, and does nothing before onCreate.
     */
    public final void setTitleColor(int color) {
        if (this.title != null) {
            this.title.setTextColor(color);
        }

    }

    public final void setDescColor(int color) {
        if (this.desc != null) {
            this.desc.setTextColor(color);
        }

    }

    public final void setDescText(String str) {
        if (str.length() == 0) {
            return;
        }

        if (this.desc != null) {
            this.desc.setText(str);
        }
    }

    /**
     * Stores the listener that onCreate reads and sets the fallback environment kept when the
     * saved value is unknown.
     */
    public EnvironmentChoiceDialog(Context context, OnChoiceListener l) {
        super(context);
        this.listener = l;
        this.environment = "ENVIRONMENT_PRODUCT";
    }

    /**
     * Callback declared with a single environment key string, such as ENVIRONMENT_TEST.
     */
    public interface OnChoiceListener {
        void onEnvironmentSelected(String environment);
    }
}
