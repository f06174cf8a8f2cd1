/*
 * Draws each video item with its image, user name and a like icon chosen from isLike. The like and
 * chat views are registered as child clicks. The nested OnLikeOrChatClickListener handles those
 * clicks for any screen that uses this adapter. It stores like toggles in the database and opens
 * chats.
 */
package com.norlatec.ss.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.activity.ChatActivity;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.VideoData;
import com.norlatec.ss.dialog.ILikeTipDialog;
import com.norlatec.ss.utils.GlideRoundTransform;

import java.util.List;

/**
 * 视频列表: each video's image, its user's name and like state; like and chat report as child
 * clicks.
 */
public class VideoAdapter extends BaseQuickAdapter<VideoData, BaseViewHolder> {

    public VideoAdapter(int layoutResId, @Nullable List<VideoData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoData video) {
        Glide.with(MyApplication.getContext()).load(video.getImgUrl())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(MyApplication.getContext(), 10)))
                .into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.name, video.getName());
        ((ImageView) holder.getView(R.id.like)).setImageResource(video.getIsLike() ? R.drawable.circle_like_s : R.drawable.circle_like_n);
        // Registering these ids sends taps on like and chat to the adapter's
        // OnItemChildClickListener, with the item position.
        holder.addOnClickListener(R.id.like);
        holder.addOnClickListener(R.id.chat);
    }

    /**
     * The like and chat controls of a video list: like toggles and stores isLike (a new like shows
     * ILikeTipDialog), chat opens ChatActivity with the video's user.
     */
    public static class OnLikeOrChatClickListener implements OnItemChildClickListener {
        /**
         * Used to show the dialog and to start ChatActivity, so it must be an Activity rather than
         * any Context.
         */
        private final Activity activity;

        public OnLikeOrChatClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The position indexes the adapter's current data list, so the item clicked is the one
            // changed.
            VideoData video = (VideoData) adapter.getData().get(position);
            switch (view.getId()) {
                //喜欢
                case R.id.like:
                    // Flips the flag on the list's own object, then updates its row. The list and
                    // the database stay in step.
                    video.setIsLike(!video.getIsLike());
                    GreenDaoManager.getINSTANCE().getDaoSession().getVideoDataDao().update(video);
                    // Re-runs convert for this item only, so the like icon is redrawn from the new
                    // flag.
                    adapter.notifyItemChanged(position);
                    // The tip dialog shows only when the video is now liked. Unliking shows
                    // nothing.
                    if (video.getIsLike()) {
                        new ILikeTipDialog(activity).show();
                    }
                    break;
                //聊天
                case R.id.chat:
                    // Passes the video's user id as "toUserId" for ChatActivity.
                    Intent intent = new Intent(activity, ChatActivity.class);
                    intent.putExtra("toUserId", video.getUserId());
                    activity.startActivity(intent);
                    break;
            }
        }
    }
}
