/*
 * Shows one class in a grouped list, with a group header only at the start of each group.
 * createView inflates and binds the row. bindData sets the name and code, decides whether to show
 * the header by comparing classHeader with the previous entry, and picks the role label from
 * classType and classMaster.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class MyClassHolder extends BaseHolder<Clazz> {

    @Bind(R.id.tv_class_name)
    TextView mTvClassName;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.tv_class_type)
    TextView mTvClassType;
    @Bind(R.id.view_marginLine)
    View mLine;


    @Override
    protected View createView() {
        View rootView = View.inflate(AppUtils.getAppContext(), R.layout.item_my_class, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void bindData(List<Clazz> dataList, int position, BaseHolderAdapter<Clazz> adapter) {
        mTvClassName.setText(item.className);

        //同类型只显示一次的显示效果 //判断分组
        if ( position >=1 ){
            // With headers A, A, B in that order, the rows show header, divider, header. The first
            // row always gets the header. A null classHeader on any row after the first would
            // throw here.
            String lastType = dataList.get(position - 1).classHeader;
            if (item.classHeader.equals(lastType)) {
                mLine.setVisibility(View.VISIBLE);
                mTvClassType.setVisibility(View.GONE);
            } else {
                mLine.setVisibility(View.GONE);
                mTvClassType.setVisibility(View.VISIBLE);
                mTvClassType.setText(item.classHeader);
            }
        }else{
            mLine.setVisibility(View.GONE);
            mTvClassType.setVisibility(View.VISIBLE);
            mTvClassType.setText(item.classHeader);
        }


        // For classType "2" the role label is blanked. Any other type shows the head-teacher or
        // subject-teacher label, depending on classMaster.
        if ("2".equals(item.classType)){
            mTvType.setText("");
        }else{
            if (item.classMaster) {
                mTvType.setText("班主任");
            } else {
                mTvType.setText("任课老师");

            }
        }

        mTvCode.setText("班级代码：" + item.classCode);
    }
}
