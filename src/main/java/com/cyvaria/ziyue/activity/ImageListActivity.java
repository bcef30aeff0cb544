/*
 * Shows the images from the "modelList" extra in a grid. Tapping one opens ImageItemActivity with
 * the same list and the tapped position, so the pager starts there. The list is read in initViews,
 * which BaseActivity runs before initListeners attaches the click handler.
 */
package com.cyvaria.ziyue.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.ImageGridAdapter;
import com.cyvaria.ziyue.model.ImageModel;

import java.io.Serializable;
import java.util.List;

public class ImageListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.gridView)
    GridView mGridView;

    private List<ImageModel> modelList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_list;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        modelList = (List<ImageModel>) getIntent().getSerializableExtra("modelList");
        mGridView.setAdapter(new ImageGridAdapter(this, modelList));
    }

    @Override
    protected void initListeners() {
        mGridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ImageItemActivity.class);
        // The cast holds because the list arrived through getSerializableExtra.
        intent.putExtra("modelList", (Serializable) modelList);
        // Grid positions match list indexes because the adapter is built from this list.
        intent.putExtra("beginPosition", position);
        startActivity(intent);
    }
}
