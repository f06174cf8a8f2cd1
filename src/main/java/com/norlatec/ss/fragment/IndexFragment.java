/*
 * Shows a two-column grid of other users' videos, filtered by the current user's stored want-see
 * preferences, and reloads it when the want-see dialog confirms a choice. The current user id
 * comes from shared preferences. loadVideos reads the want-see row, then the matching users, then
 * those users' videos, all through one greenDAO session. Views are bound in onCreateView and
 * unbound in onDestroyView, and the adapter lives between the two.
 */
package com.norlatec.ss.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norlatec.ss.R;
import com.norlatec.ss.adapter.VideoAdapter;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.db.VideoData;
import com.norlatec.ss.db.WantSeeData;
import com.norlatec.ss.dialog.WantSeeDialog;
import com.satellite_socialend.greendaodb.DaoSession;
import com.satellite_socialend.greendaodb.UserDataDao;
import com.satellite_socialend.greendaodb.VideoDataDao;
import com.satellite_socialend.greendaodb.WantSeeDataDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the videos of the users the current user wants to see.
 */
public class IndexFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.want_see)
    TextView wantSee;

    private VideoAdapter adapter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The adapter starts with the first query's result. Later reloads replace its data through
        // setNewData instead of building a new adapter.
        adapter = new VideoAdapter(R.layout.recyclerview_video_item, loadVideos());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new VideoAdapter.OnLikeOrChatClickListener(getActivity()));
        return view;
    }

    @OnClick(R.id.want_see)
    public void onClick(View view) {
        WantSeeDialog dialog = new WantSeeDialog(getActivity());
        dialog.setOnConfirmClickListener(new WantSeeDialog.OnConfirmClickListener() {
            @Override
            public void confirmClick(String str) {
                // The confirmed text is shown as given. loadVideos then reads the want-see row
                // from the database again, so the grid changes only if that stored row has
                // changed.
                wantSee.setText(str);
                adapter.setNewData(loadVideos());
            }
        });
        dialog.show();
    }

    /**
     * Other users' videos whose user fits the current user's want-see row: sex_index 1 or 2 is
     * that sex, 3 is any; the age lies from minAge to maxAge.
     */
    private List<VideoData> loadVideos() {
        Long userId = getCurrentUserId();
        DaoSession session = GreenDaoManager.getINSTANCE().getDaoSession();
        // get(0) throws IndexOutOfBoundsException when the current user has no want-see row. With
        // several rows, only the first is used.
        WantSeeData want = session.getWantSeeDataDao().queryBuilder().where(WantSeeDataDao.Properties.UserId.eq(userId)).list().get(0);
        // between is inclusive at both ends: with minAge 18 and maxAge 25, users aged 18 through
        // 25 are kept. Rows with the current user's own id are excluded.
        QueryBuilder<UserData> users = session.getUserDataDao().queryBuilder()
                .where(UserDataDao.Properties.UserId.notEq(userId),
                        UserDataDao.Properties.Age.between(want.getMinAge(), want.getMaxAge()));
        // Index 3 means any sex, so no condition is added. For 1 or 2, a second where call ANDs
        // the condition that Sex equals the index onto the same builder.
        if (want.getSex_index() != 3) {
            users.where(UserDataDao.Properties.Sex.eq(want.getSex_index()));
        }
        // Collecting the ids first turns the user query into a single IN condition on the video
        // table.
        List<Long> userIds = new ArrayList<>();
        for (UserData user : users.list()) {
            userIds.add(user.getUserId());
        }
        return session.getVideoDataDao().queryBuilder().where(VideoDataDao.Properties.UserId.in(userIds)).list();
    }

    private Long getCurrentUserId() {
        // The id is stored under the key "phone" in the "77login_state" preferences. The result is
        // 0 when nothing is stored there.
        return getContext().getSharedPreferences("77login_state", Context.MODE_PRIVATE).getLong("phone", 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields, so the fragment stops referring to the destroyed
        // view hierarchy.
        unbinder.unbind();
    }
}
