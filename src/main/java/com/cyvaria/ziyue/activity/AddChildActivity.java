/*
 * Collects a new child's name, relation and avatar and submits them. A tap on the avatar opens an
 * AvatarFragment dialog, and taps on the name and relation rows start editor activities under
 * request codes 300 and 301; onActivityResult copies their returned text back into the rows.
 * Result 110 reads an image file from the returned Intent and 111 uses a fixed camera file, and
 * either one is uploaded through AvatarRequest. The operator button requires a non-empty name and
 * relation before submitChild sends them with childId through ChildListApi.
 */
package com.cyvaria.ziyue.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.api.AvatarRequest;
import com.cyvaria.ziyue.api.ChildListApi;
import com.cyvaria.ziyue.fragment.AvatarFragment;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.FileBodyHelper;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

public class AddChildActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.iv_add_child_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.rl_add_child_name)
    RelativeLayout mRl_name;
    @Bind(R.id.rl_add_child_relation)
    RelativeLayout mRl_relation;
    @Bind(R.id.tv_add_child_name)
    TextView mTv_name;
    @Bind(R.id.tv_add_child_relation)
    TextView mTv_relation;

    /**
     * Created once in initData and reused, so later taps can tell whether it is already attached.
     */
    private AvatarFragment avatarFragment;
    String childId;


    @Override
    protected int getLayoutId() {

        return R.layout.activity_add_child;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.add_child));
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText(getString(R.string.complete));
        avatarFragment = new AvatarFragment();
    }

    @Override
    protected void initListeners() {
        mIv_avatar.setOnClickListener(this);
        mRl_name.setOnClickListener(this);
        mRl_relation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.iv_add_child_avatar://子女头像
                // show() attaches the dialog the first time; once it is added, a show transaction
                // is used instead, since adding the same fragment twice fails.
                if (!avatarFragment.isAdded()){
                    avatarFragment.show(getSupportFragmentManager(), "avatarFragment");
                }else{
                    getSupportFragmentManager().beginTransaction().show(avatarFragment).commit();
                }
                break;
            case R.id.rl_add_child_name://子女姓名
                intent = new Intent(this, EditChildNameActivity.class);
                // The current name is passed along so the editor can start from it; the same
                // child_name key is read back from the result under request code 300.
                intent.putExtra("child_name", mTv_name.getText().toString().trim());
                startActivityForResult(intent, 300);
                break;
            case R.id.rl_add_child_relation://与子女关系
                intent = new Intent(this, EditChildRelationActivity.class);
                intent.putExtra("child_relation", mTv_relation.getText().toString().trim());
                startActivityForResult(intent, 301);
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // 相册;相机;修改头像
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 110:
                    if (null != data) {
                        File theFile = getFileFromIntent(data);
                        uploadAvatar(theFile);
                    }
                    break;
                case 111:
                    // The camera result is read from a fixed file in external storage, not from
                    // data, and the upload is skipped when that file does not exist.
                    final File thePhoto = new File(Environment.getExternalStorageDirectory(), "preMyPhoto.jpg");
                    if (thePhoto.exists()) {
                        uploadAvatar(thePhoto);
                    }
                    break;
                case 300:
                    // A result without the extra leaves the row unchanged; an empty string is
                    // still copied in, and operator rejects it later.
                    if (data != null && data.getStringExtra("child_name") != null) {
                        mTv_name.setText(data.getStringExtra("child_name"));
                    }
                    break;
                case 301:
                    if (data != null && data.getStringExtra("child_relation") != null) {
                        mTv_relation.setText(data.getStringExtra("child_relation"));
                    }
                    break;
            }
        }

    }


    private void uploadAvatar(final File thePhoto) {
        // A null file from getFileFromIntent, or a file that no longer exists, ends here without
        // showing the progress dialog.
        if(thePhoto != null && thePhoto.exists()){
            // 更新头像
            AppUtils.showProgressDialog(AddChildActivity.this, this.getString(R.string.userinfo_upload_avatar));
            final AvatarRequest avatarRequest = new AvatarRequest<>();
            avatarRequest.upload(FileBodyHelper.createFileBody(thePhoto), new AvatarUploadCallback(AddChildActivity.this));
        }
    }

    private File getFileFromIntent(Intent intent) {
        // 先从媒体库查询图片路径，查询不到时按文件URI解析
        File file = null;
        Uri uri = intent.getData();
        String[] proj = { MediaStore.Images.Media.DATA };

        // Asks the content provider for the image's DATA column, which holds a file path.
        Cursor cursor = managedQuery(uri, proj, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // An empty cursor gives a null path, and a null or empty path leaves file null.
            String imagePath = cursor.moveToFirst() ? cursor.getString(column_index) : null;
            if (!TextUtils.isEmpty(imagePath)) {
                file = new File(imagePath);
            }
        } else {
            try {
                URI imageUri = new URI(uri.toString());
                File tmpFile = new File(imageUri);
                if (tmpFile.exists()) {
                    file = tmpFile;
                }
            } catch (URISyntaxException | IllegalArgumentException e) {
                // A malformed or non-file Uri is logged and null is returned rather than thrown.
                e.printStackTrace();
            }
        }
        return file;
    }


    @Override
    public void operator(View view) {
        String name = mTv_name.getText().toString().trim();
        String relation = mTv_relation.getText().toString().trim();
        // Name is checked before relation, so when both are empty only the name message is shown.
        if (TextUtils.isEmpty(name)){
            Toast.makeText(getApplication(), getString(R.string.add_child_name_empty), Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(relation)){
            Toast.makeText(getApplication(), getString(R.string.add_child_relation_empty), Toast.LENGTH_SHORT).show();
        }else{
            submitChild(name,relation,childId);
        }
    }


    private void submitChild(String name, String relation, String id) {
        // The progress dialog is shown before the request is made, and AddChildCallback receives
        // the outcome.
        AppUtils.showProgressDialog((Context) this);
        ChildListApi childListApi = new ChildListApi<>(AppUtils.getContext());
        childListApi.addChild(name,relation,id,new AddChildCallback(this));
    }
}
