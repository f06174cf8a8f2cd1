/*
 * Edits the current user's stored profile. onCreate finds the UserData row whose UserId matches
 * the id from preferences and fills six text fields from it. On save, the trimmed text is written
 * back into that same object and updated in the database. A toast follows and the screen closes.
 * Back closes it without writing.
 */
package com.norlatec.ss.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlatec.ss.R;
import com.norlatec.ss.base.BaseActivity;
import com.norlatec.ss.db.GreenDaoManager;
import com.norlatec.ss.db.UserData;
import com.satellite_socialend.greendaodb.UserDataDao;

/**
 * 编辑资料: the current user's name, age, city, job, school and introduction.
 */
public class EditInformationActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_age)
    EditText editAge;
    @BindView(R.id.edit_city)
    EditText editCity;
    @BindView(R.id.edit_job)
    EditText editJob;
    @BindView(R.id.edit_school)
    EditText editSchool;
    @BindView(R.id.edit_introduction)
    EditText editIntroduction;

    /**
     * Loaded once in onCreate and changed in place by save. The update call then writes the edited
     * object back.
     */
    private UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_information);
        ButterKnife.bind(this);
        // This needs at least one row for the current user id, because get(0) takes the first
        // match. If there are several matches, only the first is edited.
        userData = GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().queryBuilder()
                .where(UserDataDao.Properties.UserId.eq(getCurrentUserId())).list().get(0);
        editName.setText(userData.getName());
        // The age is an int, so it is turned into text. An age of 0 shows as "0".
        editAge.setText(String.valueOf(userData.getAge()));
        editCity.setText(userData.getCity());
        editJob.setText(userData.getJob());
        editSchool.setText(userData.getSchool());
        editIntroduction.setText(userData.getIntroduction());
    }

    @OnClick({R.id.back_ll, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            //保存
            case R.id.save:
                // Trimmed text goes to parseInt, so a non-empty age must be all digits within int
                // range. For example, " 25 " becomes 25.
                String age = editAge.getText().toString().trim();
                userData.setName(editName.getText().toString().trim());
                // An empty age keeps the stored one.
                if (!age.isEmpty()) {
                    userData.setAge(Integer.parseInt(age));
                }
                userData.setCity(editCity.getText().toString().trim());
                userData.setJob(editJob.getText().toString().trim());
                userData.setSchool(editSchool.getText().toString().trim());
                userData.setIntroduction(editIntroduction.getText().toString().trim());
                // update writes the object's fields to its existing row, found by the entity's
                // key. No new row is added.
                GreenDaoManager.getINSTANCE().getDaoSession().getUserDataDao().update(userData);
                showToast("Saved");
                finish();
                break;
        }
    }

    /**
     * Reads the long stored under "phone" in the private preferences file. When nothing is stored
     * there, 0 is returned, so the query looks for user id 0.
     */
    private Long getCurrentUserId() {
        return getSharedPreferences("77login_state", Context.MODE_PRIVATE).getLong("phone", 0);
    }
}
