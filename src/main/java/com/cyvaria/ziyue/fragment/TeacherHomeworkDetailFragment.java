/*
 * Teacher-side view of who has read a homework. setData must supply the detail and teacher id
 * before the view is built, because createView at once reads detail's read and unread lists to
 * label the two radio buttons and fill the list. The radio buttons switch the list between readers
 * and non-readers. Each switch rebuilds one shared readStates list that the adapter holds, then
 * notifies the adapter. Tapping a reader row that has feedback opens the reply screen with that
 * row and the whole detail.
 */
package com.cyvaria.ziyue.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.HomeworkReadStateAdapter;
import com.cyvaria.ziyue.model.HomeWorkDetailModel;
import com.cyvaria.ziyue.model.HomeworkReadStateModel;
import com.cyvaria.ziyue.school.ui.TeacherReplyHomeworkFeedBackActivity;
import com.cyvaria.ziyue.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 教师端详情查看
 */
public class TeacherHomeworkDetailFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Supplied by setData. Its read and unread lists drive both the button counts and the rows.
     */
    private HomeWorkDetailModel detail;
    private RadioButton signedRadio;
    private RadioButton unsignedRadio;
    private ListView listView;
    /**
     * Created once, then cleared and refilled in place, because the adapter keeps this same list
     * object. Assigning a new list would leave the adapter showing stale rows.
     */
    private List<HomeworkReadStateModel> readStates;
    private HomeworkReadStateAdapter adapter;
    private String teacherId;

    @Override
    public View createView() {
        View root = View.inflate(getActivity(), R.layout.fragment_teacher_homework_detail, null);
        listView = (ListView) root.findViewById(R.id.lv_listView);
        signedRadio = (RadioButton) root.findViewById(R.id.rb_homework_detail_signed);
        signedRadio.setOnClickListener(this);
        unsignedRadio = (RadioButton) root.findViewById(R.id.rb_homework_detail_unsign);
        unsignedRadio.setOnClickListener(this);
        listView.setOnItemClickListener(this);

        // Runs inside createView, so detail must already be set. It also loads the read list, so
        // the signed tab starts selected.
        updateCounts();

        return root;
    }

    @Override
    protected void initListeners() {

    }

    public void setData(HomeWorkDetailModel detail, String teacherId) {
        this.detail = detail;
        this.teacherId = teacherId;
    }

    private void updateCounts() {
        // The count sits in full-width parentheses, so 3 readers give 已阅读（3）. The unread label
        // follows the same pattern.
        String signed = detail.read.size() == 0 ? "已阅读（0）" : "已阅读（" + detail.read.size() + "）";
        signedRadio.setText(signed);
        String unsign = detail.unread.size() == 0 ? "未阅读（0）" : "未阅读（" + detail.unread.size() + "）";
        unsignedRadio.setText(unsign);
        // Starts on the read list, which matches the highlight color showReadState gives the
        // signed button.
        showReadState(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_homework_detail_signed:
                showReadState(false);
                break;
            case R.id.rb_homework_detail_unsign:
                showReadState(true);
                break;
        }
    }

    /**
     * isUnRead true lists non-readers and false lists readers. The chosen button gets the top_bar
     * color and the other gets text_default.
     */
    private void showReadState(boolean isUnRead) {
        if (readStates == null) {
            readStates = new ArrayList<>();
        } else {
            readStates.clear();
        }
        if (isUnRead) {
            signedRadio.setTextColor(getResources().getColor(R.color.text_default));
            unsignedRadio.setTextColor(getResources().getColor(R.color.top_bar));

            // Non-reader rows carry only avatar and name, and their feedback fields stay unset.
            for (int i = 0; i < detail.unread.size(); i++) {
                HomeworkReadStateModel info = new HomeworkReadStateModel();
                info.isUnRead = true;
                info.ownerPartyHeadPic = detail.unread.get(i).ownerPartyHeadPic;
                info.ownerPartyName = detail.unread.get(i).ownerPartyName;
                readStates.add(info);
            }

        } else {
            signedRadio.setTextColor(getResources().getColor(R.color.top_bar));
            unsignedRadio.setTextColor(getResources().getColor(R.color.text_default));
            for (int i = 0; i < detail.read.size(); i++) {
                HomeworkReadStateModel info = new HomeworkReadStateModel();
                info.isUnRead = false;
                info.ownerPartyHeadPic = detail.read.get(i).ownerPartyHeadPic;
                info.ownerPartyName = detail.read.get(i).ownerPartyName;
                // A row counts as feedback only when readFlag equals FEEDBACK exactly. With the
                // constant first, a null flag gives false instead of throwing.
                info.hasFeedback = "FEEDBACK".equals(detail.read.get(i).readFlag);
                // Only feedback rows get the homework, teacher, child and parent ids that the
                // reply screen needs.
                if (info.hasFeedback) {
                    info.homeworkId = detail.read.get(i).homeworkId;
                    info.teacherId = teacherId;
                    info.childId = detail.read.get(i).ownerPartyId;
                    info.parentId = detail.read.get(i).partyId;
                }
                readStates.add(info);
            }
        }

        // The first call creates the adapter over readStates. Later calls only notify it, which
        // works because readStates stays the same object.
        if (adapter == null) {
            adapter = new HomeworkReadStateAdapter(readStates);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        CommonUtils.setListViewHeight(listView);
    }

    /**
     * Only reader rows with feedback open the reply screen, and other rows ignore the tap. The
     * position indexes readStates directly, which matches because the list has no header views.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 当阅读回执被点击时
        if (!readStates.get(position).isUnRead && readStates.get(position).hasFeedback) {
            Intent i = new Intent(getActivity(), TeacherReplyHomeworkFeedBackActivity.class);
            // The chosen row and the full homework detail travel as extras, so the reply screen
            // has every id and the homework context.
            i.putExtra("model", readStates.get(position));
            i.putExtra("modelDetail", detail);
            getActivity().startActivity(i);
        }
    }
}
