/*
 * Independent static helpers with no shared state: screen size and dp conversion, toggling the
 * window's full-screen flag, sizing a ListView and giving it an empty view, a copy-to-clipboard
 * dialog, and Gson parsing of image JSON from web pages into ImageModel lists.
 */
package com.cyvaria.ziyue.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.cyvaria.ziyue.model.ImageModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用工具: 屏幕尺寸、全屏、列表高度与空视图、复制文字、网页图片数据
 */
public class CommonUtils {

    public static int getScreenWidth() {
        return AppUtils.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel in the same way as AppUtils.dp2px.
        return (int) (dp * AppUtils.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 全屏或退出全屏 (网页视频全屏播放时隐藏状态栏)
     */
    public static void setFullScreen(Activity activity, boolean fullScreen) {
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 列表为空时显示一张图片
     *
     * The image view is added to the list's parent right after the list, with the list's layout
     * params, so the list must already be in its layout.
     */
    public static void setEmptyView(Context context, ListView listView, int imageRes) {
        ImageView emptyView = new ImageView(context);
        emptyView.setImageResource(imageRes);
        emptyView.setScaleType(ImageView.ScaleType.CENTER);
        // The view starts GONE; ListView.setEmptyView then shows it or the list depending on
        // whether the adapter is empty.
        emptyView.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) listView.getParent();
        // The image is inserted right after the list and shares the same layout params object, so
        // it takes the list's place in the parent. The list must already have a ViewGroup parent.
        parent.addView(emptyView, parent.indexOfChild(listView) + 1, listView.getLayoutParams());
        listView.setEmptyView(emptyView);
    }

    /**
     * 按所有条目的高度设置ListView的高度, 让它在ScrollView中显示全部条目
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh, with no convertView, and measured unconstrained, so the
            // cost grows with the item count.
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers number one fewer than the rows, e.g. three 50px rows with a 1px divider give
        // 152px plus padding. The max keeps an empty list from going negative.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
    }

    /**
     * 弹出 "复制" 对话框, 点击后把文字复制到剪贴板
     */
    public static void showCopyDialog(final Context context, final String text) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"复制"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clip label is null; only the text matters.
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
                        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    /**
     * 网页传来的图片数组, 如 [{"name":"","description":"","picture":"http://..."}]
     */
    public static List<ImageModel> parseImageList(String json) {
        List<ImageModel> list = new Gson().fromJson(json, new TypeToken<ArrayList<ImageModel>>() {
        }.getType());
        // Gson returns null for empty or "null" input, which becomes an empty list. Malformed JSON
        // throws instead.
        return list == null ? new ArrayList<ImageModel>() : list;
    }

    /**
     * 网页传来的一张图片 {"name":"","description":"","picture":"http://..."}, 返回只有它的列表
     */
    public static List<ImageModel> parseImage(String json) {
        ArrayList<ImageModel> list = new ArrayList<>();
        ImageModel model = new Gson().fromJson(json, ImageModel.class);
        // A null result, from empty input, gives an empty list rather than a list holding null.
        if (model != null) {
            list.add(model);
        }
        return list;
    }
}
