/*
 * Edits an existing child passed in as the "child" extra. The screen shows the child's name,
 * relation and avatar. It opens EditChildNameActivity or EditChildRelationActivity for the two
 * text fields and copies their returned values back in onActivityResult. Images arriving with
 * request codes 110 or 111 are resolved to a File and uploaded through AvatarRequest. Nothing is
 * saved until operator checks the two fields and sends them with avatarUrl through ChildListApi.
 */
package com.cyvaria.ziyue.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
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
import com.cyvaria.ziyue.request.AvatarRequest;
import com.cyvaria.ziyue.request.ChildListApi;
import com.cyvaria.ziyue.fragment.AvatarFragment;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.FileBodyHelper;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

public class EditChildActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.iv_add_child_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.iv_add_child_name)
    ImageView mIv_name;
    @Bind(R.id.iv_add_child_relation)
    ImageView mIv_relation;
    @Bind(R.id.rl_add_child_name)
    RelativeLayout mRl_name;
    @Bind(R.id.rl_add_child_relation)
    RelativeLayout mRl_relation;
    @Bind(R.id.tv_add_child_name)
    TextView mTv_name;
    @Bind(R.id.tv_add_child_relation)
    TextView mTv_relation;
    private Child child;
    /**
     * Starts as the child's headPic and is the avatar value that updateChild sends. It is not
     * private, so other classes in the package can change it.
     */
    String avatarUrl;

    private AvatarFragment avatarFragment;

    @Override
    protected boolean prepare(Bundle savedInstanceState) {

        // Without an intent or a "child" extra there is nothing to edit, so the activity finishes
        // and returns false instead of calling super.prepare.
        if (getIntent() == null || getIntent().getSerializableExtra("child") == null) {

            finish();
            return false;
        } else {
            child = (Child) getIntent().getSerializableExtra("child");
            return super.prepare(savedInstanceState);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_child;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.child_info));
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText(getString(R.string.complete));

        avatarFragment = new AvatarFragment();

        mTv_name.setText(child.name);
        mTv_relation.setText(child.kinship);
        AppUtils.a(child.headPic, mIv_avatar);
        avatarUrl = child.headPic;


    }

    @Override
    protected void setListeners() {
        mIv_avatar.setOnClickListener(this);
        mRl_name.setOnClickListener(this);
        mRl_relation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_child_avatar:
                // The same AvatarFragment instance is reused. The first tap shows it as a dialog,
                // and later taps while it is still added only show it again through a transaction.
                if (!avatarFragment.isAdded()) {
                    avatarFragment.show(getSupportFragmentManager(), "avatarFragment");
                } else {
                    getSupportFragmentManager().beginTransaction().show(avatarFragment).commit();
                }
                break;
            case R.id.rl_add_child_name:
                // The trimmed current text goes along so the editor can pre-fill it. 300 and 301
                // are the request codes that onActivityResult matches.
                Intent intent_name = new Intent(this, EditChildNameActivity.class);
                intent_name.putExtra("child_name", mTv_name.getText().toString().trim());
                startActivityForResult(intent_name, 300);
                break;
            case R.id.rl_add_child_relation:
                Intent intent_relation = new Intent(this, EditChildRelationActivity.class);
                intent_relation.putExtra("child_relation", mTv_relation.getText().toString().trim());
                startActivityForResult(intent_relation, 301);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result other than RESULT_OK, such as leaving an editor with back, changes nothing.
        // For 300 and 301, a missing extra also leaves the text as it was. These edits only change
        // the screen until operator runs.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 300:
                    if (data != null && data.getStringExtra("child_name") != null) {
                        mTv_name.setText(data.getStringExtra("child_name"));
                    }
                    break;
                case 301:
                    if (data != null && data.getStringExtra("child_relation") != null) {
                        mTv_relation.setText(data.getStringExtra("child_relation"));
                    }
                    break;

                // picked image, its location comes in the intent data
                case 110:
                    // Request codes 110 and 111 are not started anywhere in this class. A null
                    // data intent for 110 uploads nothing.
                    if (data != null) {
                        File file = getFileFromIntent(data);
                        uploadAvatar(file);

                    }
                    break;
                // photo written to external storage
                case 111:

                    // Case 111 ignores data and reads the fixed file preMyPhoto.jpg in the
                    // external storage root. If that file is absent, nothing is uploaded.
                    File file = new File(Environment.getExternalStorageDirectory(), "preMyPhoto.jpg");
                    if (file.exists()) {
                        uploadAvatar(file);
                    }

                    break;


            }
        }
    }

    /**
     * A null or missing file is skipped silently. Otherwise AppUtils.a is called with the upload
     * message, and then the file body is sent with an AvatarUploadCallback2.
     */
    private void uploadAvatar(File file) {
        if (file != null && file.exists()) {
            AppUtils.a(this, getString(R.string.userinfo_upload_avatar));

            new AvatarRequest<>().a(FileBodyHelper.a(file), new AvatarUploadCallback2(this));

        }
    }

    /**
     * Resolves a picked image URI to a File in one of two ways. When the resolver returns a
     * cursor, the path comes from the media store's DATA column. When it returns none, the URI is
     * read as a file URI. Returns null when neither gives a path.
     */
    private File getFileFromIntent(Intent data) {
        Uri uri = data.getData();
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);

        File file = null;

        if (actualimagecursor != null) {
            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // When the query returned no rows, img_path stays null and no file is returned.
            String img_path = actualimagecursor.moveToFirst()
                    ? actualimagecursor.getString(actual_image_column_index) : null;

            // An empty or null path gives no file. The path is not checked for existence here;
            // uploadAvatar does that.
            if (!TextUtils.isEmpty(img_path)) {
                file = new File(img_path);
            }

        } else {
            try {
                // new File(URI) accepts only absolute "file:" URIs. Other schemes throw
                // IllegalArgumentException, and such a URI yields no file.
                URI url = new URI(uri.toString());
                File fileTemp = new File(url);

                if (fileTemp.exists()) {
                    file = fileTemp;
                }

            } catch (URISyntaxException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return file;
    }


    @Override
    public void operator(View view) {

        // The name is checked before the relation, so when both are empty only the name toast
        // appears and no request is sent.
        String name = mTv_name.getText().toString().trim();
        String kingship = mTv_relation.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getApplication(), getString(R.string.add_child_name_empty), Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(kingship)) {
            Toast.makeText(getApplication(), getString(R.string.add_child_relation_empty), Toast.LENGTH_SHORT).show();
        } else {

            updateChild(child.id, name, kingship, avatarUrl);
        }
    }

    private void updateChild(String child_id, String name, String relationship, String avatarUrl) {

        // AppUtils.a runs before the ChildListApi request is built with AppUtils.g() and sent. The
        // outcome goes to UpdateChildCallback.
        AppUtils.a(this);

        new ChildListApi<>(AppUtils.g()).a(child_id, name, relationship, avatarUrl, new UpdateChildCallback(this));
    }


}
