/*
 * Organization home screen that shows the current person's avatar and name and routes taps to
 * other screens. initData opens PersonDao and registers this activity as a PersonDao observer. It
 * then either fetches the person through PersonService when no local record exists or fills the
 * views straight away. refreshProfile re-reads the local record on every call, so both the direct
 * path and later refresh notifications show the latest stored data. The observer registration is
 * undone in onDestroy.
 */
package com.cyvaria.ziyue.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.libs.zxing.CaptureActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.db.RefreshCallback;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 机构主页
 */
public class OrganizationHomeActivity extends BaseActivity implements View.OnClickListener, RefreshCallback{

    @Bind(R.id.iv_organization_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_organization_name)
    TextView mTv_name;
    @Bind(R.id.tv_organization_scanner)
    TextView mTv_scanner;
    @Bind(R.id.tv_organization_entry_code)
    TextView mTv_code;
    @Bind(R.id.tv_organization_record)
    TextView mTv_record;
    @Bind(R.id.tv_organization_check_in)
    TextView mTv_checkIn;
    @Bind(R.id.ib_organization_setting)
    ImageButton mIb_setting;

    PersonDao personDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_home;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        personDao = new PersonDao(AppUtils.getAppContext());
        // Registration is a static call made before the lookup, so any notification that arrives
        // afterwards reaches refresh. Because the registration is held outside this instance, it
        // has to be removed in onDestroy.
        PersonDao.registerObserver(this);

        // A missing local record is the only case that goes to the server. Until refreshProfile
        // runs, the views keep their layout defaults.
        if (personDao.getById(AppUtils.getPersonId()) == null) {
            // 本地没有个人信息时从服务器获取
            PersonService.getInstance().fetchPerson(new OrganizationHomePersonSubscriber(this), AppUtils.getPersonId());
        } else {
            refreshProfile();
        }
    }
    /**
     * 刷新当前用户信息
     */
    final void refreshProfile() {
        Person person = personDao.getById(AppUtils.getPersonId());
        // With no stored person, the avatar and name are left as they are rather than cleared.
        if (person != null) {
            // 头像
            AppUtils.displayCircleImageWithSize(person.headPic, mIv_avatar, R.mipmap.self_avatar, 100, 100);
            // 姓名
            mTv_name.setText(person.name);
        }
    }

    @Override
    protected void initListeners() {
        mTv_scanner.setOnClickListener(this);
        mTv_code.setOnClickListener(this);
        mTv_record.setOnClickListener(this);
        mTv_checkIn.setOnClickListener(this);
        mIb_setting.setOnClickListener(this);
        mIv_avatar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. An id with no case falls through to default and nothing happens.
        switch (v.getId()) {
            case R.id.iv_organization_avatar: {
                // 跳转到个人信息页面
                startActivity(new Intent(this, UserinfoActivity.class));
                break;
            }
            case R.id.ib_organization_setting: {
                startActivity(new Intent(this, OrganizationSettingActivity.class));
                break;
            }
            case R.id.tv_organization_scanner: {
                startActivity(new Intent(this, CaptureActivity.class));
                break;
            }
            case R.id.tv_organization_check_in: {
                startActivity(new Intent(this, OrganizationActivityListActivity.class));
                break;
            }
            default: {
                break;
            }
        }
    }

    /***
     * PersonDao 通知刷新时回调此方法
     */
    @Override
    public void refresh() {
        // Runs on each PersonDao notification while this activity is registered, re-reading the
        // stored person for the current id.
        refreshProfile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops PersonDao notifications from reaching this finished activity.
        PersonDao.unregisterObserver(this);
    }
}
