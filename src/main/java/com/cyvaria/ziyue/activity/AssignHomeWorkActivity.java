/*
 * Lets a teacher compose homework and send it. A subject is picked in EditSubjectActivity (code
 * 1000) and the receiving classes in ChooseClassReceiverActivity (code 2000). Images come through
 * the picker (2002) and the preview (2012), and the text is typed in. On submit, validateInput
 * checks the subject, the receivers, and that text or images exist. Images are then uploaded one
 * per request, and AssignHomeWorkHandler, using the size of uploadedUrls as the next index, either
 * uploads the next image or calls submitHomework once every image has a URL.
 */
package com.cyvaria.ziyue.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.net.HomeWorkDetailRequest;
import com.cyvaria.ziyue.net.ImageUploadRequest;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.FileBodyHelper;
import com.cyvaria.ziyue.utils.ImageItem;
import com.cyvaria.ziyue.view.PhotoGroupLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AssignHomeWorkActivity extends BaseActivity implements View.OnClickListener,PhotoGroupLayout.OnImageItemClickListener{
    @Bind(R.id.et_homework)
    EditText mEtHomeWork;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.tv_subject)
    TextView mTvSubject;
    @Bind(R.id.tv_receiver)
    TextView mTvReceiver;
    @Bind(R.id.iv_upload_file)
    ImageView mChooseImageView;
    @Bind(R.id.imageGroup)
    PhotoGroupLayout mImageGroupLayout;
    private String content;//布置作业的内容
    /**
     * Party ids of the chosen classes, rebuilt on each receiver result. The list must be non-empty
     * to submit.
     */
    private List<String> receiverIds;//接收作业的班级
    AssignHomeWorkHandler handler;
    /**
     * Set from the subject screen's result, required by validateInput, and sent as it is.
     */
    String subjectName;//科目名
    /**
     * Cleared at the start of each submit. The handler reads its size as the index of the next
     * image.
     */
    List<String> uploadedUrls = new ArrayList<>();//上传图片的地址
    private ArrayList<ImageItem> imageList;//选中的图片列表
    /**
     * Kept equal to imageList's size, and 0 when no images are chosen.
     */
    private int selectedImageCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assign_homework;
    }

    @Override
    protected void initViews() {
        // All bound fields are null until this call.
        ButterKnife.bind(this);
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText(getString(R.string.bt_register_commit));
        mTvTitle.setText(getString(R.string.send_homework));
    }

    @Override
    protected void initData() {
        mImageGroupLayout.setImageItemClickerListener(this);
        handler = new AssignHomeWorkHandler(this);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.rl_subject).setOnClickListener(this);
        findViewById(R.id.rl_receiver).setOnClickListener(this);
        mChooseImageView.setOnClickListener(this);
        mTvOperator.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload_file:
                //选择图片
                Intent intent1 = new Intent(this, PhotoPickActivity.class);
                // The existing count goes to the picker only when images are already chosen.
                // Results return under code 2002.
                if (selectedImageCount != 0) {
                    intent1.putExtra("currentSelectedNum", selectedImageCount);
                }
                startActivityForResult(intent1, 2002);
                break;
            case R.id.rl_subject:
                //选择科目
                Intent intent = new Intent(this, EditSubjectActivity.class);
                startActivityForResult(intent, 1000);
                break;
            case R.id.rl_receiver:
                //选择接收作业的班级
                Intent intent2 = new Intent(this, ChooseClassReceiverActivity.class);
                startActivityForResult(intent2, 2000);
                break;
            case R.id.tv_operator:
                //提交作业信息
                content = mEtHomeWork.getText().toString().trim();
                if (validateInput()){
                    //若有图片需要上传，就先上传第一张图片，否则直接就提交作业信息
                    uploadedUrls.clear();
                    if (imageList != null && imageList.size() > 0) {
                        uploadImage(imageList.get(0).path);
                    } else {
                        //提交作业
                        submitHomework();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the progress dialog, then sends the token, receiverIds, every uploaded URL,
     * subjectName and content in one request. The result goes to HomeworkSubmitCallback.
     */
    private void submitHomework() {
        //进行信息提交
        AppUtils.showProgressDialog(this);
        HomeWorkDetailRequest<HomeworkSubmitCallback> request1 = new HomeWorkDetailRequest<>();
        request1.execute(AppUtils.getToken(), receiverIds, uploadedUrls, subjectName,
                content, new HomeworkSubmitCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, and super runs in every case.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1000:
                    //选择科目之后，更新对应科目显示
                    subjectName = data.getStringExtra("subjectName");
                    mTvSubject.setText(subjectName);
                    break;
                case 2000:
                    if (data != null) {
                        ArrayList<Clazz> lists = (ArrayList<Clazz>) data.getSerializableExtra("classList");
                        //选择完接收作业的班级之后，更新对应班级显示
                        receiverIds = new ArrayList<>();
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < lists.size(); i++) {
                            receiverIds.add(lists.get(i).partyId);//班级id
                            sb.append(lists.get(i).className).append(" ");//班级名
                        }
                        mTvReceiver.setText(sb.toString());
                    }
                    break;
                case 2002:
                    //选择了图片之后，更新对应界面显示
                    if (data != null) {
                        ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra("imageList");
                        if (items != null && items.size() > 0) {
                            // Example: with 2 images chosen and 3 more picked, the list grows to 5
                            // and selectedImageCount becomes 5. The upload button is hidden only
                            // on the first pick.
                            if (imageList != null && imageList.size() > 0) {
                                //第二次或多次选择图片时添加进来
                                imageList.addAll(items);
                            } else {
                                //第一次选择图片
                                imageList = items;
                                mChooseImageView.setVisibility(View.GONE);
                            }
                            mImageGroupLayout.setVisibility(View.VISIBLE);
                            mImageGroupLayout.setImageList(imageList);
                            selectedImageCount = imageList.size();
                        }
                    }
                    break;
                case 2012:
                    //从图片预览界面返回
                    if (data != null) {
                        // The preview returns the full remaining list, which replaces imageList.
                        // When nothing is left, the upload button returns and the image group is
                        // hidden.
                        imageList = (ArrayList<ImageItem>) data.getSerializableExtra("imageList");
                        if (imageList != null && imageList.size() > 0) {
                            mImageGroupLayout.setImageList(imageList);
                            selectedImageCount = imageList.size();
                        } else {
                            //没有选中任何图片
                            mChooseImageView.setVisibility(View.VISIBLE);
                            mImageGroupLayout.setVisibility(View.GONE);
                            selectedImageCount = 0;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onImageItemClick(int position) {
        // Position -1 opens the picker as the upload button does. Any other position opens the
        // preview at that image with the whole list, which answers under code 2012.
        if (position == -1) {
            //没有图片
            //选择图片
            Intent intent1 = new Intent(this, PhotoPickActivity.class);
            if (selectedImageCount != 0) {
                intent1.putExtra("currentSelectedNum", selectedImageCount);
            }
            startActivityForResult(intent1, 2002);
        } else {
            //有图片
            Intent intent = new Intent(this, PhotoPickDetailActivity.class);
            if (selectedImageCount != 0) {
                intent.putExtra("beginPosition", position);
            }
            intent.putExtra("mImageList", imageList);
            startActivityForResult(intent, 2012);
        }
    }
    //上传图片
    private void uploadImage(String path) {
        // Uploads one file per request, with the progress dialog shown for each.
        AppUtils.showProgressDialog(this);
        ImageUploadRequest<HomeworkImageUploadCallback> request1 = new ImageUploadRequest<>();
        request1.execute(new HomeworkImageUploadCallback(this), FileBodyHelper.createFileBody(path));
    }
    //提交信息验证
    private boolean validateInput() {
        // Checks the subject, then the receivers, then that text or at least one image exists, and
        // shows a toast for the first failure. Returns true only if all checks pass.
        boolean flag = false;
        if (TextUtils.isEmpty(subjectName)) {
            Toast.makeText(AssignHomeWorkActivity.this, "请选择科目后再发送", Toast.LENGTH_SHORT).show();
        } else if (receiverIds == null || receiverIds.size() == 0) {
            Toast.makeText(AssignHomeWorkActivity.this, "请选择接收人", Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.isEmpty(content) && (imageList == null || imageList.size() == 0)) {
                Toast.makeText(AssignHomeWorkActivity.this, "请输入内容后再发送", Toast.LENGTH_SHORT).show();
            } else {
                flag = true;
            }
        }
        return flag;
    }
    /**
     * Holds the activity through a weak reference so that pending messages do not keep a closed
     * activity alive. Messages that arrive after it is gone or finishing are dropped.
     */
    static class AssignHomeWorkHandler extends Handler {
        WeakReference<AssignHomeWorkActivity> activityRef;
        public AssignHomeWorkHandler(AssignHomeWorkActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            AssignHomeWorkActivity activity = activityRef.get();
            if (activity == null ||activity.isFinishing()) {
                return;
            }
            // Example with three images: after one URL it uploads imageList.get(1), after two it
            // uploads imageList.get(2), and at three it closes the dialog and submits. It expects
            // imageList to be non-empty and one URL to be added per finished upload, or the same
            // image is uploaded again.
            if (activity.uploadedUrls.size() == activity.imageList.size()) {
                //已上传完毕，关闭进度框，进行信息提交
                AppUtils.dismissProgressDialog();
                //提交作业
                activity.submitHomework();
            } else {
                //上传下一张图片
                activity.uploadImage(activity.imageList.get(activity.uploadedUrls.size()).path);
            }
        }
    }

}
