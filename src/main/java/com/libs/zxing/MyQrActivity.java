/*
 * Shows the current person's QR card with name, account and avatar, and lets the user save the
 * card as an image. initData loads the person from the local database and starts LoadAvatarTask or
 * DefaultAvatarTask on the shared executor. combineBitmaps is a static helper that overlays an
 * avatar on a QR bitmap. The title-bar button opens QrDialogFragment, whose save button calls back
 * through onDialogButtonClick into saveQrImage.
 */
package com.libs.zxing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.manager.ExecutorProvider;
import com.cyvaria.ziyue.fragment.QrDialogFragment;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

import java.io.File;

/**
 * 我的二维码
 */
public class MyQrActivity extends BaseActivity implements QrDialogFragment.OnQrDialogListener {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    @Bind(R.id.bt_chat_indicator)
    Button mBtChatIndicator;
    @Bind(R.id.bt_contact_indicator)
    Button mBtContactIndicator;
    @Bind(R.id.ll_chat)
    LinearLayout mLlChat;
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;
    @Bind(R.id.iv_my_qr)
    ImageView mIvMyQr;
    @Bind(R.id.tv_my_qr_name)
    TextView mTv_name;
    @Bind(R.id.tv_my_qr_code)
    TextView mTv_code;
    @Bind(R.id.iv_my_qr_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.rl_my_qr)
    RelativeLayout mRl_qr;

    /**
     * saveQrImage does nothing while this is null; no method in this class assigns it.
     */
    Bitmap qrBitmap;
    Person person;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_qr;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("我的二维码");
        mIvAdd.setVisibility(View.VISIBLE);
        mIvAdd.setImageResource(R.mipmap.three_point);
        // Loads the person for AppUtils.getPersonId from the local database; when none is found
        // the labels stay unset and no avatar task starts.
        person = new PersonDao(this).getById(AppUtils.getPersonId());
        AppUtils.showLoadingDialog(this);
        if (person != null) {
            mTv_name.setText(person.name);
            mTv_code.setText("账号: " + AppUtils.getAccountId());
            AppUtils.displayAvatar(person.headPic, mIv_avatar);

            if (!TextUtils.isEmpty(person.headPic)) {
                ExecutorProvider.getInstance().execute(new LoadAvatarTask(this));
            } else {
                ExecutorProvider.getInstance().execute(new DefaultAvatarTask(this));
            }
        }
    }

    /**
     * 显示二维码操作对话框
     */
    @Override
    public void operator(View view) {
        // Reuses a dialog already attached under the qrDialogFragment tag. Only a newly created
        // one gets the listener and is added, so repeated clicks do not stack dialogs.
        QrDialogFragment foundFragment
                = (QrDialogFragment) getSupportFragmentManager().findFragmentByTag("qrDialogFragment");
        QrDialogFragment qrDialogFragment = foundFragment;
        if (qrDialogFragment == null) {
            qrDialogFragment = new QrDialogFragment();
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (foundFragment == null) {
            qrDialogFragment.setOnQrDialogListener(this);
            ft.add(qrDialogFragment, "qrDialogFragment");
            ft.commit();
        }
        ft.show(qrDialogFragment);
    }

    private void saveQrImage() {
        if (qrBitmap != null) {
            // Captures the rl_my_qr layout as drawn on screen, so the saved image contains
            // everything inside that layout, not just qrBitmap.
            mRl_qr.setDrawingCacheEnabled(true);
            File imageFile = ImageLoader.saveBitmap(this, mRl_qr.getDrawingCache());
            mRl_qr.setDrawingCacheEnabled(false);
            if (imageFile != null) {
                Toast.makeText(getApplication(), "已保存至" + imageFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplication(), "保存失败", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Returns null if qrBitmap is null or has a zero side, and returns qrBitmap itself when the
     * avatar is null or empty. Otherwise the result is a new ARGB_8888 bitmap, or null if drawing
     * throws.
     */
    static Bitmap combineBitmaps(Bitmap qrBitmap, Bitmap avatar) {
        if (qrBitmap == null) {
            return null;
        }
        if (avatar == null) {
            return qrBitmap;
        }

        int qrWidth = qrBitmap.getWidth();
        int qrHeight = qrBitmap.getHeight();

        int avatarWidth = avatar.getWidth();
        int avatarHeight = avatar.getHeight();

        if (qrWidth == 0 || qrHeight == 0) {
            return null;
        }
        if (avatarWidth == 0 || avatarHeight == 0) {
            return qrBitmap;
        }

        // These factors stretch the avatar to a square one sixth of the QR width, e.g. a 600-wide
        // QR and a 200 by 100 avatar give an x scale of 0.5 and a y scale of 1.0, drawn as 100 by
        // 100.
        float scaleHeight = (qrWidth * 1.0f) / 6 / avatarWidth;
        float scaleWidth = scaleHeight * avatarWidth / avatarHeight;

        Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight,
                Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            // The scale pivots on (qrWidth/2, qrWidth/2), so drawing at x = (qrWidth -
            // avatarWidth)/2 lands the avatar horizontally centred after scaling, e.g. 200 to 400
            // becomes 250 to 350 in a 600-wide QR.
            canvas.scale(scaleHeight, scaleWidth, qrWidth / 2, qrWidth / 2);
            //绘制用户头像
            canvas.drawBitmap(avatar, (qrWidth - avatarWidth) / 2, (qrWidth - avatarWidth) / 2, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }

    @Override
    public void onDialogButtonClick(int id) {
        // Only the save button is handled; other ids are ignored.
        switch (id) {
            case R.id.bt_dialog_qr_save:
                saveQrImage();
                break;
        }
    }
}
