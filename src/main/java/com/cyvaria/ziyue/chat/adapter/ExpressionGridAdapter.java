/*
 * Fills one page of the expression panel. Each item is a drawable resource name, resolved to an
 * image each time its row is drawn.
 */
package com.cyvaria.ziyue.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.cyvaria.ziyue.R;

import java.util.List;

/**
 * 表情面板的一页: 每项是表情图片的资源名 (ee_1 ... 或 delete_expression)
 */
public class ExpressionGridAdapter extends ArrayAdapter<String> {

    public ExpressionGridAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is none to recycle; a recycled row just gets its image
        // replaced.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.row_expression, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_expression);
        String filename = getItem(position);
        // getIdentifier resolves the name against this app's drawables at run time; a name with no
        // matching drawable gives 0.
        int resId = getContext().getResources().getIdentifier(filename, "drawable", getContext().getPackageName());
        imageView.setImageResource(resId);
        return convertView;
    }
}
