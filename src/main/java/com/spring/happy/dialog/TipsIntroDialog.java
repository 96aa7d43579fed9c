/*
 * Center popup that shows a tip with a title, a description whose two fixed phrases are colored, a
 * checkbox and an OK button. The view fields stay null until onCreate binds them from the
 * dialog_tips_intro layout, so getContainer throws before then and the setters do nothing.
 * onCreate runs the optional OnCreateViewListener first, then wires the OK click, and finally
 * writes the styled tip into the description.
 */
package com.spring.happy.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.spring.happy.R;

import java.util.Objects;

import app.dialog.listener.DialogListener;
import app.dialog.listener.TipsIntroClickListener;

import support.core.content.ColorCompat;

import app.beauty.ui.panel.tab.util.StringUtils;

public final class TipsIntroDialog extends CenterPopupView {
  public static final int DEFAULT_VALUE=0;
  /**
   * Must be set through setOnCreateViewListener before the popup is created, because it is read
   * only once, inside onCreate.
   */
  public OnCreateViewListener createViewListener;
  public LinearLayout                                           container;
  public TextView okView;
  public TextView                                           titleView;
  public TextView                                           descView;
  public DialogListener                                     listener;
  public TipsIntroDialog(Context context, DialogListener listener) {
    super(context);
    this.listener=listener;
  }
  public final LinearLayout getContainer() {
    return Objects.requireNonNull(container);
  }
  @Override
  public int getImplLayoutId() {
    return R.layout.dialog_tips_intro;
  }
  @Override
  public void onCreate() {
    this.container=(LinearLayout) this.findViewById(R.id.ll_container);
    this.okView=(TextView)this.findViewById(R.id.tvOk);
    this.titleView=(TextView)this.findViewById(R.id.tv_head);
    this.descView=(TextView)this.findViewById(R.id.tvDesc);
    CheckBox cbTip=(CheckBox)this.findViewById(R.id.cbTip);
    // The callback runs after the views are bound, so it may use getContainer and the view fields.
    // It runs before the description is filled, so any text it sets on descView is replaced by the
    // styled tip below.
    OnCreateViewListener onCreateListener=this.createViewListener;
    if(onCreateListener!=null) {
      onCreateListener.onCreateView();
    }
    TextView ok=this.okView;
    if(ok!=null) {
      // The checkbox has no field of its own, so it is handed to the click handler together with
      // this dialog.
      ok.setOnClickListener(new TipsIntroClickListener(cbTip,this));
    }
    String text=this.getContext().getString(R.string.video_tip);
    // Highlight the two warning phrases in the tip text
    int firstIndex=StringUtils.indexOf(text, "禁止涉黄", 0, false, 6);
    int secondIndex=StringUtils.indexOf(text, "封号处理", 0, false, 6);
    SpannableString cs=new SpannableString(text);
    // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right after a phrase take on its color, while
    // text inserted before it does not.
    cs.setSpan(new ForegroundColorSpan(ColorCompat.getColor(this.getContext(), R.color.main_color)), firstIndex, firstIndex + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    cs.setSpan(new ForegroundColorSpan(ColorCompat.getColor(this.getContext(), R.color.main_color)), secondIndex, secondIndex + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    TextView desc=this.descView;
    if(desc!=null) {
      desc.setText(cs);
    }
  }
  public final void setHeadTitle(String str) {
    // An empty string keeps the current text; a null string throws at str.length(). The other text
    // setters follow the same rule.
    if(str.length()==0) {
      return;
    }
    TextView title=this.titleView;
    if(title!=null) {
      title.setText(str);
    }
  }
  public final void setDescText(String str) {
    if(str.length()==0) {
      return;
    }
    TextView desc=this.descView;
    if(desc!=null) {
      desc.setText(str);
    }
  }
  public final void setDescColor(int color) {
    TextView desc=this.descView;
    if(desc!=null) {
      desc.setTextColor(color);
    }
  }
  public final void setCancelText(String str) {
    if(str.length()==0) {
      return;
    }
    // The cancel view is looked up again on each call; if the layout has no tvCancel, nothing
    // changes.
    TextView tv = (TextView) this.findViewById(R.id.tvCancel);
    if (tv != null) {
      tv.setText(str);
    }
  }
  public final void setOKText(String str) {
    if(str.length()==0) {
      return;
    }
    TextView ok=this.okView;
    if(ok!=null) {
      ok.setText(str);
    }
  }
  public final DialogListener getListener() {
    return this.listener;
  }
  public final void setListener(DialogListener listener) {
    this.listener=listener;
  }
  public final void setOnCreateViewListener(OnCreateViewListener l) {
    this.createViewListener=l;
  }
  public interface OnCreateViewListener{
    void onCreateView();
  }
}
