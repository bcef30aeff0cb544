/*
 * Builds and sends a leave request for a child. On start it loads the child list. The user then
 * picks a child, one or more of that child's classes in ChooseChildClassActivity, and begin and
 * end dates from a shared wheel dialog, and may type a message and attach images. Screens started
 * for a result answer under request codes 2000 (classes), 2002 (newly picked images) and 2012
 * (image preview). On submit the form is read from the views and checked by validateInput, and
 * images are uploaded one per request. AskForLeaveHandler uses the size of uploadedUrls as the
 * index of the next image until every image has a URL, and then submitLeave sends everything in
 * one request.
 */
package com.cyvaria.ziyue.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.cyvaria.ziyue.net.ChildListApi;
import com.cyvaria.ziyue.net.ImageUploadRequest;
import com.cyvaria.ziyue.net.LeaveRequest;
import com.cyvaria.ziyue.fragment.ChildSelectFragment;
import com.cyvaria.ziyue.fragment.WheelViewFragment;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.FileBodyHelper;
import com.cyvaria.ziyue.utils.ImageItem;
import com.cyvaria.ziyue.view.PhotoGroupLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 请假界面
 */
public class AskForLeaveActivity extends BaseActivity implements View.OnClickListener
        , WheelViewFragment.OnDateSelectedListener, ChildSelectFragment.ChildSelectListener
        , PhotoGroupLayout.OnImageItemClickListener {
    @Bind(R.id.tv_child_name)
    TextView mTvChildName;//孩子名字
    @Bind(R.id.tv_child_class_name)
    TextView mTvChildClassName;//班级名字
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_begin_time)
    TextView mTvBeginTime;//开始时间
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;//结束时间
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.et_notice_msg)
    EditText mEtLeaveMsg;//请假消息主体
    @Bind(R.id.iv_upload_file)
    ImageView mChooseImageView;//上传图片按钮
    @Bind(R.id.image_group)
    PhotoGroupLayout mImageGroupLayout;//所选图片展现容器
    private ChildSelectFragment childListFragment;
    /**
     * Ids of the classes chosen for the selected child. They are replaced on each class result and
     * emptied when another child is picked, and they must be non-empty before submitting.
     */
    private List<String> classIds;
    private WheelViewFragment dateFragment;
    AskForLeaveHandler handler;
    private String beginTime, endTime;//请假开始和结束时间
    private String childName, childClassName;//请假的孩子和班级，只供填写验证使用
    private String leaveContent;//请假的内容
    /**
     * Tells the shared date dialog which field it fills: 1 for begin and 2 for end. It is 0 before
     * any date row is tapped, and then a selected date is ignored.
     */
    private int pickTarget = 0;//选择的是选择器的哪个
    /**
     * Cleared at the start of each submit. The handler reads its size both as the count of
     * finished uploads and as the index of the next image to upload.
     */
    List<String> uploadedUrls = new ArrayList<>();//上传的图片地址
    private ArrayList<ImageItem> imageList;//选中的图片列表
    List<Child> childList;//孩子列表
    /**
     * Set by onChildSelected. Its classList feeds the class chooser, and its id goes into the
     * submitted request.
     */
    private Child selectedChild;
    /**
     * Kept equal to imageList's size, and 0 when no images are chosen. It is passed to the picker
     * as currentSelectedNum only when it is non-zero.
     */
    private int selectedImageCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ask_for_leave;
    }

    /**
     * Binds the fields first, because every later line here uses them. It then turns the title
     * bar's operator text into the submit button and routes all row taps to onClick.
     */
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
        mImageGroupLayout.setImageItemClickerListener(this);
    }

    @Override
    protected void initData() {
        handler = new AskForLeaveHandler(this);
        loadChildList();
    }

    /**
     * Shows a progress dialog and requests the children for the current token. The result goes to
     * ChildListCallback2, which receives this activity.
     */
    private void loadChildList() {
        AppUtils.showProgressDialog(this);
        ChildListApi<ChildListCallback2> request2 = new ChildListApi<>(AppUtils.getToken());
        request2.execute(new ChildListCallback2(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_childList:
                // Until the child list has loaded with at least one child, tapping this row does
                // nothing.
                if (childList == null || childList.size() <= 0) {
                    return;
                }
                //选择孩子
                showChildListDialog();
                break;
            case R.id.rl_child_class:
                // Classes come from the selected child, so a child must be picked first.
                if (selectedChild == null) {
                    Toast.makeText(this, "请先选择孩子", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedChild.classList != null && selectedChild.classList.size() > 0) {
                    //启动选择班级的首选界面的activity
                    Intent intent = new Intent(this, ChooseChildClassActivity.class);
                    // The classes are copied into a new ArrayList, which is Serializable, so they
                    // can be put into the intent. The answer comes back in onActivityResult under
                    // code 2000.
                    ArrayList<Clazz> lists = new ArrayList<>();
                    lists.addAll(selectedChild.classList);
                    intent.putExtra("classList", lists);
                    startActivityForResult(intent, 2000);
                } else {
                    Toast.makeText(this, "该孩子尚未加入班级", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_leave_begin:
                // pickTarget must be set before the dialog opens, because onDateSelected reads it
                // to decide which field gets the date.
                pickTarget = 1;
                //获取请假开始时间
                if (dateFragment == null) {
                    dateFragment = new WheelViewFragment();
                    dateFragment.setOnDateSelectedListener(this);
                }
                // One dialog instance serves both date rows. If it is already added it is shown
                // through a transaction, because calling show() again on an added fragment would
                // fail.
                if (dateFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().show(dateFragment).commit();
                } else {
                    dateFragment.show(getSupportFragmentManager(), "WheelViewFragment");
                }
                break;
            case R.id.rl_leave_end:
                // Uses the same dialog as the begin row; only pickTarget differs.
                pickTarget = 2;
                //获取请假结束时间
                if (dateFragment == null) {
                    dateFragment = new WheelViewFragment();
                    dateFragment.setOnDateSelectedListener(this);
                }
                if (dateFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction().show(dateFragment).commit();
                } else {
                    dateFragment.show(getSupportFragmentManager(), "WheelViewFragment");
                }
                break;
            case R.id.iv_upload_file:
                //选择图片
                Intent intent1 = new Intent(this, PhotoPickActivity.class);
                // The current image count is sent only when images are already chosen. Picked
                // images come back under code 2002.
                if (selectedImageCount != 0) {
                    intent1.putExtra("currentSelectedNum", selectedImageCount);
                }
                startActivityForResult(intent1, 2002);
                break;
            case R.id.tv_operator:
                //提交请假信息
                leaveContent = mEtLeaveMsg.getText().toString().trim();
                childName = mTvChildName.getText().toString();
                beginTime = mTvBeginTime.getText().toString();
                endTime = mTvEndTime.getText().toString();
                childClassName = mTvChildClassName.getText().toString();
                //验证输入内容的有效性
                if (validateInput()) {
                    //若有图片需要上传，就先上传第一张图片，否则直接就提交信息
                    uploadedUrls.clear();
                    if (imageList != null && imageList.size() > 0) {
                        uploadImage(imageList.get(0).path);
                    } else {
                        //提交请假信息
                        submitLeave();
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * The child list is given to the fragment only when the fragment is first created. Later taps
     * reuse that same fragment.
     */
    private void showChildListDialog() {
        if (childListFragment == null) {
            childListFragment = new ChildSelectFragment();
            childListFragment.setChildList(childList);
            childListFragment.setChildSelectListener(this);
        }
        // Shown through a transaction if the fragment is already added, for the same reason as the
        // date dialog.
        if (childListFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(childListFragment).commit();
        } else {
            childListFragment.show(getSupportFragmentManager(), "LoginDialogFragment");
        }
    }

    @Override
    public void onChildSelected(AdapterView<?> parent, View view, Child selectedChild) {
        // Picking a child discards the earlier class choice, because those classes belong to the
        // previous child. The class text is cleared and classIds emptied, so validation asks for
        // classes again.
        this.selectedChild = selectedChild;
        //选择孩子之后刷新该孩子对应的班级
        mTvChildName.setText(selectedChild.name);
        mTvChildClassName.setText("");
        if (classIds != null) {
            classIds.clear();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled, and super is called in every case.
        if (Activity.RESULT_OK == resultCode) {
            ArrayList<Clazz> lists;
            switch (requestCode) {
                case 2000:
                    //选择班级之后回调，更新对应界面
                    lists = (ArrayList<Clazz>) data.getSerializableExtra("classList");
                    if (classIds == null) {
                        classIds = new ArrayList<>();
                    } else {
                        classIds.clear();
                    }
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < lists.size(); i++) {
                        classIds.add(lists.get(i).classId);
                        sb.append(lists.get(i).className).append(" ");
                    }
                    mTvChildClassName.setText(sb.toString());
                    break;
                case 2002:
                    //选择图片之后更新界面
                    if (data != null) {
                        ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra("imageList");
                        if (items != null && items.size() > 0) {
                            // New picks are appended to an existing list, while the first pick
                            // adopts the returned list and hides the upload button. For example, 2
                            // chosen plus 3 new gives 5, and selectedImageCount becomes 5.
                            if (imageList != null && imageList.size() > 0) {
                                imageList.addAll(items);
                            } else {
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
                        // The preview returns the whole remaining list, which replaces imageList.
                        // If none is left, the count is reset to 0 and the upload button comes
                        // back in place of the image group.
                        imageList = (ArrayList<ImageItem>) data.getSerializableExtra("imageList");
                        if (imageList != null && imageList.size() > 0) {
                            mImageGroupLayout.setImageList(imageList);
                            selectedImageCount = imageList.size();
                        } else {
                            //没有选中任何图片
                            selectedImageCount = 0;
                            mChooseImageView.setVisibility(View.VISIBLE);
                            mImageGroupLayout.setVisibility(View.GONE);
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
    public void onDateSelected(String date) {
        if (pickTarget == 1) {
            mTvBeginTime.setText(date);
        } else if (pickTarget == 2) {
            mTvEndTime.setText(date);
        }
    }

    /**
     * Sends the token, the content, the selected child's id, classIds, both dates and every
     * uploaded image URL in one request, and the result goes to LeaveSubmitCallback. It relies on
     * selectedChild having been set.
     */
    private void submitLeave() {
        //进行信息提交
        AppUtils.showProgressDialog(this);
        LeaveRequest<LeaveSubmitCallback> request3 = new LeaveRequest<>();
        request3.execute(AppUtils.getToken(), leaveContent, selectedChild.id, classIds,
                beginTime, endTime, uploadedUrls, new LeaveSubmitCallback(this));
    }

    //上传图片
    private void uploadImage(String path) {
        // Uploads one file per call and shows the progress dialog each time. The upload callback
        // receives this activity.
        AppUtils.showProgressDialog(this);
        ImageUploadRequest<LeaveImageUploadCallback> request1 = new ImageUploadRequest<>();
        request1.execute(new LeaveImageUploadCallback(this), FileBodyHelper.createFileBody(path));
    }

    //请假信息验证
    private boolean validateInput() {
        // Checks the fields in order and shows a toast for the first one that is missing. Child
        // name, class text, begin time, end time and classIds are all required, and either some
        // text or at least one image must be present. Returns true only when every check passes.
        boolean flag = false;
        //没有选孩子
        if (TextUtils.isEmpty(childName)) {
            Toast.makeText(AskForLeaveActivity.this, "请选择孩子", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(childClassName)) {
            //没有选班级
            Toast.makeText(AskForLeaveActivity.this, "请选择孩子班级", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(beginTime)) {
            //没有选开始时间
            Toast.makeText(AskForLeaveActivity.this, "请选择请假开始时间", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(endTime)) {
            //没有选结束时间
            Toast.makeText(AskForLeaveActivity.this, "请选择请假结束时间", Toast.LENGTH_SHORT).show();
        } else if (classIds == null || classIds.size() == 0) {
            //没有选班级
            Toast.makeText(AskForLeaveActivity.this, "请选择接收人", Toast.LENGTH_SHORT).show();
        } else {
            //请假内容与图片都为空
            if (TextUtils.isEmpty(leaveContent)
                    && (imageList == null || imageList.size() == 0)) {
                Toast.makeText(AskForLeaveActivity.this, "请输入内容后再发送", Toast.LENGTH_SHORT).show();
            } else {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public void onImageItemClick(int position) {
        // Position -1 opens the picker just as the upload button does. Any other position opens
        // the preview at that image with the full list, which answers under code 2012.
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

    /**
     * Holds the activity weakly so that queued messages do not keep a closed screen alive.
     * Messages that arrive after the activity is gone or finishing are dropped.
     */
    static class AskForLeaveHandler extends Handler {
        WeakReference<AskForLeaveActivity> activityRef;

        public AskForLeaveHandler(AskForLeaveActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AskForLeaveActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Each message is one more step of the upload chain, and the check expects imageList
            // to be non-empty, as it is during a run. When the URL count reaches the image count,
            // the dialog is closed and the request sent. Otherwise the image at index
            // uploadedUrls.size() is uploaded next, so each finished upload must add exactly one
            // URL, or the same image would be sent again.
            if (activity.uploadedUrls.size() == activity.imageList.size()) {
                //已上传完毕，关闭进度框，进行信息提交
                AppUtils.dismissProgressDialog();
                activity.submitLeave();
            } else {
                //上传下一张图片
                activity.uploadImage(activity.imageList.get(activity.uploadedUrls.size()).path);
            }
        }
    }

}
