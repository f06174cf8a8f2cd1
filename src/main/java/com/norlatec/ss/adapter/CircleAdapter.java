/*
 * Draws each circle post with its head photo, name, time, content and photo.
 */
package com.norlatec.ss.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.db.CircleData;
import com.norlatec.ss.utils.GlideRoundTransform;

import java.util.List;

/**
 * 圈子列表: head photo, name, time, content and photo of each post.
 */
public class CircleAdapter extends BaseQuickAdapter<CircleData, BaseViewHolder> {

    public CircleAdapter(int layoutResId, @Nullable List<CircleData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleData circle) {
        // Glide is given the application context, so the load is tied to the application's
        // lifecycle, not to a screen. The head photo is cropped to a circle.
        Glide.with(MyApplication.getContext()).load(circle.getHead_photo()).circleCrop()
                .into((ImageView) holder.getView(R.id.head_photo));
        holder.setText(R.id.name, circle.getName());
        holder.setText(R.id.time, circle.getTime());
        holder.setText(R.id.content, circle.getContent());
        // The post photo goes through GlideRoundTransform with 10 as its value.
        Glide.with(MyApplication.getContext()).load(circle.getPhoto())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(MyApplication.getContext(), 10)))
                .into((ImageView) holder.getView(R.id.photo));
    }
}
