/*
 * Shows a class's QR code screen and lets the user save it as an image. parseIntent takes the
 * Clazz from the "group_info" extra and ends the screen when it is absent. initViews binds the
 * views. initData fills in the title, class name and code, then shows a loading dialog and hands a
 * ClassQrLoader to the shared executor. The three-dot button opens a QrDialogFragment, whose save
 * button calls back into onDialogButtonClick. Saving then renders the bound rl_class_qr container
 * to a file, but only once qrBitmap is set. combineBitmaps is a static helper that centres a logo
 * on a bitmap.
 */
package com.cyvaria.ziyue.chat.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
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
import com.cyvaria.ziyue.manager.ExecutorProvider;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.fragment.QrDialogFragment;
import com.cyvaria.ziyue.model.Clazz;
import com.cyvaria.ziyue.utils.AppUtils;

import java.io.File;

/**
 * 班级二维码
 */
public class ClassQrActivity extends BaseActivity implements QrDialogFragment.OnQrDialogListener {

    //返回按钮
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    //标题
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    //添加按钮
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    //右上角操作
    @Bind(R.id.tv_operator)
    TextView mTvOperator;
    //聊天栏目
    @Bind(R.id.bt_chat_indicator)
    Button mBtChatIndicator;
    //联系人栏目
    @Bind(R.id.bt_contact_indicator)
    Button mBtContactIndicator;
    //聊天列表界面
    @Bind(R.id.ll_chat)
    LinearLayout mLlChat;
    //顶部布局
    @Bind(R.id.rl_top)
    RelativeLayout mRlTop;

    //二维码图片
    @Bind(R.id.iv_my_qr)
    ImageView mIvMyQr;
    //二维码下面名字
    @Bind(R.id.tv_my_qr_name)
    TextView mTv_name;
    //班级号
    @Bind(R.id.tv_my_qr_code)
    TextView mTv_code;
    //班级头像
    @Bind(R.id.iv_my_qr_avatar)
    ImageView mIv_avatar;
    //整个二维码
    @Bind(R.id.rl_class_qr)
    RelativeLayout mRl_qr;

    //班级二维码
    Bitmap qrBitmap;
    //全局的班级实体模型
    Clazz clazz;

    /**
     * Returning false after finish() tells the base class that the intent was unusable. When this
     * returns through super, clazz is non-null, and initData relies on that to read className.
     */
    @Override
    protected boolean parseIntent(Bundle savedInstanceState) {
        if (getIntent() != null && getIntent().getSerializableExtra("group_info") != null) {
            clazz = (Clazz) getIntent().getSerializableExtra("group_info");
            return super.parseIntent(savedInstanceState);
        } else {
            finish();
            return false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_qr;
    }

    @Override
    protected void initViews() {

        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

        //设置加号
        mIvAdd.setVisibility(View.VISIBLE);
        mIvAdd.setImageResource(R.mipmap.three_point);

        //标题
        mTvTitle.setText("班级二维码");

        //初始化设置二维码中心内容
        mTv_name.setText(clazz.className);
        // When classCode is null, the code line keeps whatever text the layout gives it.
        if (clazz.classCode != null) {
            mTv_code.setText("班级代码：" + clazz.classCode);
        }

        //取出二维码数据
        AppUtils.showLoadingDialog(this);
        // The loader receives this activity and runs on the executor rather than on the main
        // thread.
        ExecutorProvider.getInstance().execute(new ClassQrLoader(this));

    }

    /**
     * Returns null when originBmp is null, zero-sized or the drawing throws. Returns originBmp
     * itself, unchanged, when the logo is null or zero-sized. Otherwise it returns a new ARGB_8888
     * bitmap of the same size with the logo drawn over it.
     */
    static Bitmap combineBitmaps(Bitmap originBmp, Bitmap logoBmp) {
        if (originBmp == null) {
            return null;
        } else if (logoBmp == null) {
            return originBmp;
        }

        int outerWidth = originBmp.getWidth();
        int outerHeight = originBmp.getHeight();
        int logoWidth = logoBmp.getWidth();
        int logoHeight = logoBmp.getHeight();

        if (outerWidth == 0 || outerHeight == 0) return null;

        if (logoWidth == 0 || logoHeight == 0) return originBmp;

        // Sizes the logo to a sixth of the outer width. For a 600-wide image and a 200-wide logo,
        // scaler = 600 / 6 / 200 = 0.5, so the logo is drawn 100 pixels wide.
        float scaler = 1.0F * outerWidth / 6 / logoWidth;

        float scaleX = scaler;
        // scaleY makes the drawn height equal to the drawn width, so the logo always becomes a
        // square of side outerWidth / 6. A 200x100 logo gets scaleY = 0.5 * 200 / 100 = 1.0 and is
        // drawn 100 by 100.
        float scaleY = scaleX * logoWidth / logoHeight;

        Bitmap output = Bitmap.createBitmap(outerWidth, outerHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(output);
            canvas.drawBitmap(originBmp, 0, 0, null);
            // The scale pivots on (outerWidth / 2, outerWidth / 2), which is the centre when the
            // image is square. With the logo drawn at (600 - 200) / 2 = 200, its unscaled span
            // 200..400 sits around 300. The 0.5 scale shrinks that span to 250..350.
            canvas.scale(scaleX, scaleY, outerWidth / 2, outerWidth / 2);
            canvas.drawBitmap(logoBmp, (outerWidth - logoWidth) / 2, (outerWidth - logoWidth) / 2, null);
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            e.getStackTrace();
            output = null;
        }
        return output;
    }

    //设置弹出框
    @Override
    public void operator(View v) {
        //查找已有的dialog
        QrDialogFragment foundFragment = (QrDialogFragment) getSupportFragmentManager().findFragmentByTag("qrDialogFragment");
        QrDialogFragment qrDialogFragment = foundFragment;
        // A fragment already registered under the tag is reused. Only a newly created one gets
        // this activity as its listener and is added to the manager.
        if (qrDialogFragment == null) {
            qrDialogFragment = new QrDialogFragment();
        }

        //事务管理器
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        //如果dialog没有出现，开启这个dialog,并绑定点击后的监听
        if (foundFragment == null) {
            qrDialogFragment.setOnQrDialogListener(this);
            ft.add(qrDialogFragment, "qrDialogFragment");
            ft.commit();
        }
        ft.show(qrDialogFragment);

    }

    //弹出框里面的按钮事件
    @Override
    public void onDialogButtonClick(int id) {

        // Only the save button is handled here, and any other id is ignored.
        switch (id) {

            case R.id.bt_dialog_qr_save:

                //保存二维码到本地
                saveQrImage();

        }

    }

    /**
     * 保存二维码到本地
     */
    private void saveQrImage() {

        // Saving waits for qrBitmap, so a tap before the code is available does nothing.
        if (qrBitmap != null) {
            //设置绘图缓存
            mRl_qr.setDrawingCacheEnabled(true);
            // The drawing cache renders the whole rl_class_qr container, not qrBitmap alone.
            // Disabling the cache right after releases that bitmap, so saveBitmap has to be
            // finished with it first. A null file from saveBitmap leads to the failure toast.
            File file = ImageLoader.saveBitmap(this, mRl_qr.getDrawingCache());
            //摧毁绘图
            mRl_qr.setDrawingCacheEnabled(false);
            //提示路径
            if (file != null) {
                Toast.makeText(getApplication(), "已保存至" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplication(), "保存失败", Toast.LENGTH_SHORT).show();
            }

        }

    }

}
