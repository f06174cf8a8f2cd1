/*
 * Shows one circle post, chosen by the "circleId" extra, together with the current user's row,
 * both loaded through greenDAO, and fills the header, text, like icon and photo. Tapping like
 * flips the post's isLike flag, swaps the icon and writes the row back. Sending a comment only
 * fills the on-screen comment views with the trimmed text and the current user's photo and name;
 * nothing is stored.
 */
package com.norlatec.ss.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.db.CircleData;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.utils.GlideRoundTransform;
import com.norlatec.ss.utils.ReportDialog;
import com.satellite_socialend.greendaodb.CircleDataDao;
import com.satellite_socialend.greendaodb.UserDataDao;

/**
 * 圈子详情
 */
public class CircleItemInfoActivity extends BaseActivity {

  /**
   * Bound fields are filled by ButterKnife.bind, so they cannot be private.
   */
  @BindView(R.id.head_photo)
  ImageView headPhoto;
  @BindView(R.id.name)
  TextView name;
  @BindView(R.id.sex)
  ImageView sex;
  @BindView(R.id.time)
  TextView time;
  @BindView(R.id.like_img)
  ImageView likeImg;
  @BindView(R.id.like_text)
  TextView likeText;
  @BindView(R.id.more)
  LinearLayout more;
  @BindView(R.id.photo)
  ImageView photo;
  @BindView(R.id.content)
  TextView content;
  @BindView(R.id.head_photo_comment)
  ImageView headPhotoComment;
  @BindView(R.id.name_comment)
  TextView nameComment;
  @BindView(R.id.comment)
  TextView comment;
  @BindView(R.id.input_edit)
  EditText inputEdit;

  private Long circleId;
  private CircleData circleData;
  private UserData userData;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_circle_item_info);
    ButterKnife.bind(this);
    init();
  }

  private void init() {
    // Falls back to 0 when the intent has no "circleId" extra.
    circleId = getIntent().getLongExtra("circleId", 0);
    // get(0) needs a matching post row; an empty result throws IndexOutOfBoundsException.
    circleData = GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao().queryBuilder().where(CircleDataDao.Properties.CircleId.eq(circleId)).list().get(0);
    userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder().where(UserDataDao.Properties.UserId.eq(getCurrentUserId())).list().get(0);
    Glide.with(getActivity()).load(circleData.getHead_photo()).circleCrop().into(headPhoto);
    name.setText(circleData.getName());
    time.setText(circleData.getTime());
    content.setText(circleData.getContent());
    // The icon shows the like state stored in the row when the screen opens.
    if (circleData.getIsLike()) {
      likeImg.setImageResource(R.drawable.circle_like_s);
    } else {
      likeImg.setImageResource(R.drawable.circle_like_n);
    }
    // Loading through the application context means this request is not tied to the activity's
    // lifecycle, unlike the head photo load above.
    Glide.with(MyApplication.getContext()).load(circleData.getPhoto()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(MyApplication.getContext(), 10))).into(photo);
  }

  /**
   * One handler serves four views and branches on the clicked view's id.
   */
  @OnClick({R.id.back_ll, R.id.more, R.id.like_img, R.id.btn_send})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back_ll:
        finish();
        break;
      //更多
      case R.id.more:
        new ReportDialog(getActivity()).show();
        break;
      //点赞
      case R.id.like_img:
        // The icon and the entity flag are flipped together, so the screen and the row stay in
        // step.
        if (circleData.getIsLike()) {
          likeImg.setImageResource(R.drawable.circle_like_n);
          circleData.setIsLike(false);
        } else {
          likeImg.setImageResource(R.drawable.circle_like_s);
          circleData.setIsLike(true);
        }
        // Writes the whole entity loaded in init back by its key, which persists the new isLike
        // value.
        GreenDaoManager.getINSTANCE().getDaoSession().getCircleDataDao().update(circleData);
        break;
      //评论
      case R.id.btn_send:
        // The input is trimmed, so whitespace-only text is rejected with a toast.
        if (inputEdit.getText().toString().trim().equals("")) {
          Toast.makeText(getActivity(), "Please enter comments", Toast.LENGTH_SHORT).show();
        } else {
          // There is only one comment slot, so each send replaces the previously shown comment.
          comment.setText(inputEdit.getText().toString().trim());
          Glide.with(getActivity()).load(userData.getHead_photo()).circleCrop().into(headPhotoComment);
          nameComment.setText(userData.getName());
          inputEdit.setText("");
        }
        break;
    }
  }

  //获取用户id
  private Long getCurrentUserId() {
    // Returns 0 when no id is stored under that key, in which case init's user query must match a
    // row with id 0.
    return getSharedPreferences("77login_state", Context.MODE_PRIVATE)
        .getLong("phone", 0);
  }
}
