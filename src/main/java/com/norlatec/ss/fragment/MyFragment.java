/*
 * Shows the current user's head photo, cropped to a circle, and name, and opens the home-page or
 * liked-videos screen from two buttons. The user row is read once in onCreateView using the id
 * stored in shared preferences. Later changes to that row appear only when the view is created
 * again. Views are bound with the view and unbound in onDestroyView.
 */
package com.norlatec.ss.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.norlatec.ss.R;
import com.norlatec.ss.activity.ILikeActivity;
import com.norlatec.ss.activity.MyHomePageActivity;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.satellite_socialend.greendaodb.UserDataDao;

/**
 * 我的: the current user's photo and name, with the home page and liked videos.
 */
public class MyFragment extends Fragment {

    @BindView(R.id.head_photo)
    ImageView headPhoto;
    @BindView(R.id.name)
    TextView name;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Same preferences file and "phone" key as the other fragments. The value is 0 when
        // nothing is stored.
        Long userId = getContext().getSharedPreferences("77login_state", Context.MODE_PRIVATE).getLong("phone", 0);
        // get(0) throws IndexOutOfBoundsException when no user row has this id.
        UserData userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                .where(UserDataDao.Properties.UserId.eq(userId)).list().get(0);
        // Glide.with(this) ties the image load to the fragment's lifecycle. circleCrop trims the
        // photo to a circle before it is shown.
        Glide.with(this).load(userData.getHead_photo()).circleCrop().into(headPhoto);
        name.setText(userData.getName());
        return view;
    }

    @OnClick({R.id.my_home_page, R.id.i_like})
    public void onClick(View view) {
        // Only these two ids are bound to this handler, and any other id falls through without
        // doing anything.
        switch (view.getId()) {
            case R.id.my_home_page:
                startActivity(new Intent(getContext(), MyHomePageActivity.class));
                break;
            case R.id.i_like:
                startActivity(new Intent(getContext(), ILikeActivity.class));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
