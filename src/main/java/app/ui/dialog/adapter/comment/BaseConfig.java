/*
 * Binds each comment to a group row and each of its replies to a child row, reusing recycled rows
 * and rewriting every field on each bind. Both row kinds share bindLike for the like icon and
 * count. The click handler attached there reads the listener field only when tapped, so the
 * listener can be set or replaced after construction. Row positions are the only identity a tap
 * reports, and they are read from the shared groups list on every call.
 */
package app.ui.dialog.adapter.comment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.spring.happy.R;
import com.spring.happy.bean.VideoCommentBean;

import java.util.List;

import app.image.loader.ImageLoader;

/**
 * The comment list of a video: each comment a group, its replies the children. A tap on a row's
 * like icon goes to the listener (the comment's group, or the reply's group and child).
 */
public class BaseConfig extends BaseExpandableListAdapter {
    public final Activity activity;
    /** The comments, kept as passed: the dialog adds to this same list. */
    public final List<VideoCommentBean.DatasBean> groups;
    /**
     * May stay null; taps on a like icon are then ignored.
     */
    public CommentItemListener listener;

    public interface CommentItemListener {
        void onSubCommentClick(int groupPosition, int childPosition);

        void onCommentClick(int groupPosition);
    }

    public BaseConfig(Activity activity, List<VideoCommentBean.DatasBean> groups) {
        this.activity = activity;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A comment whose reply list is null counts as having no replies. The list only asks for
        // children below this count, so getChild and getChildView never index a null list.
        List<VideoCommentBean.DatasBean.SubCommentListBean> replies = groups.get(groupPosition).getSubCommentList();
        return replies == null ? 0 : replies.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getSubCommentList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and are not tied to a comment, so hasStableIds answers false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is rebound as it is. A new row is inflated against the parent for its
        // layout parameters but not attached, since the list attaches it itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_comment_group, parent, false);
        VideoCommentBean.DatasBean comment = groups.get(groupPosition);
        ImageLoader.with(activity).load(comment.getPhoto()).placeholder(R.drawable.default_avatar)
                .into((ImageView) view.findViewById(R.id.comment_avatar));
        ((TextView) view.findViewById(R.id.comment_nickname)).setText(comment.getNickname());
        ((TextView) view.findViewById(R.id.comment_content)).setText(comment.getContent());
        ((TextView) view.findViewById(R.id.comment_time)).setText(comment.getCreateTime());
        // The tap reports the group position captured for this bind, so a reused row reports its
        // current comment.
        bindLike(view, comment.getIsLike(), comment.getLikeTotal(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCommentClick(groupPosition);
                }
            }
        });
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.item_comment_child, parent, false);
        VideoCommentBean.DatasBean.SubCommentListBean reply = groups.get(groupPosition).getSubCommentList().get(childPosition);
        // A reply that answers someone shows both names: nickname "Li" with parent "Wang" gives
        // "Li 回复 Wang". An empty parent gives just "Li".
        String name = TextUtils.isEmpty(reply.getParentNickname()) ? reply.getNickname()
                : reply.getNickname() + " 回复 " + reply.getParentNickname();
        ((TextView) view.findViewById(R.id.comment_nickname)).setText(name);
        ((TextView) view.findViewById(R.id.comment_content)).setText(reply.getContent());
        // The tap reports both the comment's position and the reply's position inside it.
        bindLike(view, reply.getIsLike(), reply.getLikeTotal(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSubCommentClick(groupPosition, childPosition);
                }
            }
        });
        return view;
    }

    private void bindLike(View row, String isLike, String likeTotal, View.OnClickListener onLike) {
        ImageView likeIcon = row.findViewById(R.id.comment_like);
        // Only the exact text "1" shows the filled icon; any other value, null included, shows the
        // outline icon.
        likeIcon.setImageResource("1".equals(isLike) ? R.drawable.misc_video_play_icon_like_after
                : R.drawable.misc_video_play_icon_like);
        // Setting the click handler on every bind replaces the one left by the row's previous use,
        // so a recycled row never reports stale positions.
        likeIcon.setOnClickListener(onLike);
        ((TextView) row.findViewById(R.id.comment_like_count)).setText(likeTotal);
    }
}
