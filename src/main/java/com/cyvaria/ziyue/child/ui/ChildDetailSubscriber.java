/*
 * Receives the loaded child for ChildDetailActivity and writes it straight into the activity's
 * fields and views. onNext casts the result to Child, binds the name, kinship, avatar and class
 * list, and adds a delete action to the title bar that opens the activity's confirmation dialog.
 * Cancelling the request also finishes the activity.
 */
package com.cyvaria.ziyue.child.ui;

import android.content.Context;
import android.view.View;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.ChildClassAdapter;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.http.ProgressSubscriber;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.utils.AppUtils;

class ChildDetailSubscriber extends ProgressSubscriber {

    final ChildDetailActivity activity;

    ChildDetailSubscriber(ChildDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {

        bindChild((Child) o);
    }

    public void bindChild(final Child child) {
        activity.child = child;
        activity.mTv_kinship.setText(AppUtils.getString(R.string.child_detail_relation, child
                .kinship));
        activity.mTv_name.setText(child.name);
        // The title bar is set again here so that the delete text and its click listener appear
        // only once a child has loaded.
        activity.initTitleBar(activity.getString(R.string.child_detail)).setRightText("删除").getRightView()
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onDeleteClick(view);
                    }
                });

        ImageLoader.loadImage(child.headPic, activity.mIv_avatar, R.mipmap.child_default);


        // A null or empty class list leaves the class section at its layout visibility; only a
        // non-empty list shows it and gets an adapter.
        if (activity.child.classList != null && activity.child.classList.size() > 0) {
            activity.findViewById(R.id.ll_class).setVisibility(View.VISIBLE);
            activity.mLv_class.setAdapter(new ChildClassAdapter(activity.child.classList));
        }
    }

    private void onDeleteClick(View view) {
        activity.initWindow();

    }


    @Override
    public void cancel() {
        super.cancel();
        activity.finish();
    }
}
