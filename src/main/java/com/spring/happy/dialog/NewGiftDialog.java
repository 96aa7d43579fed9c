/*
 * Shows a centered gift popup whose layout comes from the constructor and whose reward line is
 * built from a gift bean. onCreate binds the reward text, the close icon and the receive
 * container, and wires their clicks to listener objects that are given this dialog. setGift writes
 * into the bound reward text, so it has to run after onCreate.
 */
package com.spring.happy.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.spring.happy.R;
import com.spring.happy.bean.NewGiftBagBean;

import app.core.util.ui.screen.display.DisplayUtils;
import app.dialog.listener.NewGiftClickListener;
import app.dialog.listener.NewGiftCloseClickListener;

public final class NewGiftDialog extends CenterPopupView {
  public static final int DEFAULT_VALUE = 0;

  public TextView rewardText;
  public int layoutId;
  public LinearLayout container;
  public NewGiftDialog.NewGiftListener giftListener;

  public final int getLayoutID() {
    return this.layoutId;
  }

  public final void setLayoutID(int value) {
    this.layoutId = value;
  }

  @Override
  public int getImplLayoutId() {
    return this.layoutId;
  }

  /**
   * Both amounts go through Integer.parseInt, so a null or non-numeric string throws
   * NumberFormatException. A positive coupon sets a fixed label, and a positive coin count adds a
   * coin entry. rewardText stays null until onCreate binds it.
   */
  public final void setGift(NewGiftBagBean.DatasBean data) {
    String coupon = data.getCoupon();
    if (Integer.parseInt(coupon) > 0) {
      this.rewardText.setText("「视频畅聊」");
    }

    // Example: coupon "1" with coins "5" gives the label, a full-width comma, then "金币x5". Coupon
    // "0" with coins "5" gives just "金币x5" when the view is empty. A zero coupon does not clear
    // the view, so any text already there gets the coins appended.
    coupon = data.getGoldCoin();
    if (Integer.parseInt(coupon) > 0) {
      TextView view = this.rewardText;
      CharSequence text = view.getText();
      boolean isEmpty;
      if (text != null && text.length() != 0) {
        isEmpty = false;
      } else {
        isEmpty = true;
      }

      // Append the coins to an existing reward text, otherwise show them alone
      if (!isEmpty) {
        view = this.rewardText;
        text = view.getText();
        view = this.rewardText;
        view.setText(text + "，" + "金币x" + data.getGoldCoin());
      } else {
        view = this.rewardText;
        view.setText("金币x" + data.getGoldCoin());
      }
    }

  }

  public final void setOnNewGiftListener(NewGiftDialog.NewGiftListener l) {
    this.giftListener = l;
  }

  // Binds the popup's views once its content is inflated
  @Override
  public void onCreate() {
    this.container = (LinearLayout)this.findViewById(R.id.ll_gift_receive);
    TextView tvOK = (TextView)this.findViewById(R.id.tv_gift_ok);
    this.rewardText = (TextView)this.findViewById(R.id.tv_gift_reward);
    ImageView imageCancel = (ImageView)this.findViewById(R.id.iv_gift_close);
    imageCancel.setOnClickListener(new NewGiftCloseClickListener(this));
    NewGiftDialog.NewGiftListener listener = this.giftListener;
    if (this.container != null) {
      this.container.setOnClickListener(new NewGiftClickListener(this));
    }

  }

  @Override
  public int getMaxWidth() {
    // Multiplying by 1 keeps the popup's maximum width at the full screen width.
    return DisplayUtils.getScreenWidth(this.getContext()) * 1;
  }

  /**
   * The id stored here is what getImplLayoutId hands to the popup base class as the content
   * layout.
   */
  public NewGiftDialog(Context context, int layoutId) {
    super(context);
    this.layoutId = layoutId;
  }

  public interface NewGiftListener {
  }
}
