/*
 * Shows the signed-in user's profile tab, with avatar, name and code at the top and rows that open
 * other screens. initData decides whether to show the one-time guide. loadPersonInfo then either
 * fills the header from the local PersonDao record or, if there is none, sends an AccountRequest
 * whose result goes to PersonCallback. refreshUserInfo reads the current user back from the DAO on
 * every call. The fragment listens for person changes from onCreateView until onDestroyView, and
 * it caches the inflated view in mView for reuse.
 */
package com.cyvaria.ziyue.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.ChildrenActivity;
import com.cyvaria.ziyue.activity.MyClassActivity;
import com.cyvaria.ziyue.activity.PhotoDetailActivity;
import com.cyvaria.ziyue.activity.SettingActivity;
import com.cyvaria.ziyue.activity.UserinfoActivity;
import com.cyvaria.ziyue.request.AccountRequest;
import com.cyvaria.ziyue.db.PersonChangeListener;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.PrefUtils;
import com.cyvaria.ziyue.view.GuideDialog;

import java.util.ArrayList;

public class SelfPagerFragment extends BaseFragment implements View.OnClickListener,PersonChangeListener {

    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.rl_self)
    RelativeLayout mRlSelf;
    @Bind(R.id.rl_class)
    RelativeLayout mRlClass;
    @Bind(R.id.rl_children)
    RelativeLayout mRlChildren;
    @Bind(R.id.rl_setting)
    RelativeLayout mRlSetting;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    PersonDao personDao;

    @Override
    public View inflateView() {
        mView = View.inflate(mContext, R.layout.fragment_self_pager,null);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    protected void initData() {
        //显示引导界面
        if(PrefUtils.getBoolean("self_pager_guide",true)){
            // Clearing the flag here makes the guide appear only once. The first read finds no
            // stored value and gets the default true, and every later read gets false.
            PrefUtils.putBoolean("self_pager_guide",false);
            droShowGuideDialPage();
            //第一次进入显示引导界面，不显示加载框
            loadPersonInfo(false);
        }else{
            loadPersonInfo(true);
        }
    }

    /**
     * 引导界面
     */
    private void droShowGuideDialPage() {
        GuideDialog dialog = new GuideDialog(getActivity());
        dialog.show();
        // The window settings are applied after show(). Zero decor padding plus MATCH_PARENT lets
        // the dialog cover the whole screen, and alpha 0.7 makes the window partly see-through.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.alpha = 0.7f;
        window.setAttributes(attributes);
    }

    /**
     * 加载个人信息
     * @param showLoading 是否显示加载框
     */
    private void loadPersonInfo(boolean showLoading) {

        personDao = new PersonDao(mContext);

        //页面加载数据
        mTvCode.setText(AppUtils.getString(R.string.tv_self_code,""));
        //初始化标题栏
        mTvTitle.setText(AppUtils.getString(R.string.fragment_self));
        mIvBack.setVisibility(View.GONE);
        //如果数据库中不存在，加载，并刷新缓存
        if(personDao.getPerson(AppUtils.getCurrentUserId())==null){
            // A missing stored record for the current user means a network fetch. The loading
            // indicator appears only when showLoading is true, which is false on the guide's first
            // visit.
            if(showLoading){
                AppUtils.showLoading((Context) mContext);
            }
            // PersonCallback is given this fragment so the response can reach it, and each call
            // makes a new AccountRequest.
            new AccountRequest<>().request(AppUtils.getCurrentUserId(), new PersonCallback(this));
        }else{
            refreshUserInfo();
        }
    }

    /**
     * 刷新个人信息
     */
    final void refreshUserInfo(){
        // The record is read again rather than kept, so each call shows what the DAO currently
        // holds. A missing record leaves the views unchanged.
        Person p = personDao.getPerson(AppUtils.getCurrentUserId());
        if (p!=null){
            AppUtils.loadImage(p.headPic, mIvAvatar);
            mTvName.setText(p.name==null?"":p.name);
            // A null ziyueId fills the template with an empty string, which matches the
            // placeholder set in loadPersonInfo.
            mTvCode.setText(p.ziyueId==null?AppUtils.getString(R.string.tv_self_code,""):AppUtils.getString(R.string.tv_self_code,p.ziyueId));
        }
    }

    @Override
    protected void setListeners() {
        mRlClass.setOnClickListener(this);
        mRlSelf.setOnClickListener(this);
        mRlChildren.setOnClickListener(this);
        mRlSetting.setOnClickListener(this);
        mRlChildren.setOnClickListener(this);
        mIvAvatar.setOnClickListener(this);
    }

    /**
     * Registering on every view creation is balanced by unregistering in onDestroyView, so the
     * listener is held only while a view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        //注册用户信息监听者
        PersonDao.register(this);

        View view;
        if (mView == null) {
            view = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // A reused view may still be attached to the previous container. It is detached first
            // because a View can have only one parent, and the rebind restores the fields that
            // onDestroyView nulled.
            ViewGroup p = (ViewGroup) mView.getParent();
            if (p != null) {
                p.removeView(mView);
            }
            ButterKnife.bind(this, mView);
            view = mView;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PersonDao.unregister(this);
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_class:
                startActivity(new Intent(mContext, MyClassActivity.class));
                break;
            case R.id.iv_avatar:
                // personDao is null until loadPersonInfo has run. The viewer opens only when a
                // stored record with a non-empty headPic exists, and it receives a one-item list
                // under the "mImageList" extra.
                if(personDao!=null){
                    {
                        Person p = personDao.getPerson(AppUtils.getCurrentUserId());
                        if (p!=null ){
                            if(!TextUtils.isEmpty(p.headPic)){
                                Intent mainInten = new Intent(getContext(), PhotoDetailActivity.class);
                                ArrayList<String> imageList = new ArrayList<String>();
                                imageList.add(p.headPic);
                                mainInten.putExtra("mImageList", imageList);
                                getActivity().startActivity(mainInten);
                            }
                        }
                    }
                }

                break;
            case R.id.rl_self:
                startActivity(new Intent(mContext, UserinfoActivity.class));
                break;
            case R.id.rl_children:
                startActivity(new Intent(mContext, ChildrenActivity.class));
                break;
            case R.id.rl_setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPersonChanged() {
        // Any stored-person change re-reads the current user and redraws the header.
        refreshUserInfo();
    }
}
