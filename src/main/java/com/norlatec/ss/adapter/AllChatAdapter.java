/*
 * Binds one row per conversation in a chat list, where each item is a list of ChatData messages.
 * convert shows the contact's head photo cropped to a circle, the contact's name and a preview of
 * the conversation's last message. Text messages preview their content, while picture and voice
 * messages show a fixed label instead.
 */
package com.norlatec.ss.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.db.ChatData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 其他用户聊天窗口列表的适配器
 */
public class AllChatAdapter extends BaseQuickAdapter<List<ChatData>, BaseViewHolder> {

    public AllChatAdapter(int layoutResId, @Nullable List<List<ChatData>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, List<ChatData> list) {

        // Reverses a copy, so index 0 below is the conversation's last message on every bind.
        list = new ArrayList<>(list);
        Collections.reverse(list);

        // Because the copy is reversed, index 0 is the last element of the list as stored. An
        // empty message list makes get(0) throw IndexOutOfBoundsException.
        Glide.with(MyApplication.getContext()).load(list.get(0).getToUserHeadPhoto())
                .apply(new RequestOptions().transform(new CircleCrop()))
                .into((ImageView) holder.getView(R.id.head_photo));
        holder.setText(R.id.name, list.get(0).getToUserName());

        // 1: 文字, 2: 图片, 3: 语音
        switch (list.get(0).getMessageType()) {
            case 1:
                holder.setText(R.id.content, list.get(0).getContent());
                break;
            case 2:
                holder.setText(R.id.content, "picture");
                break;
            case 3:
                holder.setText(R.id.content, "voice");
                break;
        }

    }

}
