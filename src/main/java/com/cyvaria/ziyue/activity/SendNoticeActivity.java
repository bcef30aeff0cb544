/*
 * Lets a user write a notice, choose the receiving classes and attach images, then submit it. On
 * submit, the chosen images are uploaded one at a time and their URLs collected in uploadedUrls.
 * After the last upload, the text, receiver ids and URLs are sent together; with no images the
 * notice is sent at once. On each message, UploadHandler decides whether to upload the next image
 * or send. onActivityResult fills receiverIds and selectedImages from three child screens, told
 * apart by request codes 2000, 2002 and 2012.
 */
package com.cyvaria.ziyue.activity;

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
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.net.ImageUploadRequest;
import com.cyvaria.ziyue.net.NoticeApi;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.FileBodyHelper;
import com.cyvaria.ziyue.utils.ImageItem;
import com.cyvaria.ziyue.view.PhotoGroupLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 发通知页面
 * <p/>
 */
public class SendNoticeActivity extends BaseActivity implements View.OnClickListener, PhotoGroupLayout.OnImageItemClickListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.tv_class_name)
    TextView mTvClassName;
    @Bind(R.id.et_notice_msg)
    EditText mEtNoticeMsg;
    @Bind(R.id.iv_upload_file)
    ImageView mChooseImageView;
    @Bind(R.id.imageGroup)
    PhotoGroupLayout mImageGroupLayout;

    /**
     * Party ids of the chosen classes. It stays null until the receiver screen returns, and
     * checkInput refuses to send while it is null or empty.
     */
    List<String> receiverIds;
    /**
     * URLs of the images uploaded during the current submit. Its size also serves as the index of
     * the next image to upload.
     */
    List<String> uploadedUrls = new ArrayList<>();
    //被选中的图片
    private ArrayList<ImageItem> selectedImages;
    //通知内容
    private String noticeContent;
    /**
     * Copied from selectedImages.size() after each photo result and passed to the picker as
     * currentSelectedNum. Zero means nothing is chosen, and then the extra is left out.
     */
    private int selectedImageNum = 0;
    /**
     * Created in initData.
     */
    UploadHandler uploadHandler;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_notice;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("发布通知");
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText("提交");
        uploadHandler = new UploadHandler(this);
    }

    @Override
    protected void initListeners() {
        mTvOperator.setOnClickListener(this);
        findViewById(R.id.rl_receiver).setOnClickListener(this);
        findViewById(R.id.iv_upload_file).setOnClickListener(this);
        mImageGroupLayout.setImageItemClickerListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_operator:
                // The text is trimmed, so whitespace-only text counts as empty in checkInput.
                noticeContent = mEtNoticeMsg.getText().toString().trim();
                if (checkInput()) {
                    // Without this clear, URLs left over from an earlier submit would make the
                    // handler's size check match too early and skip uploads.
                    uploadedUrls.clear();
                    if (selectedImages == null || selectedImages.size() <= 0) {
                        /* 没有图片，直接发送 */
                        sendNotice();
                    } else {
                        /* 如果有图片，先上传图片 */
                        uploadImage(selectedImages.get(0).path);
                    }
                }
                break;
            case R.id.rl_receiver:
                Intent intent1 = new Intent(this, ChooseClassReceiverActivity.class);
                // Request code 2000 routes the chosen classes to the receiver branch of
                // onActivityResult.
                startActivityForResult(intent1, 2000);
                break;
            case R.id.iv_upload_file:
                Intent intent2 = new Intent(this, PhotoPickActivity.class);
                if (selectedImageNum != 0) {
                    intent2.putExtra("currentSelectedNum", selectedImageNum);
                }
                // Results for 2002 are appended to the current selection rather than replacing it.
                startActivityForResult(intent2, 2002);
                break;
            default:
                break;
        }
    }

    /* 每张图片上传后，继续上传下一张或发送通知 */
    static class UploadHandler extends Handler {

        /**
         * Weak reference so that a pending message does not keep a closed activity in memory.
         * handleMessage returns early when the activity is gone or finishing.
         */
        WeakReference<SendNoticeActivity> activityRef;

        public UploadHandler(SendNoticeActivity activity) {
            activityRef = new WeakReference<SendNoticeActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Example with three images: after two URLs the sizes are 2 and 3, so the image at
            // index 2 is uploaded next. After the third URL both sizes are 3 and the notice is
            // sent. This relies on exactly one URL being added per finished upload before the
            // message arrives.
            SendNoticeActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            //判断是否上传完成
            if (activity.uploadedUrls.size() == activity.selectedImages.size()) {
                // 上传完成，发送通知
                AppUtils.hideLoading();
                // Loading is hidden first, and sendNotice shows it again for the send request.
                activity.sendNotice();
            } else {
                // 上传下一张图片
                activity.uploadImage(activity.selectedImages.get(activity.uploadedUrls.size()).path);
            }
        }
    }

    /**
     * 上传图片
     *
     * @param path 图片路径
     */
    private void uploadImage(String path) {
        // Shown before every image upload; it is hidden only once all uploads are done.
        AppUtils.showLoading(this);
        // Each call uploads a single file; any next upload is started from UploadHandler.
        new ImageUploadRequest<>().upload(new UploadImageCallback(this), FileBodyHelper.createFileBody(path));
    }

    /* 发送通知 */
    private void sendNotice() {
        AppUtils.showLoading(this);
        // uploadedUrls is empty when no images were attached, so this one call covers both cases.
        // The result goes to SendNoticeCallback.
        new NoticeApi<>().send(AppUtils.getCurrentUserId(), receiverIds, uploadedUrls, noticeContent, "ALL", new SendNoticeCallback(this));
    }

    /* 输入合法性检查 */
    private boolean checkInput() {
        /**
         * 发布的内容不能为空
         * 必须选择接收者
         */
        if (TextUtils.isEmpty(noticeContent) && (selectedImages == null || selectedImages.size() == 0)) {
            // Reached only when the text is empty and no image is chosen. A notice with only text
            // or only images passes this check.
            Toast.makeText(this, "请输入内容后再发送", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Receivers are checked second, so when both content and receivers are missing only the
        // content prompt appears.
        if (receiverIds == null || receiverIds.size() == 0) {
            Toast.makeText(this, "请选择接收人", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed child screens leave all state unchanged and go straight to the base
        // class.
        if (RESULT_OK != resultCode) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        switch (requestCode) {

            case 2000:
                if (data != null) {
                    ArrayList<Clazz> list = (ArrayList<Clazz>) data.getSerializableExtra("classList");
                    // A new list replaces any earlier choice. Class names are each followed by a
                    // space; for example, classes A and B display as "A B ".
                    receiverIds = new ArrayList<>();
                    StringBuffer classBuffer = new StringBuffer();
                    for (int i = 0; i < list.size(); ++i) {
                        receiverIds.add(list.get(i).partyId);
                        classBuffer.append(list.get(i).className).append(" ");
                    }
                    mTvClassName.setText(classBuffer.toString());
                }
                break;
            case 2002:
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("imageList");
                    if (images != null && images.size() > 0) {
                        // Later picks are appended. On the first pick, the returned list is used
                        // as is and the add icon is hidden.
                        if (selectedImages != null && selectedImages.size() > 0) {
                            selectedImages.addAll(images);
                        } else {
                            selectedImages = images;
                            mChooseImageView.setVisibility(View.GONE);
                        }
                        mImageGroupLayout.setVisibility(View.VISIBLE);
                        mImageGroupLayout.setImages(selectedImages);
                        selectedImageNum = selectedImages.size();
                    }
                }
                break;
            case 2012:
                if (data != null) {
                    // The detail screen returns the whole remaining list, which replaces the
                    // selection. An empty or missing list brings back the add icon and hides the
                    // image group.
                    selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("imageList");
                    if (selectedImages == null || selectedImages.size() <= 0) {
                        mChooseImageView.setVisibility(View.VISIBLE);
                        mImageGroupLayout.setVisibility(View.GONE);

                    } else {
                        mImageGroupLayout.setImages(selectedImages);
                        selectedImageNum = selectedImages.size();
                    }
                }
                break;

            default:
                break;
        }
        // Successful results also reach the base class once they have been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onImageItemClick(int position) {
        // Position -1 opens the picker to add more images. Any other position opens the detail
        // screen on that image with the full list, and its result returns as request code 2012.
        if (position == -1) {
            Intent intent1 = new Intent(this, PhotoPickActivity.class);
            if (selectedImageNum != 0) {
                intent1.putExtra("currentSelectedNum", selectedImageNum);
            }
            startActivityForResult(intent1, 2002);
        } else {
            Intent in = new Intent(this, PhotoPickDetailActivity.class);
            if (selectedImageNum != 0) {
                // beginPosition is passed only when images are already selected.
                in.putExtra("beginPosition", position);
            }
            //传递图片列表
            in.putExtra("mImageList", selectedImages);

            startActivityForResult(in, 2012);
        }
    }

}
