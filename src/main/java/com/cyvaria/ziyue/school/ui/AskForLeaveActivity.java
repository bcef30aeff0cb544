/*
 * Screen for filing a leave request for one child. initData loads the children list. The user then
 * picks a child in a dialog, the child's classes in ChooseChildClassActivity, the begin and end
 * times in one shared time-wheel dialog, and optional images through the picker and preview
 * screens. Submitting reads the view texts, validates them, uploads the images one at a time
 * through uploadImage, and then calls LeaveService.createLeave. Activity results are told apart by
 * request code: 2000 for classes, 2002 for newly picked images and 2012 for the edited preview
 * list.
 */
package com.cyvaria.ziyue.school.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.cyvaria.ziyue.fragment.ChooseChildFragment;
import com.cyvaria.ziyue.fragment.WheelViewFragment;
import com.cyvaria.ziyue.http.ApiSubscriber;
import com.cyvaria.ziyue.http.ChildManager;
import com.cyvaria.ziyue.http.FileManager;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.model.FileModel;
import com.cyvaria.ziyue.school.api.LeaveService;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.ImageCompressor;
import com.cyvaria.ziyue.utils.ImageItem;
import com.cyvaria.ziyue.view.PhotoGroupLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AskForLeaveActivity extends BaseActivity implements View.OnClickListener,WheelViewFragment
        .TimeSelectListener, ChooseChildFragment.OnChildChosenListener, PhotoGroupLayout.ImageItemClickListener {

    @Bind(R.id.tv_child_name)
    TextView mTvChildName;
    @Bind(R.id.tv_child_class_name)
    TextView mTvChildClassName;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.et_notice_msg)
    EditText mEtLeaveMsg;
    @Bind(R.id.iv_upload_file)
    ImageView mChooseImageView;
    @Bind(R.id.image_group)
    PhotoGroupLayout mImageGroupLayout;
    private ChooseChildFragment childPickerFragment;//选择小孩的dialog
    private WheelViewFragment wheelViewFragment;//选择时间的dialog

    /**
     * Null until the first pick. The first non-empty picker result is adopted as this list, and a
     * preview result replaces it.
     */
    private ArrayList<ImageItem> images;//选择的图片列表
    /**
     * These four values are copied from the view texts only when submit is tapped.
     */
    private String beginTime;
    private String endTime;
    /**
     * Tells onTimeSelected which field the next time goes to: 1 for begin, 2 for end. The value 0
     * means no row has been tapped yet, and a selected time is then dropped.
     */
    private int pickTarget = 0;
    private String childName;
    private String childClassName;
    /**
     * Null until the first class result. It is emptied when another child is chosen and must be
     * non-empty to submit.
     */
    private List<String> classIds;
    /*
 * 请假所需参数（请假人）
 */
    private String content;//请假内容
    private Child selectedChild; //选择的孩子
    /**
     * This field is package-visible and not assigned in this class. The child picker opens only
     * while it holds at least one child.
     */
    List<Child> children;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_for_leave;
    }


    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        mTvTitle.setText("请假");
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText("提交");
        mTvOperator.setOnClickListener(this);
        findViewById(R.id.iv_upload_file).setOnClickListener(this);
        findViewById(R.id.rl_child_class).setOnClickListener(this);
        findViewById(R.id.rl_childList).setOnClickListener(this);
        findViewById(R.id.rl_leave_begin).setOnClickListener(this);
        findViewById(R.id.rl_leave_end).setOnClickListener(this);

        // Grid clicks arrive in onItemClick.
        mImageGroupLayout.setImageItemClickerListener(this);

    }

    @Override
    protected void initData() {
        loadChildren();
    }

    /**
     * 加载所有孩子列表
     */
    private void loadChildren() {
        ChildManager.getInstance().getChildrenList(
                new ChildListSubscriber(this, this));
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_childList:
                // Taps are ignored silently while the children list is null or empty.
                if (children != null && children.size() > 0) {//选择小孩
                    showChildPicker();
                }
                break;
            case R.id.rl_child_class:
                // Classes come from the chosen child, so a child must be picked first.
                if (selectedChild == null) {
                    Toast.makeText(this, "请先选择孩子", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedChild.classList!=null&&selectedChild.classList.size() > 0) {
                    gotoChooseChildClassPage();
                } else {
                    Toast.makeText(this, "该孩子尚未加入班级", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_leave_begin: //选择开始的时间
                // Both time rows share one dialog, and pickTarget records which field the result
                // belongs to.
                pickTarget = 1;
                if (wheelViewFragment == null) {
                    wheelViewFragment = new WheelViewFragment();
                    wheelViewFragment.setTimeListener(this);
                }
                // A fragment that is already added is re-shown through a transaction, because
                // calling show again would add it a second time and throw.
                if (wheelViewFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().show(wheelViewFragment).commit();
                } else {
                    wheelViewFragment.show(getSupportFragmentManager(), "WheelViewFragment");
                }
                break;
            case R.id.rl_leave_end: //选择结束的时间
                pickTarget = 2;
                if (wheelViewFragment == null) {
                    wheelViewFragment = new WheelViewFragment();
                    wheelViewFragment.setTimeListener(this);
                }
                if (wheelViewFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().show(wheelViewFragment).commit();
                } else {
                    wheelViewFragment.show(getSupportFragmentManager(), "WheelViewFragment");
                }
                break;
            case R.id.iv_upload_file: //选择上传文件
                Intent intent = new Intent(this, PhotoPickActivity.class);
                // currentSelectedNum gives the picker the current image count and is left out when
                // none are chosen.
                if (selectedImageCount != 0) {
                    intent.putExtra("currentSelectedNum", selectedImageCount);
                }
                startActivityForResult(intent, 2002);
                break;
            case R.id.tv_operator:
                // Values are read from the views at submit time, so what is shown is exactly what
                // gets validated and sent.
                content = mEtLeaveMsg.getText().toString().trim();
                childName = mTvChildName.getText().toString();
                beginTime = mTvBeginTime.getText().toString();
                endTime = mTvEndTime.getText().toString();
                childClassName = mTvChildClassName.getText().toString();
                if (validateForm()) {
                    // Resetting uploadSubscriber makes uploadImage create the progress subscriber
                    // again for the first image. Clearing fileIds keeps ids from an earlier
                    // attempt out of this request.
                    uploadSubscriber = null;
                    fileIds.clear();
                    uploadImage(0);
                }
                break;
            default:
                break;
        }
    }

    private void gotoChooseChildClassPage() {
        Intent mIntent = new Intent(this, ChooseChildClassActivity.class);
        ArrayList<Clazz> modelList = new ArrayList<>();
        // Copied into an ArrayList so the extra goes through the Serializable putExtra overload.
        modelList.addAll(selectedChild.classList);
        mIntent.putExtra("classList", modelList);
        startActivityForResult(mIntent, 2000);
    }

    private void showChildPicker() {
        if (childPickerFragment == null) {
            childPickerFragment = new ChooseChildFragment();
            // The children list is handed to the fragment only when it is first created.
            childPickerFragment.setChildren(children);
            childPickerFragment.setChildChosenListener(this);
        }
        if (childPickerFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(childPickerFragment).commit();
        } else {
            childPickerFragment.show(getSupportFragmentManager(), "LoginDialogFragment");
        }
    }

    @Override
    public void onChildChosen(AdapterView<?> parent, View view, Child selected) {
        this.selectedChild = selected;
        mTvChildName.setText(selected.childName);
        // The previous child's classes no longer apply, so their label and ids are cleared, and
        // validateForm fails until classes are chosen again.
        mTvChildClassName.setText("");
        if (classIds != null) {
            classIds.clear();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, but super still runs for every result.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 2000:
                    // Rebuilds the ids and the label from scratch. For example, classes A and B
                    // give ids [idA, idB] and the label "A B " with a trailing space.
                    ArrayList<Clazz> list = (ArrayList<Clazz>) data.getSerializableExtra("classList");
                    if (classIds == null) {
                        classIds = new ArrayList<>();
                    } else {
                        classIds.clear();
                    }
                    StringBuffer classNames = new StringBuffer();
                    for (int i = 0; i < list.size(); i++) {
                        classIds.add(list.get(i).classId);
                        classNames.append(list.get(i).className).append(" ");
                    }
                    mTvChildClassName.setText(classNames.toString());
                    break;
                case 2002:
                    if (data != null) {
                        List<ImageItem> list2 = (ArrayList<ImageItem>) data.getSerializableExtra("imageList");
                        if (list2 != null && list2.size() > 0) {
                            // New picks are appended to the existing list. When no list exists
                            // yet, the pick becomes the list and the standalone add button is
                            // hidden.
                            if (images != null && images.size() > 0) {
                                images.addAll(list2);
                            } else {
                                images = (ArrayList<ImageItem>) list2;
                                mChooseImageView.setVisibility(View.GONE);
                            }
                            mImageGroupLayout.setVisibility(View.VISIBLE);
                            mImageGroupLayout.setItems(images);
                            selectedImageCount = images.size();
                        }
                    }
                    break;
                case 2012:
                    if (data != null) {
                        // The preview screen returns the remaining list, which replaces the
                        // current one. An empty or missing list brings back the add button and
                        // hides the grid.
                        images = (ArrayList<ImageItem>) data.getSerializableExtra("imageList");
                        if (images != null && images.size() > 0) {
                            mImageGroupLayout.setItems(images);
                            selectedImageCount = images.size();
                        } else {
                            mChooseImageView.setVisibility(View.VISIBLE);
                            selectedImageCount = 0;
                            mImageGroupLayout.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 用户选择时间以后的回调
     */
    @Override
    public void onTimeSelected(String selectedTime) {
        // The pickTarget set by the last tapped time row decides the field, and with 0 the time is
        // discarded.
        if (pickTarget == 1) {
            mTvBeginTime.setText(selectedTime);

        } else if (pickTarget == 2) {
            mTvEndTime.setText(selectedTime);
        }
    }

    /**
     * Non-null after this attempt has uploaded at least one image, and submitLeave chooses its
     * subscriber from that.
     */
    ProgressSubscriber<FileModel> uploadSubscriber;//上传图片使用的Subscriber
    List<String> fileIds = new ArrayList<>();//文件上传成功后 服务器返回的fileIds

    private void submitLeave() {
        ApiSubscriber subscriber;
        // When images were uploaded, the first upload already used a progress subscriber, so the
        // submit uses the plain AskForLeaveSubscriber. With no images, the submit gets the
        // progress subscriber instead.
        if (uploadSubscriber != null) {
            subscriber = new AskForLeaveSubscriber(this);
        } else {
            subscriber = new AskForLeaveProgressSubscriber(this, this, false);
        }

        // fileIds is initialized at declaration and never reassigned in this class. Without images
        // it becomes an empty array, for which Retrofit adds no fields.
        LeaveService.getInstance().createLeave(subscriber,
                AppUtils.getPersonId(), content, selectedChild.childPersonId,
                classIds == null ? null : classIds.toArray(new String[classIds.size()]),//请假班级的id数组
                beginTime, endTime, fileIds != null ? fileIds.toArray(new String[fileIds.size()]) : null);
    }

    /**
     * 准备上传图片，全部上传后提交请假
     */
    final void uploadImage(int index) {
        // Recursion stops once index reaches the list size. With 2 images, index 0 and index 1
        // each upload one file and hand 1 and 2 on as nextIndex, and a call with index 2 submits.
        // With no images, the first call submits at once.
        if (images != null && images.size() > 0 && index < images.size()) {//还有文件要上传
            int nextIndex = index + 1;
            // The compressed copy is what gets sent, under the form part name file.
            File file = ImageCompressor.compressImageFile(images.get(index).path);
            okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
            okhttp3.MultipartBody.Part filePart =
                    okhttp3.MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            // Only the first upload of an attempt gets the progress subscriber, which is stored in
            // uploadSubscriber. Later uploads get a plain subscriber that is not stored.
            if (uploadSubscriber == null) {
                uploadSubscriber = new LeaveImageUploadProgressSubscriber(this, this, false,
                        "上传图片...", nextIndex);
                FileManager.getInstance().uploadFile(uploadSubscriber, filePart);
            } else {
                FileManager.getInstance().uploadFile(new LeaveImageUploadSubscriber(this, nextIndex), filePart);
            }
        } else {//所有文件都以上传完毕
            submitLeave();
        }
    }

    /**
     * 校验表单
     *
     * @return true   校验通过
     */
    private boolean validateForm() {
        // Checks run in this order, and only the first failure is shown. Content may be empty when
        // at least one image is attached.
        if (TextUtils.isEmpty(childName)) {
            Toast.makeText(this, "请选择孩子", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(childClassName)) {
            Toast.makeText(this, "请选择孩子班级", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(beginTime)) {
            Toast.makeText(this, "请选择请假开始时间", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(endTime)) {
            Toast.makeText(this, "请选择请假结束时间", Toast.LENGTH_SHORT).show();
        } else if (classIds == null || classIds.size() == 0) {
            Toast.makeText(this, "请选择接收人", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(content) && (images == null || images.size() == 0)) {
            Toast.makeText(this, "请输入内容后再发送", Toast.LENGTH_SHORT).show();
        } else {
            return true;//全部校验通过
        }
        return false;
    }


    /**
     * Number of chosen images, kept in step with images and passed to the picker and preview
     * screens.
     */
    private int selectedImageCount = 0;

    @Override
    public void onItemClick(int position) {
        if (position == -1) {
            //  加号点击跳转到图片选择器页面
            Intent intent = new Intent(this, PhotoPickActivity.class);
            if (selectedImageCount != 0) {
                intent.putExtra("currentSelectedNum", selectedImageCount);
            }
            startActivityForResult(intent, 2002);
        } else {//  点击图片跳转到图片预览页面
            Intent intent = new Intent(this, PhotoPickDetailActivity.class);
            // beginPosition is sent only when images are chosen. The whole list goes along under
            // mImageList, and the edited list comes back as request 2012.
            if (selectedImageCount != 0) {
                intent.putExtra("beginPosition", position);
            }
            intent.putExtra("mImageList", images);
            startActivityForResult(intent, 2012);
        }
    }


}
