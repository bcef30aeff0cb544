/*
 * Shows an album of activity images in a grid. createIntent stores the list as a Serializable
 * "image_list" extra, and initBeforeView casts it back. initViews then feeds it to a
 * PictureAdapter and attaches a click listener built with this screen.
 */
package com.cyvaria.ziyue.activity.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.adapter.PictureAdapter;
import com.cyvaria.ziyue.model.ImageUrl;

import java.io.Serializable;
import java.util.List;

public class ActivityPictureActivity extends BaseActivity {
    List<ImageUrl> imageList;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();

        // This is an unchecked cast back to List<ImageUrl>. Without the extra, imageList is null
        // when the adapter is built.
        imageList = (List<ImageUrl>) getIntent().getSerializableExtra("image_list");

    }

    @Bind(R.id.gv_activity_pic)
    GridView mGvPic;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_detail_pic;
    }

    @Override
    protected void initViews() {
        initTitleBar("活动相册");
        // The adapter depends on imageList having already been read from the intent.
        mGvPic.setAdapter(new PictureAdapter(imageList));
        mGvPic.setOnItemClickListener(new PicturePagerClickListener(this));

    }


    public static Intent createIntent(Context context, List<ImageUrl> imageList) {
        Intent intent = new Intent(context, ActivityPictureActivity.class);
        // The list is cast to Serializable, so callers must pass a serializable List
        // implementation such as ArrayList.
        intent.putExtra("image_list", (Serializable) imageList);
        return intent;
    }
}
