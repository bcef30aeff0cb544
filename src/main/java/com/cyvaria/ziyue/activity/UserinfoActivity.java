/*
 * Shows the current person's name, phone, id code and avatar from a local person store, and
 * reloads that person from the network. It registers with the store as an observer, so each store
 * change redraws the screen through refresh; it unregisters on destroy. Picked or captured images
 * come back as activity results, are resolved to a file and are uploaded as a multipart part.
 */
package com.cyvaria.ziyue.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.libs.zxing.MyQrActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.db.RefreshCallback;
import com.cyvaria.ziyue.fragment.AvatarPickerDialogFragment;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.user.ui.EditNameActivity;
import com.cyvaria.ziyue.user.ui.EditPhoneActivity;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.view.SettingItemView;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

public class UserinfoActivity extends BaseActivity implements RefreshCallback, SettingItemView.OnSettingItemClickListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_userinfo_name)
    TextView mTvName;
    @Bind(R.id.tv_userinfo_phone)
    TextView mTvPhone;
    @Bind(R.id.iv_userinfo_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_userinfo_code)
    TextView mTvCode;
    @Bind(R.id.siv_userinfo_qr)
    SettingItemView mSiv_qr;

    /**
     * Created in initData; refreshUserInfo must not run before that.
     */
    PersonDao personDao;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.userinfo));
        personDao = new PersonDao(this);

        // Registered before loading starts, so refresh is called on any later store change.
        PersonDao.registerObserver(this);
        // With nothing cached, a loading dialog covers the wait. With a cached person, the cached
        // values show at once and the network load still runs.
        if (personDao.getById(AppUtils.getPersonId()) == null)
        {

            AppUtils.showLoadingDialog(this);
            loadUserInfo();
        }
        else
        {
            //展示本地缓存
            refreshUserInfo();
            loadUserInfo();
        }
    }

    @Override
    protected void initListeners() {
        mSiv_qr.setOnSettingItemClickListener(this);
    }

    final void refreshUserInfo() {
        Person person = personDao.getById(AppUtils.getPersonId());
        // If no person is cached, the views stay as they are.
        if (person != null) {

            AppUtils.displayImageWithDefault(person.headPic, mIv_avatar, AppUtils.dp2px(50), AppUtils.dp2px(50));
            // Each null field is shown as empty text.
            mTvName.setText(person.name == null ? "" : person.name);
            mTvPhone.setText(person.phone == null ? "" : person.phone);
            mTvCode.setText(person.ziyueId == null ? "" : person.ziyueId);
        }
    }

    private void loadUserInfo() {

        //网络请求
        PersonService.getInstance().fetchPerson(new UserinfoPersonSubscriber(this), AppUtils.getPersonId());
    }

    /**
     * 展示头像修改选择对话框
     * @param v
     */
    public void showAvatarDialog(View v) {
        // Reuses a dialog already added under the avatarFragment tag, so repeated taps do not add
        // a second dialog.
        AvatarPickerDialogFragment existing = (AvatarPickerDialogFragment) getSupportFragmentManager().findFragmentByTag("avatarFragment");
        AvatarPickerDialogFragment dialog = existing;
        if (dialog == null) {
            dialog = new AvatarPickerDialogFragment();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only a newly created dialog is added to the fragment manager and committed.
        if (existing == null) {
            transaction.add(dialog, "avatarFragment");
            transaction.commit();

        }

        transaction.show(dialog);
    }

    /**
     * 修改姓名
     * @param v
     */
    public void editName(View v) {
        // Uses request code 100; onActivityResult handles only codes 110 and 111.
        startActivityForResult(new Intent(this, EditNameActivity.class), 100);
    }

    /**
     * 修改电话号码
     * @param v
     */
    public void editPhone(View v) {
        startActivityForResult(new Intent(this, EditPhoneActivity.class), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. Code 110 carries a picked image URI; code 111 reads
        // the fixed file preMyPhoto.jpg from the external storage root.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 110:
                    // Null data is skipped, since there is no URI to read.
                    if (data != null) {
                        uploadAvatar(getFileFromIntent(data));
                    }
                    break;
                case 111:
                    File cameraFile = new File(Environment.getExternalStorageDirectory(), "preMyPhoto.jpg");
                    if (cameraFile.exists()) {
                        uploadAvatar(cameraFile);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    private void uploadAvatar(File file) {
        // A null or missing file uploads nothing.
        if (file != null && file.exists())
        {
            // The file becomes the body of a multipart part named file, keeping its own file name.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                    file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            PersonService.getInstance().uploadAvatar(new HeadPicUploadSubscriber(this, this,false,"上传中..."), AppUtils.getPersonId(),body);
        }
    }

    private File getFileFromIntent(Intent data)
    {
        File file = null;
        Uri uri = data.getData();
        // First tries a media store query for the image's data column, which holds the file path.
        Cursor cursor = managedQuery(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // An empty cursor yields no file.
            if (cursor.moveToFirst()) {
                String path = cursor.getString(columnIndex);
                if (!TextUtils.isEmpty(path)) {
                    file = new File(path);
                }
            }

        } else {
            try {
                URI fileUri = new URI(uri.toString());
                // new File(URI) throws IllegalArgumentException for non-file schemes; such a
                // URI yields no file.
                File f = new File(fileUri);
                if (f.exists()) {
                    file = f;
                }
            } catch (URISyntaxException e) {
                // An unparsable URI is logged and yields null.
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return  file;
    }


    @Override
    public void refresh() {
        // Called by the person store on each change; it rereads the cached person.
        refreshUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the store from calling back into a destroyed screen.
        PersonDao.unregisterObserver(this);
    }

    @Override
    public void onClick(View item) {
        // Only the QR item is handled; it opens the QR screen.
        switch (item.getId())
        {
            case R.id.siv_userinfo_qr:
                startActivity(new Intent(this, MyQrActivity.class));
                break;
            default:
                break;
        }
    }
}
