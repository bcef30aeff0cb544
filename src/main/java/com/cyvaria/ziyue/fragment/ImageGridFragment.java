/*
 * Lets the user pick a video from the device's media store, or record a new one, and hands its
 * file path and duration back to the hosting activity. onCreateView builds the grid and fills the
 * videos list from a media-store query. The adapter shows a record cell at position 0 and video n
 * at position n+1, each with a cached thumbnail. A tap on a video checks its size and returns it.
 * A tap on the record cell starts RecorderVideoActivity, whose result is looked up in the media
 * store and returned the same way.
 */
package com.cyvaria.ziyue.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.activity.RecorderVideoActivity;
import com.cyvaria.ziyue.chat.model.VideoEntity;
import com.cyvaria.ziyue.chat.utils.BitmapCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择视频: 第一格拍摄新视频, 其余为手机里的视频. 选中后以 "path" (文件) 和 "dur" (毫秒) 交回 (RESULT_OK)
 */
public class ImageGridFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Matched in onActivityResult to recognise the recorder's answer.
     */
    private static final int REQUEST_CODE_RECORD = 100;

    /**
     * 视频文件不能超过10M
     */
    private static final int MAX_VIDEO_SIZE = 10 * 1024 * 1024;

    /**
     * Holds only media-store videos; grid position p shows videos.get(p - 1).
     */
    private final List<VideoEntity> videos = new ArrayList<>();

    private VideoGridAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_grid, container, false);
        GridView gridView = (GridView) view.findViewById(R.id.gv_image_grid);
        adapter = new VideoGridAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        // Back finishes the activity without setting a result.
        view.findViewById(R.id.ib_image_grid_back).setOnClickListener(v -> getActivity().finish());
        // Runs after the adapter exists, because loadVideos notifies it.
        loadVideos();
        return view;
    }

    /**
     * 按时间从新到旧列出媒体库中的视频
     */
    private void loadVideos() {
        videos.clear();
        ContentResolver resolver = getActivity().getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                VideoEntity entity = new VideoEntity();
                entity.ID = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                entity.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                entity.filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                entity.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                // SIZE is read as a long and narrowed to int for the size check in onItemClick.
                entity.size = (int) cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                videos.add(entity);
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            startActivityForResult(new Intent(getActivity(), RecorderVideoActivity.class), REQUEST_CODE_RECORD);
            return;
        }
        VideoEntity entity = videos.get(position - 1);
        // Example: a 12,000,000-byte file exceeds 10 * 1024 * 1024 = 10,485,760 and is refused
        // with a toast, leaving the picker open.
        if (entity.size > MAX_VIDEO_SIZE) {
            Toast.makeText(getActivity(), getString(R.string.video_too_large), Toast.LENGTH_SHORT).show();
            return;
        }
        returnVideo(entity.filePath, entity.duration);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled recordings, other request codes and missing data all leave the picker open.
        if (requestCode != REQUEST_CODE_RECORD || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Uri uri = data.getParcelableExtra("uri");
        if (uri == null) {
            return;
        }
        Cursor cursor = getActivity().getContentResolver().query(uri,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // A recorded video is returned without the size check applied to picked ones.
                returnVideo(cursor.getString(0), cursor.getInt(1));
            }
            cursor.close();
        }
    }

    private void returnVideo(String path, int duration) {
        // The extras go onto the activity's own launch intent, which is then sent back as the
        // result.
        Intent intent = getActivity().getIntent();
        intent.putExtra("path", path);
        intent.putExtra("dur", duration);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * 第一格为拍摄, 其余为视频缩略图和时长
     */
    private class VideoGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell for recording in front of the videos.
            return videos.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : videos.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_video_grid, null);
            }
            ImageView thumb = (ImageView) convertView.findViewById(R.id.iv_video_grid_thumb);
            TextView duration = (TextView) convertView.findViewById(R.id.tv_video_grid_duration);
            TextView camera = (TextView) convertView.findViewById(R.id.tv_video_grid_camera);
            if (position == 0) {
                // A recycled cell may still show a video's thumbnail and time, so the record cell
                // clears both.
                thumb.setImageBitmap(null);
                duration.setText("");
                camera.setVisibility(View.VISIBLE);
            } else {
                camera.setVisibility(View.GONE);
                VideoEntity entity = videos.get(position - 1);
                // Thumbnails are cached by file path; a miss builds a MINI_KIND thumbnail, and a
                // failed build is not cached, so it is tried again on the next bind.
                Bitmap bitmap = BitmapCache.getInstance().getBitmap(entity.filePath);
                if (bitmap == null && entity.filePath != null) {
                    bitmap = ThumbnailUtils.createVideoThumbnail(entity.filePath, MediaStore.Images.Thumbnails.MINI_KIND);
                    if (bitmap != null) {
                        BitmapCache.getInstance().putBitmap(entity.filePath, bitmap);
                    }
                }
                thumb.setImageBitmap(bitmap);
                // Example: 75,500 ms gives 75 s, shown as "1:15"; minutes are never carried into
                // hours.
                int seconds = entity.duration / 1000;
                duration.setText(String.format("%d:%02d", seconds / 60, seconds % 60));
            }
            return convertView;
        }
    }
}
