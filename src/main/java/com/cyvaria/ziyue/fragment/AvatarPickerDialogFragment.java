/*
 * Bottom-anchored dialog with three choices: take a photo, pick from the gallery, or cancel. Photo
 * and gallery start activities for result through the host activity with request codes 111 and
 * 110. The host activity's onActivityResult therefore receives the image, not this fragment. The
 * camera path writes the shot to a fixed file on external storage, and the host reads that file
 * back after code 111. onCreateView wires the buttons, and onStart sizes and places the window.
 */
package com.cyvaria.ziyue.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.cyvaria.ziyue.R;

import java.io.File;

public class AvatarPickerDialogFragment extends DialogFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar so only the custom layout shows. This runs before any content is
        // attached to the dialog window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent, so the root element's layout params are not applied. The
        // window size is set in onStart instead.
        View rootView = inflater.inflate(R.layout.dialog_avatar, null);
        rootView.findViewById(R.id.bt_dialog_avatar_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.bt_dialog_avatar_photograph).setOnClickListener(this);
        rootView.findViewById(R.id.bt_dialog_avatar_picture).setOnClickListener(this);

        getDialog().getWindow().setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
        // A tap outside the panel dismisses it, just as the cancel button does.
        getDialog().setCanceledOnTouchOutside(true);
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_dialog_avatar_photograph: {
                // The camera is launched first, then the dialog closes. The result still reaches
                // the host activity after this dialog is gone.
                openCamera();
                getDialog().dismiss();
                break;
            }
            case R.id.bt_dialog_avatar_picture: {
                getDialog().dismiss();
                Intent album = new Intent(Intent.ACTION_PICK);
                album.setType("image/*");
                // Started on the activity, so the activity's onActivityResult receives the chosen
                // image URI under request code 110.
                getActivity().startActivityForResult(album, 110);
                break;
            }
            case R.id.bt_dialog_avatar_cancel:
                getDialog().dismiss();
                break;
        }

    }

    /**
     * 使用系统的相机来拍摄图片，并得到Uri
     */
    private void openCamera() {
        // 使用Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
        // 来判断储存卡是否可用，它返回的是"mounted"值
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // With EXTRA_OUTPUT set, the camera writes the picture to that file and does not
            // return it in the result intent. The host must read preMyPhoto.jpg from the storage
            // root after code 111, and each new shot overwrites the previous one.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Environment.getExternalStorageDirectory()
            // 拼上一个图片的名称
            File file = new File(Environment.getExternalStorageDirectory(), "preMyPhoto.jpg");
            // 得到Uri
            Uri uri = Uri.fromFile(file);
            // 拍照后图片以指定的文件名存储
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            getActivity().startActivityForResult(intent, 111);
        } else {
            // Reached when external storage is not mounted. No camera starts, a short toast asks
            // the user to check the SD card, and onClick still dismisses the dialog.
            Toast.makeText(getActivity(), "请确认已经插入SD卡", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Full screen width, height wrapped to content, pinned to the bottom edge, with a
        // transparent window background so only the layout's own drawing shows.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
    }


}
