/*
 * Hosts the messaging page, where two indicator buttons switch one container between the
 * conversation list and the contact list. An add button toggles a popup menu whose three entries
 * open the scanner, friend search or class selection screens. Only the conversation fragment is
 * added at first. The contact fragment is added on its first selection, and after that switching
 * only hides and shows fragments. While the popup is open the activity window is drawn at reduced
 * alpha, and the dismiss listener restores it.
 */
package com.cyvaria.ziyue.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.libs.zxing.CaptureActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.ui.ChooseClassActivity;
import com.cyvaria.ziyue.chat.ui.SearchFriendsActivity;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 通讯
 */
public class ChatPagerFragment extends BaseFragment implements View.OnClickListener, PopupWindow.OnDismissListener {
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.iv_add)
    ImageView mIvAdd;
    @Bind(R.id.ll_chat)
    LinearLayout mLl_chat;
    @Bind(R.id.bt_chat_indicator)
    Button mBt_chat;
    @Bind(R.id.bt_contact_indicator)
    Button mBt_contact;

    /**
     * popupwindow
     */
    private PopupWindow popupWindow;

    /**
     * popupwindow的位置
     */
    private int[] popupLocation;

    /**
     * Indexed by tab: 0 is the conversation list and 1 the contacts. selectTab relies on this
     * order.
     */
    private Fragment[] fragments;
    private ContactFragment contactFragment;
    private ChatConversationFragment conversationFragment;

    /**
     * Stays -1 until initListeners selects tab 0; selectTab treats a negative value as 0.
     */
    private int selectedIndex = -1;

    private android.support.v4.app.FragmentManager fragmentManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Creation goes through the base class only when no view is cached. Otherwise the cached
        // rootView is reused instead of inflating a new one.
        if (rootView == null) {
            view = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，
            // 要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            // Rebinding fills the bound fields from the reused view.
            ButterKnife.bind(this, rootView);
            view = rootView;
        }
        return view;
    }

    @Override
    public View createView() {
        rootView = View.inflate(activity, R.layout.fragment_chat_pager, null);
        ButterKnife.bind(this, rootView);

        return rootView;
    }


    @Override
    protected void initListeners() {
        fragmentManager = getFragmentManager();
        mTvTitle.setVisibility(View.GONE);
        mIvBack.setVisibility(View.GONE);
        mIvAdd.setVisibility(View.VISIBLE);

        mLl_chat.setVisibility(View.VISIBLE);
        selectedIndex = 0;
        conversationFragment = new ChatConversationFragment();
        contactFragment = new ContactFragment();

        fragments = new Fragment[]{conversationFragment, contactFragment};

        // Only the conversation fragment is added here; selectTab adds the contact fragment the
        // first time it is chosen.
        fragmentManager.beginTransaction().add(R.id.fl_chat, conversationFragment).show(conversationFragment).commit();
        mIvAdd.setOnClickListener(this);
        // 初始化PopWindow
        initPopupWindow();
    }

    @Override
    protected void postInit() {
        mBt_chat.setOnClickListener(this);
        mBt_contact.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
    }

    /**
     * 初始化 添加的 popupwindow
     */
    private void initPopupWindow() {
        View popupwindow = getActivity().getLayoutInflater().inflate(R.layout.popwindow_add_friend_bg, null);
        popupwindow.findViewById(R.id.ll_add_friend).setOnClickListener(this);
        popupwindow.findViewById(R.id.ll_add_group).setOnClickListener(this);
        popupwindow.findViewById(R.id.ll_add_scanner).setOnClickListener(this);
        popupWindow = new PopupWindow(popupwindow,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background together with focusable and outside-touchable lets a tap
        // outside the popup, or the back key, dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setFocusable(true);
        // Every way the popup is dismissed ends in onDismiss, which restores full window alpha.
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
    }

    @Override
    public void onDismiss() {
        setWindowDimmed(true);
    }

    /**
     * true restores alpha 1.0 and false lowers it to 0.7, and the change applies to the whole
     * activity window.
     */
    private void setWindowDimmed(boolean dimmed) {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        if (dimmed)
            params.alpha = 1.0f;
        else
            params.alpha = 0.7f;
        getActivity().getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_add:
                // 弹出添加的popupwindow
                if (null == popupLocation) {
                    popupLocation = new int[2];
                    v.getLocationInWindow(popupLocation);
                }
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // Anchored at the top right, 10dp in from the right edge. y is the button's
                    // top plus its height plus 5dp, so the popup sits just below the button. For
                    // example, a top of 48px, a height of 96px and 5dp as 15px give y = 159.
                    popupWindow.showAtLocation(v, Gravity.RIGHT | Gravity.TOP, AppUtils.dp2px(10), popupLocation[1] + v.getHeight() + AppUtils.dp2px(5));
                    setWindowDimmed(false);
                }
                break;
            case R.id.bt_chat_indicator:
                selectTab(0);
                break;
            case R.id.bt_contact_indicator:
                selectTab(1);
                break;
            // Each menu entry starts its screen and then dismisses the popup, which also restores
            // the window alpha.
            case R.id.ll_add_scanner:
                //扫描二维码
                intent = new Intent(getActivity(), CaptureActivity.class);
                startActivity(intent);
                popupWindow.dismiss();
                break;
            case R.id.ll_add_friend:
                //搜索好友
                intent = new Intent(getActivity(), SearchFriendsActivity.class);
                startActivity(intent);
                popupWindow.dismiss();
                break;
            case R.id.ll_add_group:
                //选择班级
                intent = new Intent(getActivity(), ChooseClassActivity.class);
                startActivity(intent);
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * 选择页面
     */
    public void selectTab(int which) {
        // Choosing the tab that is already selected does nothing.
        if (which != this.selectedIndex) {
            // Keeps the array index below valid if no tab has been selected yet.
            selectedIndex = selectedIndex < 0 ? 0 : selectedIndex;
            switch (which) {
                case 0:
                    // 消息
                    mBt_chat.setBackgroundResource(R.mipmap.chat_left_indicator_selected);
                    mBt_chat.setTextColor(getResources().getColor(R.color.top_bar_white));
                    mBt_contact.setBackgroundResource(R.mipmap.chat_right_indicator_unselected);
                    mBt_contact.setTextColor(getResources().getColor(R.color.assist_hint));
                    // 隐藏键盘
                    AppUtils.hideKeyboard(this.activity);
                    break;
                case 1:
                    // 通讯录
                    mBt_chat.setBackgroundResource(R.mipmap.chat_left_indicator_unselected);
                    mBt_chat.setTextColor(getResources().getColor(R.color.assist_hint));
                    mBt_contact.setBackgroundResource(R.mipmap.chat_right_indicator_selected);
                    mBt_contact.setTextColor(getResources().getColor(R.color.top_bar_white));
                    break;
                // Any index other than 0 or 1 returns before buttons or fragments change.
                default:
                    return;
            }
            // One committed transaction hides the current fragment, adds the target on its first
            // selection and shows it; only then is the new index recorded.
            android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(fragments[selectedIndex]);

            if (!fragments[which].isAdded()) {
                transaction.add(R.id.fl_chat, fragments[which]);
            }
            transaction.show(fragments[which]).commit();
            selectedIndex = which;
        }
    }
}
