/*
 * Lets a user write a notice, attach images and pick receivers, then publish it. A picker returns
 * receivers either as members grouped in a map or as a class list. Either way they become a flat
 * receiverIds list, plus the receiveByMember flag that decides which request slot the ids fill.
 * Images come from a picker and a preview screen, and both rewrite selectedImages and
 * selectedImageCount. Submitting validates the input, then uploads the images one at a time
 * through uploadImage. Once the index passes the end of the list, it calls submitNotice with
 * uploadedImageUrls.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.activity.PhotoPickActivity;
import com.cyvaria.ziyue.activity.PhotoPickDetailActivity;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.http.FileManager;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.model.FileModel;
import com.cyvaria.ziyue.model.NoticeReceiverModel;
import com.cyvaria.ziyue.school.api.NoticeManager;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.ImageCompressor;
import com.cyvaria.ziyue.utils.ImageItem;
import com.cyvaria.ziyue.view.PhotoGroupLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 发布通知
 */
public class SendNoticeActivity extends BaseActivity implements View.OnClickListener, PhotoGroupLayout.ImageItemClickListener {

    /**
     * Request codes that onActivityResult tells apart: receiver choice, photo picking, and the
     * preview of already chosen images.
     */
    private static final int REQUEST_CODE_CHOOSE = 2000;
    private static final int REQUEST_PHOTO_PICK = 2002;
    private static final int REQUEST_CODE_PHOTOPICK = 2012; //浏览已选择的图片的结果回传
    /**
     * Images picked so far, in pick order. Null until the first non-empty pick result, and
     * replaced wholesale by the preview result.
     */
    private ArrayList<ImageItem> selectedImages;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.et_notice_msg)
    EditText mEtNoticeMsg;
    @Bind(R.id.iv_upload_file)
    ImageView mChooseImageView; //上传图片的控件
    @Bind(R.id.imageGroup)
    PhotoGroupLayout mImageGroupLayout;
    @Bind(R.id.tv_class_name)
    TextView mTvClassName;

    /**
     * Ids of the chosen members or classes. The list is cleared when the picker opens and rebuilt
     * on each picker result; validateInput requires at least one.
     */
    private List<String> receiverIds = new ArrayList<>();

    /**
     * True when receiverIds hold member ids, false when they hold class ids; submitNotice uses it
     * to route the ids.
     */
    private boolean receiveByMember;
    /**
     * The last picker selections, handed back to the picker as its starting state. Both are
     * emptied when the picker opens, so after a result at most one of them holds entries.
     */
    private HashMap<String, List<NoticeReceiverModel>> memberMap;
    private ArrayList<Clazz> classList;
    /**
     * Trimmed text read at submit time; it may be empty when images are attached.
     */
    private String noticeText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_notice;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("发布通知");
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText("提交");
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
            case R.id.iv_upload_file:
                // 上传图片
                Intent intent = new Intent(this, PhotoPickActivity.class);
                // Tells the picker how many images are already chosen; the extra is left out when
                // there are none.
                if (selectedImageCount != 0) {
                    intent.putExtra("currentSelectedNum", selectedImageCount);
                }
                startActivityForResult(intent, REQUEST_PHOTO_PICK);
                break;
            case R.id.rl_receiver:
                // 选择接收人
                Intent intent1 = new Intent(this, ChooseNoticeReceiveClassActivity.class);
                // Hands the current selection to the picker so it can start from it.
                if (memberMap != null && memberMap.size() > 0) {
                    intent1.putExtra("memberList", memberMap);
                }
                if (classList != null && classList.size() > 0) {
                    intent1.putExtra("classList", classList);
                }
                startActivityForResult(intent1, REQUEST_CODE_CHOOSE);
                // The selection is reset right after launching. If the picker then returns without
                // RESULT_OK, the notice has no receivers and validateInput blocks sending.
                if (memberMap != null && memberMap.size() > 0) {
                    memberMap.clear();
                }
                if (classList != null && classList.size() > 0) {
                    classList.clear();
                }
                mTvClassName.setText("");
                receiverIds.clear();
                break;

            case R.id.tv_operator:
                noticeText = mEtNoticeMsg.getText().toString().trim();
                if (validateInput()) {
                    //可进入发送
                    uploadSubscriber = null;
                    uploadedImageUrls.clear();
                    uploadImage(0);
                }
                break;
        }
    }

    /**
     * Set by the first upload of an attempt; submitNotice treats non-null as meaning images were
     * uploaded when choosing its subscriber.
     */
    ProgressSubscriber<FileModel> uploadSubscriber;
    List<String> uploadedImageUrls = new ArrayList<>();

    /**
     * Uploads image number index and hands index + 1 to the subscriber. With no images, or an
     * index past the end, it publishes instead. Example with three images: index 0 uses a
     * FileUploadSubscriber given 1, indices 1 and 2 use NoticeImageUploadSubscriber given 2 and 3,
     * and a call with 3 submits.
     */
    final void uploadImage(int index) {
        if (this.selectedImages == null || this.selectedImages.size() <= 0 || index >= this.selectedImages.size()) {
            submitNotice();
            return;
        }
        int i = index + 1;
        //调用图片处理，压缩图片。
        File file = ImageCompressor.compressImageFile(this.selectedImages.get(index).path);
        // The compressed copy, not the original path, is sent as the multipart part named "file",
        // under the compressed file's name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part requestFile = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Only the first upload of an attempt creates the progress subscriber. Later calls take
        // the other branch because uploadSubscriber is then set.
        if (uploadSubscriber == null) {
            uploadSubscriber = new FileUploadSubscriber(this, this, false, "上传图片...", i);
            FileManager.getInstance().uploadFile(uploadSubscriber, requestFile);
        } else {
            FileManager.getInstance().uploadFile(new NoticeImageUploadSubscriber(this, i), requestFile);
        }
    }

    /**
     * Publishes the notice with exactly one of the two id arrays filled. Class ids go in when
     * receiveByMember is false and member ids when it is true; the other argument is null. Image
     * URLs go last, as an empty array when nothing was uploaded.
     */
    private void submitNotice() {
        ApiSubscriber subscriber;
        // A non-null uploadSubscriber means image uploads ran, so SendNoticeSubscriber is used. A
        // text-only notice gets SendNoticeProgressSubscriber instead.
        if (uploadSubscriber != null) {
            subscriber = new SendNoticeSubscriber(this);
        } else {
            subscriber = new SendNoticeProgressSubscriber(this, this, false);
        }
        NoticeManager.getInstance().publishNotice(subscriber, AppUtils.getPersonId(), noticeText, "ALL",
                receiveByMember ? null : receiverIds == null ? null : receiverIds.toArray(new String[receiverIds
                        .size()]),
                receiveByMember ? (receiverIds == null ? null : receiverIds.toArray(new String[receiverIds.size()]))
                        : null,
                uploadedImageUrls != null ? uploadedImageUrls.toArray(new String[uploadedImageUrls.size()]) : null);
    }

    /**
     * Requires text or at least one image, then at least one receiver; the first failed check
     * shows its toast and returns false. Example: blank text, one image and two receiver ids give
     * true. Blank text with no images shows the content toast without looking at receivers.
     */
    private boolean validateInput() {
        boolean ret = false;
        if (!TextUtils.isEmpty(noticeText) || (selectedImages != null && selectedImages.size() != 0)) {
            if (receiverIds == null || receiverIds.size() == 0) {
                Toast.makeText(this, "请选择接收人", Toast.LENGTH_SHORT).show();
            } else {
                ret = true;
            }
        } else {
            Toast.makeText(this, "请输入内容后再发送", Toast.LENGTH_SHORT).show();
        }
        return ret;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results change nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    if (data != null) {
                        // 接收人可以是成员，也可以是班级
                        HashMap<String, List<NoticeReceiverModel>> memberList = (HashMap<String, List<NoticeReceiverModel>>) data.getSerializableExtra("memberList");
                        ArrayList<Clazz> classList = (ArrayList<Clazz>) data.getSerializableExtra("classList");

                        // When both extras carry entries, members win and the class list is
                        // ignored.
                        if (memberList != null && memberList.size() > 0) {
                            setReceiversFromMembers(memberList);
                        } else if (classList != null && classList.size() > 0) {
                            setReceiversFromClasses(classList);
                        }
                    }
                    break;
                case REQUEST_PHOTO_PICK:
                    if (data != null) {
                        ArrayList<ImageItem> imageList = (ArrayList<ImageItem>) data.getSerializableExtra("imageList");
                        if (null != imageList && imageList.size() > 0) {
                            // 有图片，添加图片布局的选中图片
                            if (selectedImages != null && selectedImages.size() > 0) {
                                // A later pick appends to the existing list. The first pick adopts
                                // the returned list and hides the standalone upload button.
                                selectedImages.addAll(imageList);
                            } else {
                                selectedImages = imageList;
                                // 上传图片的 按钮 控件
                                mChooseImageView.setVisibility(View.GONE);
                            }
                            // 图片布局 控件
                            mImageGroupLayout.setVisibility(View.VISIBLE);
                            //    把图片列表，添加到 图片布局 底层 布局，控件
                            mImageGroupLayout.setItems(selectedImages);
                            // Kept in step with the list so the next picker launch gets the
                            // current count.
                            selectedImageCount = selectedImages.size();
                        }
                    }
                    break;
                case REQUEST_CODE_PHOTOPICK:
                    if (data != null) {
                        // 图片选择 回调参数
                        selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("imageList");
                        // An empty list from the preview means every image was removed, so the
                        // upload button comes back in place of the group; selectedImageCount is
                        // reset to 0 in that case.
                        if (null != selectedImages && selectedImages.size() > 0) {
                            mImageGroupLayout.setItems(selectedImages);
                            selectedImageCount = selectedImages.size();
                        } else {
                            // 上传图片的 按钮 控件
                            mChooseImageView.setVisibility(View.VISIBLE);
                            // 图片布局 控件
                            mImageGroupLayout.setVisibility(View.GONE);
                            selectedImageCount = 0;
                        }
                    }
                    break;
            }
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Mirrors selectedImages.size() and is updated on every image result; 0 means nothing is
     * selected.
     */
    private int selectedImageCount = 0;

    @Override
    public void onItemClick(int position) {
        // Position -1 opens the picker exactly like the upload button. Any other position opens
        // the preview at that image with the whole list, and its result comes back under
        // REQUEST_CODE_PHOTOPICK.
        if (position == -1) {
            // 上传图片
            Intent intent = new Intent(this, PhotoPickActivity.class);
            if (selectedImageCount != 0) {
                intent.putExtra("currentSelectedNum", selectedImageCount);
            }
            startActivityForResult(intent, REQUEST_PHOTO_PICK);
            return;
        }

        // 浏览
        Intent intent = new Intent(this, PhotoPickDetailActivity.class);
        if (selectedImageCount != 0) {
            intent.putExtra("beginPosition", position);
        }
        intent.putExtra("mImageList", selectedImages);
        startActivityForResult(intent, REQUEST_CODE_PHOTOPICK);
    }

    /**
     * Flattens every member group of the map into receiverIds and a space-separated name line. For
     * example, one group holding members m1 and m2 gives two ids and the text "m1 m2 " with a
     * trailing space. Order follows HashMap iteration, and a member listed in two groups is added
     * twice.
     */
    private void setReceiversFromMembers(HashMap<String, List<NoticeReceiverModel>> map) {
        receiveByMember = true;
        memberMap = map;
        // Cleared first so ids from an earlier selection do not survive.
        receiverIds.clear();
        StringBuffer sb = new StringBuffer();
        for (List<NoticeReceiverModel> memberGroup : memberMap.values()) {
            for (NoticeReceiverModel member : memberGroup) {
                receiverIds.add(member.id);
                sb.append(member.name).append(" ");
            }
        }
        mTvClassName.setText(sb.toString());
    }

    /**
     * Same as setReceiversFromMembers but for classes: one classId and one class name per entry,
     * in list order.
     */
    private void setReceiversFromClasses(ArrayList<Clazz> list) {
        receiveByMember = false;
        classList = list;
        receiverIds.clear();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < classList.size(); i++) {
            receiverIds.add(classList.get(i).classId);
            sb.append(classList.get(i).className).append(" ");
        }
        mTvClassName.setText(sb.toString());
    }
}
