/*
 * Shows one class from a search result as a list row. createView inflates item_search_class and
 * binds its views. bindData copies the class name, code and master name from item into those
 * views, and onClick starts TJoinClassActivity with that same item.
 */
package com.cyvaria.ziyue.holder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.TJoinClassActivity;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class SearchClassHolder extends BaseHolder<Clazz> implements View.OnClickListener {
    @Bind(R.id.tv_item_search_class_name)
    TextView mTv_name;
    @Bind(R.id.tv_item_search_class_code)
    TextView mTv_code;
    @Bind(R.id.tv_item_search_class_master)
    TextView mTv_master;
    @Bind(R.id.rl_item_search_class)
    RelativeLayout mRl_class;


    /**
     * 创建一个holder实例
     *
     * @param activity
     */
    public SearchClassHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        // The row is inflated with the application context rather than the activity, and with no
        // parent. The root's layout attributes therefore get no container to apply to here.
        View v = View.inflate(AppUtils.getAppContext(), R.layout.item_search_class, null);
        ButterKnife.bind(this, v);
        return v;
    }

    protected void clearData() {

    }

    /**
     * Fields come from item, which the base class sets, not from the data list or position passed
     * in.
     */
    @Override
    protected void bindData(List<Clazz> data, int position, BaseHolderAdapter<Clazz> adapter) {
        mTv_name.setText(item.className);
        mTv_code.setText(AppUtils.getString(R.string.search_class_code,item.classCode));
        // An empty or null master name is shown as an empty value in the template.
        mTv_master.setText(AppUtils.getString(R.string.search_class_master, TextUtils.isEmpty(item.classMasterName)?"":item.classMasterName));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_item_search_class:
                Intent intent = new Intent(activity, TJoinClassActivity.class);
                // The Clazz object itself is placed in the extra, which compiles only if Clazz is
                // Serializable or Parcelable.
                intent.putExtra("clazz",item);
                activity.startActivity(intent);
                break;

            default:
                break;
        }
    }
}
