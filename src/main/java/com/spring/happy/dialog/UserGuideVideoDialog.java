/*
 * Bubble popup attached to another view that inflates the video chat tip layout. onCreate looks up
 * the message view and posts to the handler with a 5000 ms delay; onDismiss asks the same handler
 * to remove callbacks.
 */
package com.spring.happy.dialog;

import android.os.Handler;
import android.widget.TextView;

import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.spring.happy.R;

public final class UserGuideVideoDialog extends BubbleAttachPopupView {
	protected UserGuideVideoDialog() {
		super(null);
	}

	public final Runnable getR() {
		return null;
	}

	public final int getMRight() {
		return 0;
	}

	private final Handler getMHandler() {
		throw null;
	}

	@Override
	public int getImplLayoutId() {
		return R.layout.layout_video_chat_tip;
	}

	@Override
	public void onCreate() {
		TextView tvMsg = (TextView) this.findViewById(R.id.tvMsg);
		getMHandler().postDelayed(null, 5000L);
	}

	@Override
	public void onDismiss() {
		getMHandler().removeCallbacks(null);
	}

	public final void setOnFollowedListener(OnFollowedListener listener) {
	}

	public interface OnFollowedListener {
	}
}
