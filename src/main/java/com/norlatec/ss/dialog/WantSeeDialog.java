/*
 * Bottom dialog for the current user's matching preferences: sex, maximum distance, age range and
 * an on/off switch. onCreate loads the user's WantSeeData row from greenDAO into fields, and init
 * draws them and attaches listeners that keep those fields up to date. Nothing is saved while the
 * user edits. On confirm, the fields are written back to the same row, a summary string goes to
 * the OnConfirmClickListener, and the dialog is cancelled.
 */
package com.norlatec.ss.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.norlatec.ss.MyApplication;
import com.norlatec.ss.R;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.WantSeeData;
import com.norlatec.ss.utils.RxDialog;
import com.satellite_socialend.greendaodb.WantSeeDataDao;

import java.util.List;

public class WantSeeDialog extends RxDialog {

    /**
     * The values 1, 2 and 3 select boy, girl and unlimited. Any other value highlights no sex
     * option in init.
     */
    private int sexIndex; //保存选择的性别指标
    @BindView(R.id.max_distance)
    TextView maxDistance;
    @BindView(R.id.age_range)
    TextView ageRange;
    @BindView(R.id.max_distance_bar)
    RangeSeekBar maxDistanceBar;
    @BindView(R.id.age_range_bar)
    RangeSeekBar ageRangeBar;
    @BindView(R.id.switch_btn)
    Switch switchBtn;
    @BindView(R.id.sex_boy)
    TextView sexBoy;
    @BindView(R.id.sex_girl)
    TextView sexGirl;
    @BindView(R.id.sex_unlimited)
    TextView sexUnlimited;
    /**
     * These defaults are replaced from the stored row in onCreate before init reads them.
     */
    private int maxDistanceKm = 200, minAge = 200, maxAge = 200;
    private boolean isOpen;
    private WantSeeData wantSeeData;//查询出来的数据

    public WantSeeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_want_see);
        // Makes the window full width and anchored to the bottom of the screen.
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.gravity = Gravity.BOTTOM;
        ButterKnife.bind(this);
        // Looks up rows whose UserId equals the id stored at login. At least one row must exist,
        // or get(0) throws; if several match, only the first is shown and updated.
        List<WantSeeData> queryData = GreenDaoManager.getINSTANCE().getDaoSession().getWantSeeDataDao().queryBuilder().where(WantSeeDataDao.Properties.UserId.eq(getUserId())).list();

        wantSeeData = queryData.get(0);

        sexIndex = wantSeeData.getSex_index();
        maxDistanceKm = wantSeeData.getDistance();
        minAge = wantSeeData.getMinAge();
        maxAge = wantSeeData.getMaxAge();
        isOpen = wantSeeData.getIsOpen();

        init();
    }

    private void init() {
        //性别选择UI效果 (1: 男, 2: 女, 3: 不限)
        switch (sexIndex) {
            case 1:
                sexBoy.setTextColor(Color.parseColor("#FFFF2F57"));
                sexGirl.setTextColor(Color.parseColor("#FF666666"));
                sexUnlimited.setTextColor(Color.parseColor("#FF666666"));
                sexBoy.setBackgroundResource(R.drawable.choose_s_sex_bg);
                sexGirl.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sexUnlimited.setBackgroundResource(R.drawable.choose_n_sex_bg);
                break;
            case 2:
                sexBoy.setTextColor(Color.parseColor("#FF666666"));
                sexGirl.setTextColor(Color.parseColor("#FFFF2F57"));
                sexUnlimited.setTextColor(Color.parseColor("#FF666666"));
                sexBoy.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sexGirl.setBackgroundResource(R.drawable.choose_s_sex_bg);
                sexUnlimited.setBackgroundResource(R.drawable.choose_n_sex_bg);
                break;
            case 3:
                sexBoy.setTextColor(Color.parseColor("#FF666666"));
                sexGirl.setTextColor(Color.parseColor("#FF666666"));
                sexUnlimited.setTextColor(Color.parseColor("#FFFF2F57"));
                sexBoy.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sexGirl.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sexUnlimited.setBackgroundResource(R.drawable.choose_s_sex_bg);
                break;
        }
        // In single mode only the min value is used, so the distance is read from min.
        maxDistanceBar.setSeekBarMode(RangeSeekBar.SEEKBAR_MODE_SINGLE);
        maxDistanceBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar seekBar, float min, float max, boolean isFromUser) {
                // The value is truncated, not rounded: 50.7 becomes 50 and shows "50Km".
                maxDistance.setText((int) min + "Km");
                maxDistanceKm = (int) min;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar seekBar, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar seekBar, boolean isLeft) {
            }
        });
        // The listener is attached first, so any change callback raised by setProgress also
        // updates the label and maxDistanceKm.
        maxDistanceBar.setProgress(maxDistanceKm);
        ageRangeBar.setSeekBarMode(RangeSeekBar.SEEKBAR_MODE_RANGE);
        ageRangeBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar seekBar, float min, float max, boolean isFromUser) {
                // For example, min 18.4 and max 30.9 truncate to "18-30years old".
                ageRange.setText((int) min + "-" + (int) max + "years old");
                minAge = (int) min;
                maxAge = (int) max;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar seekBar, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar seekBar, boolean isLeft) {

            }
        });
        ageRangeBar.setProgress(minAge, maxAge);
        // The stored state is applied before the listener is attached, so loading it does not pass
        // through onCheckedChanged.
        switchBtn.setChecked(isOpen);

        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isOpen = isChecked;
            }
        });


    }

    @OnClick({R.id.sex_boy, R.id.sex_girl, R.id.sex_unlimited, R.id.btnConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:

                wantSeeData.setDistance(maxDistanceKm);
                wantSeeData.setMinAge(minAge);
                wantSeeData.setMaxAge(maxAge);
                wantSeeData.setSex_index(sexIndex);
                wantSeeData.setIsOpen(isOpen);
                // Writes the edited values back to the same row loaded in onCreate.
                GreenDaoManager.getINSTANCE().getDaoSession().getWantSeeDataDao().update(wantSeeData);

                // A listener must be set before confirm, or this throws. E.g. 50 km and ages 18 to
                // 30 give "50Km，18-30years old".
                listener.confirmClick(maxDistanceKm + "Km，" + minAge + "-" + maxAge + "years old");
                // Cancelling comes after the database update and the callback, so the values are
                // stored before the dialog closes.
                cancel();
                break;
            case R.id.sex_boy:
                sexBoy.setTextColor(Color.parseColor("#FFFF2F57"));
                sexGirl.setTextColor(Color.parseColor("#FF666666"));
                sexUnlimited.setTextColor(Color.parseColor("#FF666666"));
                sexBoy.setBackgroundResource(R.drawable.choose_s_sex_bg);
                sexGirl.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sexUnlimited.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sexIndex = 1;
                break;
            case R.id.sex_girl:
                sexBoy.setTextColor(Color.parseColor("#FF666666"));
                sexGirl.setTextColor(Color.parseColor("#FFFF2F57"));
                sexUnlimited.setTextColor(Color.parseColor("#FF666666"));
                sexBoy.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sexGirl.setBackgroundResource(R.drawable.choose_s_sex_bg);
                sexUnlimited.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sexIndex = 2;
                break;
            case R.id.sex_unlimited:
                sexBoy.setTextColor(Color.parseColor("#FF666666"));
                sexGirl.setTextColor(Color.parseColor("#FF666666"));
                sexUnlimited.setTextColor(Color.parseColor("#FFFF2F57"));
                sexBoy.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sexGirl.setBackgroundResource(R.drawable.choose_n_sex_bg);
                sexUnlimited.setBackgroundResource(R.drawable.choose_s_sex_bg);
                sexIndex = 3;
                break;
        }
    }

    /**
     * Reads the long stored under "phone" in the login preferences. It returns 0 when that key is
     * missing, so the query then looks for UserId 0.
     */
    private Long getUserId() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("77login_state", Context.MODE_PRIVATE); //私有数据
        return sp.getLong("phone", 0);
    }

    /**
     * Receives the summary string built on confirm; setOnConfirmClickListener sets it.
     */
    private OnConfirmClickListener listener;

    public interface OnConfirmClickListener {
        void confirmClick(String str);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }
}
