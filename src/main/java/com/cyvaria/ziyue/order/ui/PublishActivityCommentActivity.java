/*
 * Lets the user rate an order passed in the "orderItem" extra, write a comment and attach up to
 * three photos. Photos come from PhotoPickActivity under request 2002 and are reviewed through
 * PhotoPickDetailActivity under request 2012. onActivityResult merges or replaces selectedImages
 * and refreshes the PhotoGroupLayout. On submit, uploadImage compresses and uploads photos one
 * index at a time, handing each upload subscriber the next index. Once the index passes the end of
 * the list, submitComment sends the text, the rating and imageUrls through ActiveService.
 * submitSubscriber records whether an upload has started in this submit, and so decides which
 * subscriber handles the final request.
 */
package com.cyvaria.ziyue.order.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.PhotoPickActivity;
import com.cyvaria.ziyue.activity.PhotoPickDetailActivity;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.http.ActiveService;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.http.FileManager;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.FileModel;
import com.cyvaria.ziyue.model.Order;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.ImageCompressor;
import com.cyvaria.ziyue.utils.ImageItem;
import com.cyvaria.ziyue.view.PhotoGroupLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishActivityCommentActivity extends BaseActivity implements View.OnClickListener, PhotoGroupLayout.ImageItemClickListener {
    @Bind(R.id.et_publish_activity_comment)
    EditText mEt_comment;
    @Bind(R.id.tv_operator)
    TextView mTv_commit;
    @Bind(R.id.tv_title)
    TextView mTv_title;
    @Bind(R.id.iv_upload_file)
    ImageView mChooseImageView; // 上传图片
    @Bind(R.id.imageGroup)
    PhotoGroupLayout mImageGroupLayout;
    @Bind(R.id.iv_publish_activity_picture)
    ImageView mIv_picture;
    @Bind(R.id.rb_publish_activity_count)
    RatingBar mRb_count;
    @Bind(R.id.tv_name)
    TextView mTvName;

    /**
     * Set only in initBeforeView. initViews and submitComment dereference it, so the screen needs
     * the "orderItem" extra.
     */
    private Order order;
    /**
     * Kept equal to selectedImages.size() after each pick or preview result, and sent to the
     * picker as currentSelectedNum when nonzero.
     */
    private int selectedImageCount = 0;
    /**
     * Null until the first pick; the pick branch of onActivityResult never lets it grow past three
     * entries.
     */
    private ArrayList<ImageItem> selectedImages;
    /**
     * Also serves as a flag. Null means no upload has started in the current submit, so
     * uploadImage gives the first upload a progress subscriber and stores it here. submitComment
     * then picks CommentSubmitSubscriber when it is set, and CommentSuccessSubscriber when no
     * image was uploaded.
     */
    ProgressSubscriber<FileModel> submitSubscriber;
    /**
     * Cleared at each submit and sent to submitRating as an array, or as null when empty.
     */
    List<String> imageUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_activity_comment;
    }

    @Override
    protected void initViews() {
        mTvName.setText(order.orderDescription);
        ImageLoader.displayImage(this, order.picture, mIv_picture);
        mTv_title.setText("评价晒单");
        mTv_commit.setText("提交");
        mTv_commit.setVisibility(View.VISIBLE);
        AppUtils.requestFocusAndShowKeyboard(mEt_comment);
        mChooseImageView.setOnClickListener(this);
        mImageGroupLayout.setImageItemClickerListener(this);
        mTv_commit.setOnClickListener(CommentClickListener.create(this));

        mRb_count.setOnRatingBarChangeListener(CommentRatingListener.create(this));
    }

    void onSubmitClick(View view) {
        // checkInput passes on untrimmed text or on any photo. Text of only spaces plus one photo
        // therefore passes it, yet the trimmed check below still stops the submit with a toast.
        if (!checkInput()) {
            return;
        }

        String content = mEt_comment.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            Toast.makeText(AppUtils.getAppContext(), "评论内容为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // Resetting both makes a repeated submit start a fresh chain at index 0, with the first
        // upload again getting the progress subscriber.
        submitSubscriber = null;
        imageUrls.clear();
        uploadImage(0);
    }

    void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating <= 0) {
            mRb_count.setRating(0);
        }
    }

    @Override
    protected void initBeforeView() {
        // Without this extra, order stays null, and initViews dereferences it.
        if (getIntent() != null && getIntent().getSerializableExtra("orderItem") != null) {
            order = (Order) getIntent().getSerializableExtra("orderItem");
        }
    }

    private void submitComment() {
        String content = mEt_comment.getText().toString().trim();
        ApiSubscriber apiSubscriber = null;
        // Non-null only after uploadImage has started an upload in this submit, so image submits
        // and text-only submits reach different subscribers.
        if (submitSubscriber != null) {
            apiSubscriber = new CommentSubmitSubscriber(this);
        } else {
            apiSubscriber = new CommentSuccessSubscriber(this, this, false);
        }

        // An empty imageUrls goes out as null instead of an empty array; the rating is the bar's
        // float value.
        ActiveService.getInstance().submitRating(apiSubscriber, order.productId, order.orderId, content, mRb_count.getRating(), imageUrls != null && !imageUrls.isEmpty() ? imageUrls.toArray(new String[imageUrls.size()]) : null);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload_file:
                Intent intent = new Intent(this, PhotoPickActivity.class);
                // Tells the picker how many images are already chosen; the extra is left out when
                // none are.
                if (selectedImageCount != 0) {
                    intent.putExtra("currentSelectedNum", selectedImageCount);
                }
                startActivityForResult(intent, 2002);
                break;
        }
    }

    /**
     * 上传图片，全部上传完后提交评价
     */
    final void uploadImage(int i) {
        // Base case of the chain: with no images, or once i reaches the list size, the comment is
        // submitted with whatever imageUrls holds by then.
        if (selectedImages == null || selectedImages.size() <= 0 || i >= selectedImages.size()) {
            submitComment();
        } else {
            int index = i;
            // i now holds the next index and goes to the upload subscriber. For example,
            // uploadImage(0) with two images sends image 0 and passes 1 on.
            i++;
            String path = selectedImages.get(index).path;
            File file = ImageCompressor.compressImageFile(path);

            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);

// MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            // Only the first upload of a submit gets the progress subscriber, which is then kept
            // in submitSubscriber; later uploads use ImageUploadSubscriber.
            if (submitSubscriber == null) {
                submitSubscriber = new ImageUploadProgressSubscriber(this, PublishActivityCommentActivity.this, false, "上传图片...", i);
                FileManager.getInstance().uploadFile(submitSubscriber, body);
            } else {
                FileManager.getInstance().uploadFile(new ImageUploadSubscriber(this, i), body);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancelled picker, leaves the selection unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                //相册
                case 2002:
                    if (data != null) {
                        ArrayList<ImageItem> mCurrentImageList = (ArrayList<ImageItem>) data.getSerializableExtra("imageList");
                        if (mCurrentImageList != null && mCurrentImageList.size() > 0) {
                            if (selectedImages != null && selectedImages.size() > 0) {
                                // Merging keeps at most three. With two already chosen and two
                                // picked, remaining is 1, so only the first new image is added.
                                if (selectedImages.size() + mCurrentImageList.size() > 3) {
                                    Toast.makeText(AppUtils.getAppContext(), "最多只能上传3张图片", Toast.LENGTH_SHORT).show();
                                    int remaining = 3 - selectedImages.size();
                                    for (int i = 0; i < remaining; i++) {
                                        selectedImages.add(mCurrentImageList.get(i));
                                    }
                                } else {
                                    selectedImages.addAll(mCurrentImageList);
                                }
                            } else {
                                // On the first pick, a fresh list takes up to three images and
                                // drops anything after index 2; for example, picking five keeps
                                // the first three.
                                selectedImages = new ArrayList<>();
                                if (mCurrentImageList.size() > 3) {
                                    Toast.makeText(AppUtils.getAppContext(), "最多只能上传3张图片", Toast.LENGTH_SHORT).show();
                                    selectedImages.add(mCurrentImageList.get(0));
                                    selectedImages.add(mCurrentImageList.get(1));
                                    selectedImages.add(mCurrentImageList.get(2));
                                } else {
                                    selectedImages.addAll(mCurrentImageList);
                                }

                                // The standalone add button is hidden after the first batch; later
                                // picks come through onItemClick with position -1.
                                mChooseImageView.setVisibility(View.GONE);
                            }

                            mImageGroupLayout.setVisibility(View.VISIBLE);

                            mImageGroupLayout.setItems(selectedImages);

                            selectedImageCount = selectedImages.size();
                        }
                    }

                    break;
                //预览
                case 2012:
                    if (data != null) {
                        // The preview's list replaces the selection outright instead of being
                        // merged into it.
                        selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("imageList");
                        if (selectedImages != null && selectedImages.size() > 0) {
                            mImageGroupLayout.setItems(selectedImages);
                            selectedImageCount = selectedImages.size();
                        } else {
                            // An empty list after preview means every image was removed, so the
                            // add button comes back and selectedImageCount is reset.
                            selectedImageCount = 0;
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
        // Position -1 asks to add more images. It is refused with a toast at three or more images;
        // otherwise it opens the picker as the add button does.
        if (position == -1) {
            if (selectedImages != null && selectedImages.size() >= 3) {
                Toast.makeText(AppUtils.getAppContext(), "最多只能上传3张图片", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, PhotoPickActivity.class);
                if (selectedImageCount != 0) {
                    intent.putExtra("currentSelectedNum", selectedImageCount);
                }
                startActivityForResult(intent, 2002);
            }
        } else {
            // Any other position opens the preview on the full list, starting at that image when
            // selectedImageCount is nonzero; its result returns under 2012.
            Intent intent = new Intent(this, PhotoPickDetailActivity.class);
            if (selectedImageCount != 0) {
                intent.putExtra("beginPosition", position);
            }

            intent.putExtra("mImageList", selectedImages);
            startActivityForResult(intent, 2012);
        }
    }

    private boolean checkInput() {
        boolean arg;
        // Fails only when the untrimmed text is empty and no image is chosen.
        if (TextUtils.isEmpty(mEt_comment.getText().toString()) && (selectedImages == null || selectedImages.size() == 0)) {
            Toast.makeText(this, "请输入内容后再发送", Toast.LENGTH_SHORT).show();
            arg = false;
        } else {
            arg = true;
        }
        return arg;
    }
}
