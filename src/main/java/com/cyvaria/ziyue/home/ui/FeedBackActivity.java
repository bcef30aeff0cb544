/*
 * Collects feedback text and optional images, uploads the images one at a time, then posts the
 * feedback. Picked images come back from a picker (request 2002) or a detail screen (request 2012)
 * and are held in selectedImages, mirrored by selectedImageCount and the photo group. On submit,
 * checkInput requires text or at least one image, and uploadImage(0) then compresses and sends the
 * image at that position. Each upload's subscriber receives the next index. submitFeedback runs
 * once the position reaches the end of the list, sending the text together with imagePaths.
 */
package com.cyvaria.ziyue.home.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.MyFeedBackHistoryActivity;
import com.cyvaria.ziyue.activity.PhotoPickActivity;
import com.cyvaria.ziyue.activity.PhotoPickDetailActivity;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.http.FeedbackManager;
import com.cyvaria.ziyue.http.FileManager;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.FileModel;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.ImageCompressor;
import com.cyvaria.ziyue.utils.ImageItem;
import com.cyvaria.ziyue.view.PhotoGroupLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 反馈页面
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener, PhotoGroupLayout.ImageItemClickListener {
    @Bind(R.id.et_feedback)
    EditText mEtFeedback;
    @Bind(R.id.iv_upload_file)
    ImageView mChooseImageView;
    @Bind(R.id.imageGroup)
    PhotoGroupLayout mImageGroupLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    /**
     * Null until the first pick; afterwards this is the list shown in mImageGroupLayout, and a
     * detail-screen result replaces it wholesale.
     */
    private ArrayList<ImageItem> selectedImages;
    /**
     * Sent to the picker as currentSelectedNum, and left out while it is zero.
     */
    private int selectedImageCount = 0;
    /**
     * Reset to null at the start of each submit and created by the first upload of the chain; its
     * being non-null also tells submitFeedback which subscriber kind to use.
     */
    ProgressSubscriber<FileModel> uploadSubscriber;
    /**
     * Cleared before each upload chain; its contents are posted as the feedback's image list.
     */
    List<String> imagePaths = new ArrayList<>();
    private String feedbackContent;

    @Override
    protected void initViews() {
        // Tapping the right-hand title text ("我的反馈") navigates to MyFeedBackHistoryActivity via
        // onBackClick.
        initTitleBar("问题反馈")
                .setRightText("我的反馈").getRightView().setOnClickListener(this::onBackClick);
        mChooseImageView.setOnClickListener(this);

        mImageGroupLayout.setImageItemClickerListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    private void onBackClick(View v) {
        navigateTo(MyFeedBackHistoryActivity.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload_file://选择文件
                Intent choosePhotoIntent = new Intent(this, PhotoPickActivity.class);
                if (selectedImageCount != 0)
                    choosePhotoIntent.putExtra("currentSelectedNum", selectedImageCount);
                startActivityForResult(choosePhotoIntent, 2002);
                break;
            case R.id.tv_submit://提交反馈
                // Trimmed, so text made only of whitespace counts as empty in checkInput.
                feedbackContent = mEtFeedback.getText().toString().trim();
                if (checkInput()) {
                    // Resetting the subscriber and the path list starts a fresh chain, so a
                    // repeated submit neither reuses the previous run's progress subscriber nor
                    // resends its paths; the chain starts at image 0.
                    uploadSubscriber = null;
                    imagePaths.clear();
                    uploadImage(0);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results change the selection, but super is still called for every
        // result.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 2002:
                    if (data != null) {
                        ArrayList<ImageItem> mImageList = (ArrayList<ImageItem>) data.getSerializableExtra("imageList");
                        if (mImageList != null && mImageList.size() > 0) {
                            // New picks are appended to an existing non-empty list. For example,
                            // with 2 held and 3 picked, 5 are shown and the count becomes 5. The
                            // first pick instead adopts the returned list and hides the choose
                            // button; onItemClick(-1) still opens the same picker afterwards.
                            if (selectedImages != null && selectedImages.size() > 0)
                                selectedImages.addAll(mImageList);
                            else {
                                selectedImages = mImageList;
                                mChooseImageView.setVisibility(View.GONE);
                            }
                            mImageGroupLayout.setVisibility(View.VISIBLE);
                            mImageGroupLayout.setItems(selectedImages);
                            selectedImageCount = selectedImages.size();
                        }
                    }
                    break;
                case 2012:
                    if (data != null) {
                        // The detail screen returns the whole remaining list, which replaces
                        // selectedImages. A missing or empty list shows the choose button again
                        // and hides the photo group.
                        selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("imageList");
                        if (selectedImages != null && selectedImages.size() > 0) {
                            mImageGroupLayout.setItems(selectedImages);
                            selectedImageCount = selectedImages.size();
                        } else {
                            mChooseImageView.setVisibility(View.VISIBLE);
                            mImageGroupLayout.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(int position) {
        // Position -1 opens the picker exactly as the choose button does. Any other position opens
        // the detail screen at that image, passing the full list under request 2012.
        if (position == -1) {
            Intent choosePhotoIntent = new Intent(this, PhotoPickActivity.class);
            if (selectedImageCount != 0)
                choosePhotoIntent.putExtra("currentSelectedNum", selectedImageCount);
            startActivityForResult(choosePhotoIntent, 2002);
        } else {
            Intent intent = new Intent(this, PhotoPickDetailActivity.class);
            if (selectedImageCount != 0)
                intent.putExtra("beginPosition", position);
            intent.putExtra("mImageList", selectedImages);
            startActivityForResult(intent, 2012);
        }
    }

    /**
     * 提交反馈
     */
    private void submitFeedback() {
        ApiSubscriber subscriber;
        // A non-null uploadSubscriber means an image upload already ran with a progress
        // subscriber, so the post uses a plain FeedBackSubscriber. With no images, a progress
        // subscriber titled 提交反馈 is used instead.
        if (uploadSubscriber != null)
            subscriber = new FeedBackSubscriber(this);
        else
            subscriber = new FeedBackProgressSubscriber(this, this, false, "提交反馈");


        FeedbackManager.getInstance().postFeedback(subscriber,
                AppUtils.getPersonId(), feedbackContent,
                imagePaths != null && imagePaths.size() != 0 ? imagePaths.toArray(new String[imagePaths.size()]) : null);

    }


    /**
     * 上传凭证图片
     */
    final void uploadImage(final int position) {
        // Ends the chain: if there are no images, or the position is past the last one (for
        // example position 3 with 3 images), the feedback is posted.
        if (selectedImages == null || selectedImages.size() <= 0 || position >= selectedImages.size()) {
            submitFeedback();
        } else {
            // The next position, handed to the subscriber; position 0 gives index 1.
            int index = position + 1;

            // Each image is compressed first and then sent as a multipart part named "file", using
            // the compressed file's name.
            File file = ImageCompressor.compressImageFile(selectedImages.get(position).path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                    requestBody);
            // Only the first upload in a chain uses a progress subscriber titled 上传图片...; later
            // uploads use a plain FeedBackImageSubscriber with their own index.
            if (uploadSubscriber == null) {
                uploadSubscriber = new FeedBackImageProgressSubscriber(this, this, false, "上传图片...", index);
                FileManager.getInstance().uploadFile(uploadSubscriber, part);
            } else {
                FileManager.getInstance().uploadFile(new FeedBackImageSubscriber(this,
                        index), part);
            }
        }
    }


    /**
     * 发布前检查用户的输入信息
     */
    private boolean checkInput() {
        boolean valid = true;

        // Rejects only when both the text and the images are missing; text alone or images alone
        // is enough.
        if (TextUtils.isEmpty(feedbackContent) && (selectedImages == null || selectedImages
                .size() == 0)) {
            Toast.makeText(this, "请输入内容后再发送", Toast.LENGTH_SHORT).show();
            valid = false;
        }

        return valid;
    }
}
