/*
 * Opens the payment agreement page when the view is clicked. It starts WebViewActivity from the
 * dialog's context and passes a fixed page title and agreement address as intent extras.
 */
package app.pay.image;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.spring.happy.common.WebViewActivity;
import com.spring.happy.widget.BottomPayDialog;

/**
 * 支付协议 点击
 */
public final class AgreementClickListener implements View.OnClickListener {

     public final BottomPayDialog dialog;
    public AgreementClickListener(BottomPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // The dialog is read as a FrameLayout only to get a Context for building and starting the
        // intent.
        FrameLayout layout =  this.dialog;
            Intent intent = new Intent(layout.getContext(), WebViewActivity.class);
            intent.putExtra("webView_title", "支付协议");
            intent.putExtra("webView_url", "http://203.0.113.10:8090/agreement?appId=com.example.app&type=pay");
            layout.getContext().startActivity(intent);
        }

}
