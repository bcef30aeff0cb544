/*
 * Feedback form: the user types text and may pick images, then submit uploads the selected images
 * one at a time and finally sends the text with the collected image URLs. Picked images come back
 * through onActivityResult, where request 2002 appends to the list and 2012 replaces it after the
 * detail view, and selectedImages with selectedImageCount keep the picker and PhotoGroupLayout in
 * step. Uploads are chained through UploadHandler: each message either starts the upload of the
 * image at index uploadedUrls.size() or sends the feedback once that size equals the number of
 * images.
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
import com.cyvaria.ziyue.request.FeedbackRequest;
import com.cyvaria.ziyue.request.ImageUploadRequest;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.FileBodyHelper;
import com.cyvaria.ziyue.utils.ImageItem;
import com.cyvaria.ziyue.view.PhotoGroupLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener, PhotoGroupLayout.OnImageItemClickListener {

    /**
     * Trimmed text captured on submit; uploadFeedback sends this field, so it must be set before
     * the upload chain starts.
     */
    private String feedbackContent;
    private ArrayList<ImageItem> selectedImages;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.et_feedback)
    EditText mEtFeedback;
    @Bind(R.id.iv_upload_file)
    ImageView mChooseImageView;
    @Bind(R.id.imageGroup)
    PhotoGroupLayout mImageGroupLayout;
    /**
     * Mirrors selectedImages.size(); 0 means nothing is chosen, and then no currentSelectedNum
     * extra is sent to the picker.
     */
    private int selectedImageCount = 0;
    /**
     * Package-visible so UploadHandler can read its size; cleared on every submit so a second
     * attempt starts again from the first image.
     */
    List<String> uploadedUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Created here so the handler field is set before submit can start any upload.
        handler = new UploadHandler(this);
        mTvTitle.setText(getString(R.string.feedback));
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText(getString(R.string.my_feedback));
        mTvOperator.setOnClickListener(this);
        mChooseImageView.setOnClickListener(this);
        mImageGroupLayout.setImageItemClickerListener(this);
        // The submit button is not a bound field, so its listener is attached through
        // findViewById.
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload_file:
                Intent intent = new Intent(FeedBackActivity.this, PhotoPickActivity.class);
                if (selectedImageCount != 0)
                    intent.putExtra("currentSelectedNum", selectedImageCount);
                startActivityForResult(intent, 2002);
                break;
            case R.id.tv_submit:
                feedbackContent = mEtFeedback.getText().toString().trim();
                if (checkInput()) {
                    uploadedUrls.clear();
                    // With images, only the first upload starts here and the rest follow through
                    // UploadHandler; without images the text goes out directly with the URL list
                    // just cleared to empty.
                    if (selectedImages != null && selectedImages.size() > 0) {
                        uploadImage(selectedImages.get(0).filePath);
                    } else {
                        uploadFeedback();
                    }
                }
                break;
            case R.id.tv_operator:
                startActivity(new Intent(FeedBackActivity.this, MyFeedBackHistoryActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so cancelled picks leave the current selection untouched.
        if (-1 == resultCode) {
            switch (requestCode) {
                case 2002:
                    // 获取图片数组
                    if (data != null) {
                        ArrayList<ImageItem> mImageList = (ArrayList<ImageItem>) data.getSerializableExtra("imageList");
                        if (mImageList != null && mImageList.size() > 0) {
                            // 图片数组不为空时,隐藏选择图片部分,显示图片选择结果布局
                            if (selectedImages != null && selectedImages.size() > 0) {
                                selectedImages.addAll(mImageList);
                            } else {
                                selectedImages = mImageList;
                                mChooseImageView.setVisibility(View.GONE);
                            }
                            mImageGroupLayout.setVisibility(View.VISIBLE);
                            mImageGroupLayout.setImages(selectedImages);
                            selectedImageCount = selectedImages.size();
                        }
                    }

                    break;
                // The detail view returns the whole edited list, which replaces selectedImages; an
                // empty or missing list resets to the no-image state with the add button shown
                // again.
                case 2012:
                    if (data != null) {
                        selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("imageList");
                        if (selectedImages != null && selectedImages.size() > 0) {
                            mImageGroupLayout.setImages(selectedImages);
                            selectedImageCount = selectedImages.size();
                        } else {
                            mChooseImageView.setVisibility(View.VISIBLE);
                            mImageGroupLayout.setVisibility(View.GONE);
                            selectedImageCount = 0;
                        }
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onImageItemClick(int index) {
        // Index -1 asks for more images and reuses request 2002 so results are appended; any other
        // index opens the detail view at that position with the full list, and its result returns
        // as 2012.
        if (index == -1) {
            Intent pickIntent = new Intent(FeedBackActivity.this,PhotoPickActivity.class);
            // 把已选择的数量传递过去
            if (selectedImageCount != 0) {
                pickIntent.putExtra("currentSelectedNum", selectedImageCount);
            }
            startActivityForResult(pickIntent, 2002);
        } else {
            Intent detailIntent = new Intent(FeedBackActivity.this,PhotoPickDetailActivity.class);
            if (selectedImageCount != 0) {
                detailIntent.putExtra("beginPosition", index);
            }
            detailIntent.putExtra("mImageList",selectedImages);
            startActivityForResult(detailIntent,2012);
        }
    }

    /**
     * 上传意见
     */
    private void uploadFeedback() {
        // Sends uploadedUrls as collected, which holds one entry per selected image when reached
        // from the handler and none when submitted without images.
        AppUtils.showLoading(FeedBackActivity.this);
        new FeedbackRequest<>(AppUtils.getUserId())
                .send(new FeedbackCallback(FeedBackActivity.this), uploadedUrls, feedbackContent);
    }

    /**
     * 上传图片
     */
    private void uploadImage(String imagePath) {
        AppUtils.showLoading(FeedBackActivity.this);
        new ImageUploadRequest<>().upload(new ImageUploadCallback(this), FileBodyHelper.createBody(imagePath));
    }

    /**
     * 校验意见内容和图片
     */
    private boolean checkInput() {
        boolean result = false;
        // Submission needs text or at least one image; either alone passes, e.g. empty text with 1
        // image is accepted.
        if (TextUtils.isEmpty(feedbackContent) && (selectedImages == null || selectedImages.size() == 0)) {
            Toast.makeText(this, "请输入内容后再发送", Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 处理图片上传成功的消息
     */
    UploadHandler handler;

    /**
     * Drives the sequential upload: each message compares the URL count with the image count and
     * either sends the feedback or uploads the next image. With 3 images and 1 URL collected it
     * uploads the image at index 1; at 3 URLs it calls uploadFeedback.
     */
    static class UploadHandler extends Handler {
        /**
         * A weak reference, so a pending message does not keep a closed activity in memory.
         */
        WeakReference<FeedBackActivity> activityRef;

        public UploadHandler(FeedBackActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FeedBackActivity activity = activityRef.get();
            // Messages that arrive after the activity is gone or finishing are dropped, so no
            // upload or request starts then.
            if (null == activity || activity.isFinishing()) {
                return;
            }
            // Assumes selectedImages is non-null, which holds when the chain was begun by a submit
            // with images.
            if (activity.uploadedUrls.size() == activity.selectedImages.size()) {
                activity.uploadFeedback();
            } else {
                activity.uploadImage(activity.selectedImages.get(activity.uploadedUrls.size()).filePath);
            }
        }
    }
}
