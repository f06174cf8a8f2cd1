/*
 * Draws each chat message in one row layout that holds both a right-hand and a left-hand set of
 * views. isSend picks a side and hides the other. The message type then picks text, picture or
 * voice within that side. The side's head photo and, for pictures, the image are loaded with
 * Glide.
 */
package com.norlatec.ss.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.db.ChatData;

import java.util.List;

/**
 * 聊天消息: sent messages on the right, received on the left; text, picture or voice.
 */
public class ChatAdapter extends BaseQuickAdapter<ChatData, BaseViewHolder> {

    public ChatAdapter(int layoutResId, @Nullable List<ChatData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatData chat) {
        // Sent messages use the right-hand views and received ones use the left. Every id below is
        // chosen from this flag.
        boolean send = chat.getIsSend();
        holder.setVisible(R.id.right_ll, send);
        holder.setVisible(R.id.left_ll, !send);
        int text = send ? R.id.text_right : R.id.text_left;
        int img = send ? R.id.img_right : R.id.img_left;
        // 1: 文字, 2: 图片, 3: 语音
        int type = chat.getMessageType();
        // Exactly one of text, picture or voice is shown for types 1 to 3. Any other type hides
        // all three.
        holder.setVisible(text, type == 1);
        holder.setVisible(img, type == 2);
        holder.setVisible(send ? R.id.echo_voice_ll_right : R.id.echo_voice_ll_left, type == 3);
        holder.setText(text, chat.getContent());
        // Voice time is in milliseconds, and integer division drops the remainder. For example,
        // 4500 shows as 4".
        holder.setText(send ? R.id.voice_time_right : R.id.voice_time_left, chat.getVoiceTime() / 1000 + "\"");
        // A sent message shows the user's own head photo, and a received one shows the other
        // user's. circleCrop crops it to a circle.
        Glide.with(MyApplication.getContext()).load(send ? chat.getUserHeadPhoto() : chat.getToUserHeadPhoto())
                .circleCrop().into((ImageView) holder.getView(send ? R.id.head_photo_right : R.id.head_photo_left));
        // The picture is loaded only for type 2. For other types the image view stays hidden and
        // is not loaded.
        if (type == 2) {
            Glide.with(MyApplication.getContext()).load(chat.getImgUrl()).into((ImageView) holder.getView(img));
        }
        // Only the right-hand voice layout is registered for child clicks, whatever the message's
        // side.
        holder.addOnClickListener(R.id.echo_voice_ll_right);
    }
}
