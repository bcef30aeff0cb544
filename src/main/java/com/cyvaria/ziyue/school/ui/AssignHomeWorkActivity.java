/*
 * Publishes a homework item: the user picks a subject, one or more receiving classes, text and
 * optional images, then taps the header action. The picker screens return through onActivityResult
 * under request codes 1000 (subject), 2000 (classes), 2002 (new images) and 2012 (image preview),
 * which keep receiverIds, subject, imageList and selectedImageCount up to date. Publishing runs
 * validateInput, then uploadImages, which compresses and uploads one image and hands the next
 * index to its subscriber, then submitHomework once the index passes the end of the list.
 * publishHomework saves the subject, sends one group chat message per target group, flags
 * HomeworkActivity for refresh and closes the screen.
 */
package com.cyvaria.ziyue.school.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.activity.EditSubjectActivity;
import com.cyvaria.ziyue.activity.PhotoPickActivity;
import com.cyvaria.ziyue.activity.PhotoPickDetailActivity;
import com.cyvaria.ziyue.chat.utils.ChatMessageHelper;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.http.FileManager;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.model.FileModel;
import com.cyvaria.ziyue.model.Homework;
import com.cyvaria.ziyue.school.api.HomeworkManager;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.ImageCompressor;
import com.cyvaria.ziyue.utils.ImageItem;
import com.cyvaria.ziyue.utils.PreferenceUtils;
import com.cyvaria.ziyue.view.PhotoGroupLayout;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布作业页面
 */
public class AssignHomeWorkActivity extends BaseActivity implements View.OnClickListener, PhotoGroupLayout.ImageItemClickListener {
    /** 文本内容 */
    @Bind(R.id.et_homework)
    EditText mEtHomeWork;
    /**
     * Title bar text, set to the send-homework string in initViews.
     */
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Header action shown as a commit button; tapping it starts validation and publishing.
     */
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    /**
     * 科目
     */
    @Bind(R.id.tv_subject)
    TextView mTvSubject;
    /**
     * 接收班级
     */
    @Bind(R.id.tv_receiver)
    TextView mTvReceiver;
    /**
     * 选择作业图片
     */
    @Bind(R.id.iv_upload_file)
    ImageView mChooseImageView;
    /**
     * 已选择的作业图片
     */
    @Bind(R.id.imageGroup)
    PhotoGroupLayout mImageGroupLayout;

    /**
     * 接收班级的id
     */
    private List<String> receiverIds;
    /**
     * 科目
     */
    private String subject;
    /**
     * 文本信息作业
     */
    private String content;
    /**
     * 已选择的图片集合
     */
    private ArrayList<ImageItem> imageList;
    /** 第一张图片上传的订阅者，未上传图片时为 null */
    ProgressSubscriber<FileModel> uploadSubscriber;
    /**
     * 上传成功后的url地址集
     */
    List<String> uploadedUrls = new ArrayList<>();
    /**
     * 满足多次上传情况下使用 (当前已选择的图片数量)
     */
    private int selectedImageCount = 0;

    /**
     * Layout that holds every id bound below and the rl_subject and rl_receiver rows used in
     * initListeners.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_assign_homework;
    }

    /**
     * ButterKnife.bind has to run first because the bound view fields are null until it does.
     */
    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText(getString(R.string.bt_register_commit));
        mTvTitle.setText(getString(R.string.send_homework));
    }

    /**
     * The subject starts as the value that publishHomework saved under "homework_subject" after
     * the last successful publish, so both the label and the field show the previous choice.
     */
    @Override
    protected void initData() {
        mImageGroupLayout.setImageItemClickerListener(this);
        mTvSubject.setText(PreferenceUtils.getString("homework_subject"));
        subject = PreferenceUtils.getString("homework_subject");
    }

    /**
     * The subject and receiver rows are looked up by id because they are not bound fields.
     */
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
            case R.id.rl_subject:
                //科目选择
                startActivityForResult(new Intent(AssignHomeWorkActivity.this, EditSubjectActivity.class), 1000);
                break;
            case R.id.rl_receiver:
                //选择班级
                startActivityForResult(new Intent(AssignHomeWorkActivity.this, ChooseClassReceiverActivity.class), 2000);
                break;
            case R.id.iv_upload_file:
                //选择图片
                Intent intent = new Intent(this, PhotoPickActivity.class);
                // The count is sent only once images exist, so the picker receives the
                // "currentSelectedNum" extra only when this screen already holds images.
                if (selectedImageCount != 0) {
                    intent.putExtra("currentSelectedNum", selectedImageCount);
                }
                startActivityForResult(intent, 2002);
                break;
            case R.id.tv_operator:
                //发布
                content = mEtHomeWork.getText().toString().trim();
                // Nothing is uploaded unless subject, receivers and some content all pass.
                if (validateInput()) {
                    // Resetting uploadSubscriber makes the first upload of this attempt show the
                    // loading dialog again, and clearing uploadedUrls keeps the URLs of an earlier
                    // attempt from being sent a second time.
                    uploadSubscriber = null;
                    uploadedUrls.clear();
                    // Starts at index 0; with no images, uploadImages goes straight to
                    // submitHomework.
                    uploadImages(0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The subscriber depends on whether images were uploaded in this attempt. Example: with no
     * images, uploadSubscriber stays null and AssignHomeworkProgressSubscriber is used; after any
     * upload it is non-null and AssignHomeworkSubscriber is used instead. A null receiverIds is
     * passed on as a null array.
     */
    private void submitHomework() {
        ApiSubscriber subscriber;
        if (uploadSubscriber != null) {
            subscriber = new AssignHomeworkSubscriber(AssignHomeWorkActivity.this);
        } else {
            subscriber = new AssignHomeworkProgressSubscriber(AssignHomeWorkActivity.this, this, false);
        }
        // The loading dialog is shown on both branches before the request starts.
        AppUtils.showLoadingDialog((Context) this);
        HomeworkManager.getInstance().publishHomework(subscriber,
                AppUtils.getPersonId(), content, subject, receiverIds == null ? null : receiverIds.toArray(new String[receiverIds.size()]),
                this.uploadedUrls != null ? this.uploadedUrls.toArray(new String[this.uploadedUrls.size()]) : null);
    }

    /**
     * 发布成功，发送环信消息
     */
    void publishHomework(Homework homework) {
        // Stores the subject so initData prefills it the next time this screen opens.
        PreferenceUtils.putString2("homework_subject", subject);
        // With a null homework or a null group list, no chat message is sent, but the toast,
        // refresh flag and finish below still run.
        if (homework != null && homework.sendGroupIdList != null) {
            for (String groupId : homework.sendGroupIdList) {
                // One text message per group id, each carrying the homework content as its body.
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                message.setChatType(EMMessage.ChatType.GroupChat);
                //附加的文本
                TextMessageBody textBody = new TextMessageBody(homework.content);
                message.addBody(textBody);

                // These attributes mark the message as a homework entry. The title falls back to
                // the subject plus "作业": a subject "Math" with a null title gives "Math作业".
                message.setAttribute("homeworkId", homework.homeworkId);
                message.setAttribute("type", "HOMEWORK");
                message.setAttribute("logo", homework.subjectLogo);
                message.setAttribute("title", homework.title == null ? subject + "作业" : homework.title);
                message.setAttribute("content", homework.content);

                // The group id is used as the message's recipient.
                message.setReceipt(groupId);
                ChatMessageHelper.attachPersonInfo(message);

                // A message is stored and sent only when a local group conversation exists for
                // that id; a group without one gets no message.
                EMConversation homeWorkConversation = EMChatManager.getInstance().getConversationByType(groupId, EMConversation.EMConversationType.GroupChat);
                if (null != homeWorkConversation) {
                    homeWorkConversation.addMessage(message);
                    EMChatManager.getInstance().sendMessage(message, null);
                }
            }
        }
        Toast.makeText(AssignHomeWorkActivity.this, "布置作业成功，你可以在10分中内撤回这条信息", Toast.LENGTH_SHORT).show();
        // Static flag for HomeworkActivity to reload its list.
        HomeworkActivity.needRefresh = true;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK leave all state unchanged; super runs in every case.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1000:
                    //科目
                    subject = data.getStringExtra("subjectName");
                    mTvSubject.setText(subject);
                    break;
                case 2000:
                    //班级
                    if (data != null) {
                        // The new selection replaces the previous receivers. The label joins class
                        // names with a trailing space each, so classes "A" and "B" show as "A B ".
                        ArrayList<Clazz> classes = (ArrayList<Clazz>) data.getSerializableExtra("classList");
                        receiverIds = new ArrayList<String>();
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < classes.size(); i++) {
                            receiverIds.add(classes.get(i).partyId);
                            sb.append(classes.get(i).className).append(" ");
                        }
                        mTvReceiver.setText(sb.toString());
                    }
                    break;
                case 2002:
                    //刚选择的图片集合
                    if (data != null) {
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("imageList");
                        if (null != images && images.size() > 0) {
                            // Later picks are appended to the existing list. The first pick adopts
                            // the returned list and hides the choose button, because the image
                            // group then takes further picks through position -1 in onItemClick.
                            if (imageList != null && imageList.size() > 0) {
                                imageList.addAll(images);
                            } else {
                                imageList = images;
                                mChooseImageView.setVisibility(View.GONE);
                            }
                            mImageGroupLayout.setVisibility(View.VISIBLE);
                            mImageGroupLayout.setItems(imageList);
                            // The count follows the merged list: 3 images already held plus 2 new
                            // ones gives 5, which the next picker launch receives as
                            // "currentSelectedNum".
                            selectedImageCount = imageList.size();
                        }
                    }
                    break;
                case 2012:
                    //图片预览
                    if (data != null) {
                        // The preview screen returns the whole list, which replaces the current
                        // one.
                        imageList = (ArrayList<ImageItem>) data.getSerializableExtra("imageList");
                        if (null != imageList && imageList.size() > 0) {
                            mImageGroupLayout.setItems(imageList);
                            selectedImageCount = imageList.size();
                        } else {
                            // An empty or null list brings back the choose button, hides the group
                            // and resets the count to 0.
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

    /**
     * Position -1 opens the picker to add more images. Any other position opens the preview at
     * that image with the current list, whose result comes back under request code 2012.
     */
    @Override
    public void onItemClick(int position) {
        if (position == -1) {
            //选择图片
            Intent intent = new Intent(this, PhotoPickActivity.class);
            if (selectedImageCount != 0) {
                intent.putExtra("currentSelectedNum", selectedImageCount);
            }
            startActivityForResult(intent, 2002);
        } else {
            //图片预览
            Intent intent = new Intent(this, PhotoPickDetailActivity.class);
            if (selectedImageCount != 0) {
                intent.putExtra("beginPosition", position);
            }
            intent.putExtra("mImageList", imageList);
            startActivityForResult(intent, 2012);
        }
    }

    /**
     * 多图片上传使用
     */
    final void uploadImages(int index) {
        // Recursion ends when index reaches the list size, or right away when there are no images;
        // that branch submits the homework.
        if (imageList != null && imageList.size() > 0 && index < imageList.size()) {
            // tempIndex selects the image to upload now, and the incremented index is the next one
            // handed to the subscriber. With 2 images, the call with 0 uploads image 0 and passes
            // 1.
            int tempIndex = index;
            index++;
            //先压缩图片然后再上传
            File file = ImageCompressor.compressImageFile(imageList.get(tempIndex).path);
            // The compressed file is sent as a multipart form part named "file" with its own file
            // name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            //MultipartBody.Part 即为包含图片信息的实体
            MultipartBody.Part mbodyPart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            // Only the first upload of an attempt gets the progress subscriber with the "上传图片..."
            // loading text. It is stored in uploadSubscriber, which also tells submitHomework that
            // images were uploaded.
            if (uploadSubscriber == null) {
                //  第一张图片上传（有loading框）
                uploadSubscriber = new AssignHomeworkImageUploadProgressSubscriber(this, this, false, "上传图片...", index);
                FileManager.getInstance().uploadFile(uploadSubscriber, mbodyPart);
            } else {
                //  其余的图片上传
                FileManager.getInstance().uploadFile(new AssignHomeworkImageUploadSubscriber(this, index), mbodyPart);
            }
        } else {
            //  上传完毕，提交作业
            submitHomework();
        }
    }

    /**
     * Checks run in order and only the first failure shows a toast: subject, then at least one
     * receiver, then text or at least one image. Example: empty text with one image passes.
     */
    private boolean validateInput() {
        boolean canCommit = false;
        //检验必填项
        if (TextUtils.isEmpty(subject)) {
            Toast.makeText(AssignHomeWorkActivity.this, "请选择科目后再发送", Toast.LENGTH_SHORT).show();
        } else if (receiverIds == null || receiverIds.size() == 0) {
            Toast.makeText(AssignHomeWorkActivity.this, "请选择接收人", Toast.LENGTH_SHORT).show();
        } else if ((TextUtils.isEmpty(content) && (imageList == null || imageList.size() == 0))) {
            Toast.makeText(AssignHomeWorkActivity.this, "请输入内容后再发送", Toast.LENGTH_SHORT).show();
        } else {
            canCommit = true;
        }
        return canCommit;
    }
}
