/*
 * Shows one piece of homework feedback from a parent, together with the teacher's reply to it. The
 * caller passes four ids through setIds before the fragment starts. initListeners then asks
 * HomeworkManager.getFeedbacks for the data, handing it a ParentFeedbackSubscriber built around
 * this fragment. showParentFeedback and showTeacherReply each fill their own section from a
 * HomeworkFeedbackModel. A static refreshOnResume flag lets other code ask for one reload the next
 * time the fragment resumes.
 */
package com.cyvaria.ziyue.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.model.HomeworkFeedbackModel;
import com.cyvaria.ziyue.school.api.HomeworkManager;
import com.cyvaria.ziyue.utils.TimeFormatter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ParentHomeWorkDetailFragment extends BaseFragment {
    /**
     * Built once and shared by every instance: avatars are cached in memory and drawn with corners
     * rounded to a radius of 8 pixels.
     */
    private static final DisplayImageOptions displayOptions = new DisplayImageOptions
            .Builder()
            .cacheInMemory(true)
            .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(8))
            .build();
    /**
     * Callback that reports success as a boolean; the listener is stored by setResultListener.
     */
    public static interface ResultListener{
        public void onResult(boolean isSuccess);
    }
    ResultListener resultListener;

    private ImageLoader imageLoader;

    @Bind(R.id.iv_parent_head)
    ImageView mIvParentHead;
    @Bind(R.id.tv_parent_name)
    TextView mTvParentName;
    @Bind(R.id.tv_feedback_date)
    TextView mTvFeedbackDate;
    @Bind(R.id.tv_feedback_content)
    TextView mTvFeedbackContent;
    @Bind(R.id.iv_teacher_head)
    ImageView mIvTeacherHead;
    @Bind(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @Bind(R.id.tv_reply_date)
    TextView mTvReplyDate;
    @Bind(R.id.tv_reply_content)
    TextView mTvReplyContent;
    @Bind(R.id.rl_teacher_replay)
    RelativeLayout mRlTeacherReplay;
    @Bind(R.id.rl_parent_feedback)
    RelativeLayout mRlParentFeedback;

    /**
     * Static, so one flag serves every instance. Setting it true makes the next onResume reload
     * and then clear it. initListeners clears it as well, because its own first load already
     * fetches fresh data.
     */
    public static boolean refreshOnResume=false;
    /**
     * This and the three ids below are passed unchanged to getFeedbacks. setIds must run before
     * initListeners, or nulls are sent.
     */
    private String feedbackId;
    // 班级Id
    private String classId;
    // 学生Id
    private String studentId;
    // 父母id
    private String parentId;


    @Override
    public View createView() {
        View view = View.inflate(getActivity(), R.layout.fragment_parent_homework_detail, null);
        // Binding runs before the view is returned, so the annotated fields are set by the time
        // initListeners or the show methods use them.
        ButterKnife.bind(this, view);
        imageLoader = ImageLoader.getInstance();
        return view;
    }

    @Override
    protected void initListeners() {
        refreshOnResume=false;
        loadFeedback();
    }

    private void loadFeedback() {
        // The subscriber gets this fragment, and the four ids go to the request in a fixed order:
        // feedback, class, student, parent.
        HomeworkManager.getInstance().getFeedbacks(new ParentFeedbackSubscriber(this), feedbackId,
                classId, studentId, parentId);
    }

    public void setIds(String feedbackId, String classId, String studentId, String parentId) {
        this.feedbackId = feedbackId;
        this.classId = classId;
        this.studentId = studentId;
        this.parentId = parentId;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * The date is shown relative to now through TimeFormatter. The avatar is loaded only when its
     * URL is non-empty; an empty URL leaves the ImageView showing whatever image it already had.
     */
    void showParentFeedback(HomeworkFeedbackModel model) {
        mTvParentName.setText(model.parentName);
        mTvFeedbackDate.setText(TimeFormatter.formatShortRelativeTime(model.feedbackTime));
        mTvFeedbackContent.setText(model.content);
        if (!TextUtils.isEmpty(model.parentHeadPic)) {
            // A fixed suffix is appended to the avatar URL before loading, and the same suffix is
            // used for the teacher's avatar.
            imageLoader.displayImage(model.parentHeadPic + "@1e_60w_60h_1c_0i_1o_90Q_1x.jpg",
                    mIvParentHead, displayOptions);
        }
    }

    /**
     * The reply date comes from the feedbackTime field of the model passed in, as it does for the
     * parent's section; the teacher's avatar follows the same non-empty rule.
     */
    final void showTeacherReply(HomeworkFeedbackModel model) {
        mTvReplyDate.setText(TimeFormatter.formatShortRelativeTime(model.feedbackTime));
        mTvReplyContent.setText(model.content);
        mTvTeacherName.setText(model.teacherName);
        if (!TextUtils.isEmpty(model.teacherHeadPic)) {
            imageLoader.displayImage(model.teacherHeadPic + "@1e_60w_60h_1c_0i_1o_90Q_1x.jpg",
                    mIvTeacherHead, displayOptions);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared only after the reload has been started, so a resume that finds it
        // true triggers exactly one extra request.
        if (refreshOnResume) {
            loadFeedback();
            refreshOnResume=false;
        }
    }
}
