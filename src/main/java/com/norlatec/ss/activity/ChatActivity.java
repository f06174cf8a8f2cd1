/*
 * Shows one conversation between the current user, whose id is read from shared preferences, and
 * the user whose id arrives in the "toUserId" extra. init loads both user rows and the saved
 * messages through the greenDAO session into a RecyclerView. A typed message, a finished recording
 * reported to onStop, and an image returned to onActivityResult each build a ChatData with the
 * same sender and recipient fields, insert it through ChatDataManager, append it to the list the
 * adapter holds and notify the adapter. Destroying the activity sends a "refresh_msg" broadcast.
 */
package com.norlatec.ss.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.adapter.ChatAdapter;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.db.ChatData;
import com.norlatec.ss.db.ChatDataManager;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.norlatec.ss.utils.AudioRecordUtils;
import com.norlatec.ss.utils.DialogChooseImage;
import com.norlatec.ss.utils.MediaManager;
import com.norlatec.ss.utils.ReportDialog;
import com.norlatec.ss.utils.RxPhotoTool;
import com.norlatec.ss.utils.SpacesItemDecoration;
import com.satellite_socialend.greendaodb.ChatDataDao;
import com.satellite_socialend.greendaodb.UserDataDao;

import java.util.List;

/**
 * 会话详情聊天
 */
public class ChatActivity extends BaseActivity implements AudioRecordUtils.OnAudioStatusUpdateListener, MediaPlayer.OnCompletionListener {
  /**
   * Bound fields are filled by ChatActivity_ViewBinding, so they cannot be private.
   */
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.voice_or_text)
  ImageView voice;
  @BindView(R.id.edit_text)
  EditText editText;
  @BindView(R.id.voice_text)
  TextView voice_text;
  @BindView(R.id.pic)
  ImageView pic;
  @BindView(R.id.to_name)
  TextView toName;
  @BindView(R.id.text_ll)
  LinearLayout textLl;

  /**
   * Starts as STATE_TEXT; only a click on voice_or_text flips it between the two values.
   */
  private int state = 1;
  private int STATE_TEXT = 1;
  private int STATE_VOICE = 2;
  /**
   * Falls back to 0 when the intent carries no "toUserId" extra.
   */
  private Long toUserId;
  private UserData toUserData;
  private UserData userData;
  /**
   * Keeps the last time reported by onUpdate and becomes the voice length of the message built in
   * onStop; nothing resets it between recordings.
   */
  private Long recordTime = 0L;
  private AudioRecordUtils audioRecordUtils;
  private ChatAdapter adapter;
  /**
   * The same list instance is handed to the adapter, so appending to it and calling
   * notifyItemInserted is what makes a new message appear.
   */
  private List<ChatData> chatData;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_chat);
    // Binding must come before init, because init writes to toName and recyclerView.
    ButterKnife.bind(this);
    init();
  }

  private void init() {
    toUserId = getIntent().getLongExtra("toUserId", 0);
    audioRecordUtils = new AudioRecordUtils();
    // Registering this activity is what routes onUpdate and onStop callbacks here.
    audioRecordUtils.setOnAudioStatusUpdateListener(this);
    // get(0) needs at least one matching row: an empty result throws IndexOutOfBoundsException,
    // and with duplicates only the first row is used.
    toUserData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder().where(UserDataDao.Properties.UserId.eq(toUserId)).list().get(0);
    userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder().where(UserDataDao.Properties.UserId.eq(getCurrentUserId())).list().get(0);
    // The two where clauses are combined with AND, so only rows sent from the current user to
    // toUserId are loaded; rows in the other direction are not.
    chatData = GreenDaoManager.getINSTANCE().getDaoSession().getChatDataDao().queryBuilder().where(ChatDataDao.Properties.UserId.eq(getCurrentUserId())).where(ChatDataDao.Properties.ToUserId.eq(toUserId)).list();
    toName.setText(toUserData.getName());
    adapter = new ChatAdapter(R.layout.recyclerview_chat_item, chatData);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new SpacesItemDecoration(0, 20));
    // Only the right-hand voice bubble is handled; clicks on any other child view are ignored.
    // Position indexes chatData, the list the adapter shows.
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          //右边语音播放
          case R.id.echo_voice_ll_right:
            MediaManager.playSound(chatData.get(position).getVoicePath(), ChatActivity.this);
            break;
        }
      }
    });
  }

  /**
   * One handler serves all five views and branches on the clicked view's id.
   */
  @OnClick({R.id.back_ll, R.id.more, R.id.btn_send, R.id.voice_or_text, R.id.pic})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back_ll:
        finish();
        break;
      //更多
      case R.id.more:
        new ReportDialog(getActivity()).show();
        break;
      //发送消息
      case R.id.btn_send:
        // The text is trimmed first, so whitespace-only input counts as empty.
        if (editText.getText().toString().trim().equals("")) {
          Toast.makeText(getBaseContext(), "Please enter the content", Toast.LENGTH_SHORT).show();
        } else {
          // This local chatData shadows the field, which is why the list below is reached through
          // this.chatData.
          ChatData chatData = new ChatData();
          chatData.setUserId(getCurrentUserId());
          chatData.setUserHeadPhoto(userData.getHead_photo());
          chatData.setToUserId(toUserId);
          chatData.setToUserHeadPhoto(toUserData.getHead_photo());
          chatData.setToUserName(toUserData.getName());
          //messageType 1-文字，2-图片，3-语音
          chatData.setMessageType(1);
          chatData.setContent(editText.getText().toString().trim());
          chatData.setVoiceTime(0L);
          chatData.setIsSend(true);
          chatData.setVoicePath("");
          chatData.setImgUrl("");
          ChatDataManager.getINSTANCE().insert(chatData);
          this.chatData.add(chatData);
          // After the append, size() - 1 is the new message: with 4 messages listed, the new one
          // lands at index 4.
          recyclerView.scrollToPosition(this.chatData.size() - 1);
          adapter.notifyItemInserted(this.chatData.size() - 1);
          editText.setText("");
        }
        break;
      //文本语音切换
      case R.id.voice_or_text:
        // Text mode hides the input row and shows the hold-to-record button; voice mode does the
        // reverse.
        if (state == STATE_TEXT) {
          textLl.setVisibility(View.GONE);
          voice_text.setVisibility(View.VISIBLE);
          state = STATE_VOICE;
        } else {
          textLl.setVisibility(View.VISIBLE);
          voice_text.setVisibility(View.GONE);
          state = STATE_TEXT;
        }
        break;
      //图片
      case R.id.pic:
        initDialogChooseImage();
        break;
    }
  }

  @OnTouch(R.id.voice_text)
  public boolean onTouch(View view, MotionEvent event) {
    // Returning true on ACTION_DOWN is what lets this listener receive the matching ACTION_UP or
    // ACTION_CANCEL that stops recording.
    switch (event.getAction()) {
      // Pressing down starts recording and releasing or cancelling stops it. The voice message
      // itself is built in onStop, not here.
      case MotionEvent.ACTION_DOWN:
        // Guarded because the recorder is created only in init.
        if (audioRecordUtils != null) {
          audioRecordUtils.startRecord();
          voice_text.setText("Recording in progress");
        }
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        if (audioRecordUtils != null) {
          audioRecordUtils.stopRecord();
          voice_text.setText("Press record");
        }
        break;
    }
    return true;
  }

  //获得用户ID
  private Long getCurrentUserId() {
    // Returns 0 when nothing is stored under that key; init's user query then finds a row only if
    // a user with id 0 exists.
    return getSharedPreferences("77login_state", Context.MODE_PRIVATE)
        .getLong("phone", 0);
  }


  private void initDialogChooseImage() {
    DialogChooseImage dialogChooseImage = new DialogChooseImage(this);
    dialogChooseImage.show();
  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    //播放完成
  }



  @Override
  public void onUpdate(double db, long time) {
    // Only the elapsed time is kept; the level value db is ignored.
    recordTime = time;
  }

  @Override
  public void onStop(String filePath) {
    //录音结束
    ChatData chatData = new ChatData();
    chatData.setUserId(getCurrentUserId());
    chatData.setUserHeadPhoto(userData.getHead_photo());
    chatData.setToUserId(toUserId);
    chatData.setToUserHeadPhoto(toUserData.getHead_photo());
    chatData.setToUserName(toUserData.getName());
    //messageType 1-文字，2-图片，3-语音
    chatData.setMessageType(3);
    chatData.setContent("");
    chatData.setVoiceTime(recordTime);
    chatData.setIsSend(true);
    chatData.setVoicePath(filePath);
    chatData.setImgUrl("");
    ChatDataManager.getINSTANCE().insert(chatData);
    this.chatData.add(chatData);
    recyclerView.scrollToPosition(this.chatData.size() - 1);
    adapter.notifyItemInserted(this.chatData.size() - 1);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request codes other than the two RxPhotoTool ones fall through and are ignored.
    switch (requestCode) {
      //相机
      case RxPhotoTool.GET_IMAGE_BY_CAMERA:
        if (resultCode == RESULT_OK) {
          // The camera image URI is read from RxPhotoTool's static field, not from the result
          // intent, so it is the value stored there when the camera was launched.
          Uri imageUri = RxPhotoTool.imageUriFromCamera;
          ChatData chatData = new ChatData();
          chatData.setUserId(getCurrentUserId());
          chatData.setUserHeadPhoto(userData.getHead_photo());
          chatData.setToUserId(toUserId);
          chatData.setToUserHeadPhoto(toUserData.getHead_photo());
          chatData.setToUserName(toUserData.getName());
          //messageType 1-文字，2-图片，3-语音
          chatData.setMessageType(2);
          chatData.setContent("");
          chatData.setVoiceTime(0L);
          chatData.setIsSend(true);
          chatData.setVoicePath("");
          chatData.setImgUrl(imageUri.toString());
          ChatDataManager.getINSTANCE().insert(chatData);
          this.chatData.add(chatData);
          recyclerView.scrollToPosition(this.chatData.size() - 1);
          adapter.notifyItemInserted(this.chatData.size() - 1);
        } else {
          Toast.makeText(getBaseContext(), "Failed to get picture", Toast.LENGTH_SHORT).show();
        }
        break;
      //相册
      case RxPhotoTool.GET_IMAGE_FROM_PHONE:
        if (resultCode == RESULT_OK) {
          Uri uri = data.getData();
          // Keeps only the read and write grant bits of the returned flags, because those are the
          // ones that can be persisted.
          int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
          // A SecurityException is printed and ignored, so the image message is still sent even if
          // the permission could not be persisted.
          try {
            if (uri != null) {
              //noinspection ResourceType
              MyApplication.getContext().getContentResolver().takePersistableUriPermission(uri, takeFlags);
            }
          } catch (SecurityException e) {
            e.printStackTrace();
          }

          // A null URI is skipped silently, with no toast and no message.
          if (uri != null) {
            ChatData chatData = new ChatData();
            chatData.setUserId(getCurrentUserId());
            chatData.setUserHeadPhoto(userData.getHead_photo());
            chatData.setToUserId(toUserId);
            chatData.setToUserHeadPhoto(toUserData.getHead_photo());
            chatData.setToUserName(toUserData.getName());
            //messageType 1-文字，2-图片，3-语音
            chatData.setMessageType(2);
            chatData.setContent("");
            chatData.setVoiceTime(0L);
            chatData.setIsSend(true);
            chatData.setVoicePath("");
            chatData.setImgUrl(uri.toString());
            ChatDataManager.getINSTANCE().insert(chatData);
            this.chatData.add(chatData);
            recyclerView.scrollToPosition(this.chatData.size() - 1);
            adapter.notifyItemInserted(this.chatData.size() - 1);
          }
        } else {
          Toast.makeText(getBaseContext(), "Failed to get picture", Toast.LENGTH_SHORT).show();
        }
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Sent on every destroy, with extra "fresh" set to 1, for any receiver registered for the
    // "refresh_msg" action.
    Intent intent = new Intent("refresh_msg");
    intent.putExtra("fresh", 1);
    sendBroadcast(intent);
  }
}
