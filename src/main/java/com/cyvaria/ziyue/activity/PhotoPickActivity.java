/*
 * Lets the user pick up to nine photos in total from the device images, or take one with the
 * camera, and returns the picks to the caller. The grid shows MediaQuery's images with an empty
 * ImageItem inserted at index 0 as the camera cell. The adapter reports checkbox changes to
 * onCheck, which keeps selectedCount within the cap; that count starts from the caller's
 * currentSelectedNum. The finish button returns the items checked here. A successful camera
 * capture returns them plus the new photo and closes the screen at once.
 */
package com.cyvaria.ziyue.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.PhotoPickAdapter;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.ImageItem;
import com.cyvaria.ziyue.utils.MediaQuery;

import java.io.File;
import java.util.ArrayList;

/**
 * 照片选择
 */
public class PhotoPickActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PhotoPickAdapter.OnPhotoCheckListener{

    @Bind(R.id.gridView)
    GridView mGridView;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    private ArrayList<ImageItem> images;
    private PhotoPickAdapter gridAdapter;
    private File cameraFile;
    /**
     * Counts photos already chosen elsewhere plus those checked here. The nine-photo cap applies
     * to this total.
     */
    private int selectedCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_pick;
    }

    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        // A missing extra means nothing was chosen before, so all nine slots are free.
        selectedCount = getIntent().getIntExtra("currentSelectedNum", 0);
        return super.parseIntent(savedInstanceState);
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("图片");
        mTvOperator.setVisibility(View.VISIBLE);
        mTvOperator.setText("完成");
        mTvOperator.setOnClickListener(this);
        loadImages();
        gridAdapter = new PhotoPickAdapter(this, images);
        gridAdapter.setListener(this);
        mGridView.setAdapter(gridAdapter);
    }

    private void loadImages() {
        images = MediaQuery.getInstance().loadImages(this);
        // Shifts every real image up by one, putting the camera cell at position 0. onCheck uses
        // the adapter's position directly as an index into this list.
        images.add(0, new ImageItem());
    }

    @Override
    protected void initListeners() {
        mGridView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int selectedPhotos = selectedCount;
        // Only the camera cell reacts to taps, and only while fewer than nine photos are counted.
        // Other cells are selected through their checkboxes.
        if (position == 0 && selectedPhotos < 9) {
            // 拍照
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // 创建一个照片文件
                cameraFile = AppUtils.createImageFile();
                Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the full image to cameraFile's path. 2016 is the request code
                // that onActivityResult checks.
                takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                startActivityForResult(takeIntent, 2016);
            } else {
                Toast.makeText(this, "请确认已经插入SD卡", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCheck(CheckBox cb, ImageItem item, int position) {
        if (cb.isChecked()) {
            // A ninth pick is still accepted (count 8 goes to 9), but a tenth is refused and its
            // box unticked. For example, with currentSelectedNum 7, two checks succeed and the
            // third is undone.
            if (selectedCount > 8) {
                cb.setChecked(false);
                return;
            }
            selectedCount++;
            images.get(position).selected = true;
        } else {
            // Unticking frees a slot again.
            selectedCount--;
            images.get(position).selected = false;
        }
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_operator:{
                // 确定选择完成
                ArrayList<ImageItem> pickImages = getSelectedImages();
                Intent intent = new Intent();
                // imageList is only attached when something is checked. With nothing checked, the
                // caller still gets RESULT_OK but no list.
                if (pickImages != null && pickImages.size() > 0) {
                    intent.putExtra("imageList", pickImages);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
            default:
                break;
        }
    }

    /**
     * 获取已经选择的图片列表
     */
    private ArrayList<ImageItem> getSelectedImages() {
        // Collects checked items in grid order. The result is never null and may be empty.
        ArrayList<ImageItem> selectedImages = new ArrayList<>();
        for (ImageItem temp : images) {
            if (temp.selected) {
                selectedImages.add(temp);
            }
        }
        return selectedImages;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All four conditions must hold. A canceled capture, another request code or no file
        // written leaves the screen open.
        if (RESULT_OK == resultCode
                && requestCode == 2016
                && cameraFile != null
                && cameraFile.exists()) {
            // 拍照成功
            ArrayList<ImageItem> selectedImages = getSelectedImages();
            ImageItem photo = new ImageItem();
            photo.path = cameraFile.getPath();
            // The captured photo is appended after the checked ones, so the list is never empty
            // and imageList is always attached on this path.
            selectedImages.add(photo);
            Intent intent = new Intent();
            if (selectedImages.size() > 0) {
                intent.putExtra("imageList", selectedImages);
            }
            setResult(RESULT_OK, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
