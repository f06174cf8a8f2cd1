/*
 * Lists the videos marked as liked in a two-column grid, using the shared video adapter. The like
 * and chat controls work as they do in any video list. When there are no liked videos, a
 * placeholder layout is shown instead.
 */
package com.norlatec.ss.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlatec.ss.R;
import com.norlatec.ss.adapter.VideoAdapter;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.VideoData;
import com.satellite_socialend.greendaodb.VideoDataDao;

import java.util.List;

/**
 * 我喜欢的: the liked videos, or a note that there are none.
 */
public class ILikeActivity extends BaseActivity {

    @BindView(R.id.no_like_ll)
    LinearLayout noLikeLl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_i_like);
        ButterKnife.bind(this);
        // Queried once in onCreate. If a video is unliked here, its item is redrawn but stays in
        // the list until the screen is opened again.
        List<VideoData> liked = GreenDaoManager.getINSTANCE().getDaoSession().getVideoDataDao().queryBuilder()
                .where(VideoDataDao.Properties.IsLike.eq(true)).list();
        // The placeholder is visible only for an empty result. Otherwise it is removed from layout
        // with GONE.
        noLikeLl.setVisibility(liked.isEmpty() ? View.VISIBLE : View.GONE);
        // The 2 is the span count, so items are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        VideoAdapter adapter = new VideoAdapter(R.layout.recyclerview_video_item, liked);
        // Liking here behaves as in other video lists. A toggle is stored and redraws the item,
        // and chat opens a conversation with that video's user.
        adapter.setOnItemChildClickListener(new VideoAdapter.OnLikeOrChatClickListener(this));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.back_ll)
    public void onClick(View view) {
        finish();
    }
}
