/*
 * Main screen for giving 子曰币 to a child. GivePresenter loads an Integral holding the balance and
 * the children, and onDataLoaded hands it to showIntegral. showIntegral picks a default child,
 * wires the listeners and registers a recharge-success receiver. The user picks an amount with the
 * radio presets (onRadioChecked) and a child from a popup list (onChildSelected). The fields
 * selectedChild and giveAmount hold those choices until bt_give calls GivePresenter.giveCoins.
 * onGiveSuccess then subtracts the amount from the cached balance and resets the form.
 */
package com.cyvaria.ziyue.give.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.give.adapter.GiveChildrenAdapter;
import com.cyvaria.ziyue.give.presenter.GiveContract;
import com.cyvaria.ziyue.give.presenter.GivePresenter;
import com.cyvaria.ziyue.give.ui.GiveRecordActivity;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.model.Integral;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.recharge.ui.RechargeActivity;
import com.cyvaria.ziyue.recharge.ui.RechargeRecordActivity;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

/**
 * 赠送模块的主界面
 */
public class GiveFragment extends LoadPagerFragment<GivePresenter, Integral> implements View.OnClickListener,
        GiveContract.IntegralView {

    /**
     * The generated GiveFragment$$ViewBinder assigns these fields directly, so they must stay
     * non-private and their ids must match its lookups.
     */
    @Bind(R.id.iv_avatar)
    ImageView     mIvAvatar;
    @Bind(R.id.tv_ziyue_bean)
    TextView      mTvZiyueBean;
    @Bind(R.id.bt_recharge)
    Button        mBtRecharge;
    @Bind(R.id.tv_child)
    TextView      mTvChild;
    @Bind(R.id.rg_money)
    RadioGroup mRgMoney;
    @Bind(R.id.et_money)
    EditText          mEtMoney;
    @Bind(R.id.bt_give)
    Button            mBtGive;
    @Bind(R.id.tv_recharge_record)
    TextView          mTvRechargeRecord;
    @Bind(R.id.tv_give_record)
    TextView          mTvGiveRecord;
    @Bind(R.id.ib_more)
    ImageButton       mIbMore;
    @Bind(R.id.ll_child)
    LinearLayout      mLlChild;


    private List<Child> children;   //可赠送对象

    private GiveChildrenAdapter childrenAdapter;    //选择孩子的数据适配器

    private GiveSuccessReceiver successReceiver;    //充值成功的广播接收者
    /**
     * Stays null while there are no children. The radio handler, the touch handler and bt_give all
     * refuse to act without it.
     */
    Child selectedChild;

    private PopupWindow childrenPopup;  // 显示可选孩子列表的弹窗
    /**
     * Zero means no amount is chosen. The presets set it to 10, 20 or 30, and bt_give rejects any
     * value at or below zero.
     */
    long giveAmount = 0;    //赠送的子曰币数量

    /**
     * The balance and children are read from the inherited data field, not from the parameter
     * passed to showIntegral.
     */
    @Override
    protected void onDataLoaded(Integral o) {
        showIntegral((Integral) o);
    }

    @Override
    protected GivePresenter createPresenter() {
        // A subclass that overrides newPresenter changes the presenter created here.
        return newPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_give;
    }

    /**
     * Runs on each data load; it resets the default child, rebinds listeners and registers the
     * receiver only when none is registered yet.
     */
    protected void showIntegral(Integral integral) {
        //查询个人头像，显示
        Person person = new PersonDao(AppUtils.getAppContext()).getById(AppUtils.getPersonId());
        // The avatar is loaded only when a local Person row with a non-empty headPic exists;
        // otherwise the view keeps whatever it already shows.
        if (person != null && !TextUtils.isEmpty(person.headPic)) {
            ImageLoader.loadImage(person.headPic, mIvAvatar,
                    R.mipmap.icon_circle_default);
        }


        // 子曰币数量
        mTvZiyueBean.setText("子曰币：" + ((Integral) data).value);

        // 获取可赠送对象
        children = ((Integral) data).children;

        // If the list is null or empty, selectedChild keeps its current value, and a toast tells
        // the user there is nobody to give to.
        if (children != null && !children.isEmpty()) {
            //设置默认的赠送对象
            selectedChild = children.get(0);
            // Marking the flag highlights this child's row in the picker through
            // GiveChildrenHolder.
            selectedChild.isSelected = true;
            mTvChild.setText("赠送：" + selectedChild.childName);

        } else {
            Toast.makeText(AppUtils.getAppContext(), "你还没有可赠送对象", Toast.LENGTH_SHORT).show();
        }

        //选择赠送数额按钮组的监听器
        mRgMoney.setOnCheckedChangeListener(RadioCheckListener.create(this));

        //金额输入框的事件
        mEtMoney.setOnTouchListener(GiveFragmentTouchListener.create(this));
        // addTextChangedListener appends a watcher rather than replacing one, unlike the setters
        // above it.
        mEtMoney.addTextChangedListener(new GiveMoneyWatcher(this));

        //注册btn的单击事件
        mTvRechargeRecord.setOnClickListener(this);
        mTvGiveRecord.setOnClickListener(this);
        mBtRecharge.setOnClickListener(this);
        mBtGive.setOnClickListener(this);
        mIbMore.setOnClickListener(this);

        //注册监听器
        if (successReceiver == null) {
            successReceiver = new GiveSuccessReceiver();
            // Only broadcasts with exactly this action reach the receiver, so the sender on the
            // recharge side must use the same string.
            IntentFilter intentFilter = new IntentFilter("com.cyvaria.ziyue.order.recharge.pay.success");
            activity.registerReceiver(successReceiver, intentFilter);
        }
    }


    /**
     * Amounts come either from a preset or from typed text, so choosing a preset empties the input
     * first. A preset is granted only if the cached balance covers it. For example, with value 25,
     * rb_first gives 10 and rb_second gives 20. rb_third instead resets giveAmount to 0, unchecks
     * the group and asks the user to recharge.
     */
    void onRadioChecked(RadioGroup group, int checkedId) {
        //单选赠送的数额
        if (!TextUtils.isEmpty(mEtMoney.getText().toString())) {
            mEtMoney.setText("");
        }

        // 切换焦点能使输入框失焦
        mEtMoney.clearFocus();
        // Moving focus to the group is what takes focus off the EditText. The keyboard is then
        // hidden explicitly.
        mRgMoney.setFocusableInTouchMode(true);
        mRgMoney.requestFocus();
        AppUtils.hideKeyboard(activity);

        // Without a child, no amount is kept and the check is undone.
        if (selectedChild != null) {

            switch (checkedId) {
                case R.id.rb_first:
                    if ((((Integral) data).value >= 10)) {
                        giveAmount = 10;
                        mTvChild.setText("赠送：" + selectedChild.childName + "  10子曰币");
                    } else {
                        giveAmount = 0;
                        mTvChild.setText("赠送：" + selectedChild.childName);
                        mRgMoney.clearCheck();
                        showToast("你的可用子曰币不足,请前往充值");
                    }
                    break;

                case R.id.rb_second:
                    if ((((Integral) data).value >= 20)) {
                        giveAmount = 20;
                        mTvChild.setText("赠送：" + selectedChild.childName + "  20子曰币");
                    } else {
                        giveAmount = 0;
                        mTvChild.setText("赠送：" + selectedChild.childName);
                        mRgMoney.clearCheck();
                        showToast("你的可用子曰币不足,请前往充值");
                    }
                    break;

                case R.id.rb_third:
                    if ((((Integral) data).value >= 30)) {
                        giveAmount = 30;
                        mTvChild.setText("赠送：" + selectedChild.childName + "  30子曰币");
                    } else {
                        giveAmount = 0;
                        mTvChild.setText("赠送：" + selectedChild.childName);
                        mRgMoney.clearCheck();
                        showToast("你的可用子曰币不足,请前往充值");
                    }
                    break;
            }

        } else {
            mRgMoney.clearCheck();
            showToast("你还没有可赠送对象");
        }


    }

    /**
     * 输入框的触摸监听
     */
    boolean onMoneyTouch(View v, MotionEvent event) {

        // Returning true consumes the touch, so the input never gains focus while there is nobody
        // to give to.
        if (selectedChild == null) {
            showToast("你还没有可赠送对象");
            return true;
        }

        // getCheckedRadioButtonId is -1 when nothing is checked. clearCheck notifies
        // RadioCheckListener, so onRadioChecked runs again with -1, which matches none of its
        // cases.
        if (mRgMoney.getCheckedRadioButtonId() > 0) {
            mRgMoney.clearCheck();
            return false;
        }

        // Returning false lets the EditText handle the touch as usual, giving it focus and the
        // cursor.
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the registration made in showIntegral. Nulling the field lets the next
        // showIntegral register a fresh receiver.
        if (successReceiver != null) {
            activity.unregisterReceiver(successReceiver);
            successReceiver = null;
        }
    }

    /**
     * 创建赠送的Presenter
     */
    protected GivePresenter newPresenter() {
        return new GivePresenter();
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // The current children list is handed to the recharge screen.
            case R.id.bt_recharge:
                //跳到充子曰币Activity
                startActivity(RechargeActivity.newIntent(activity, children));
                break;

            case R.id.tv_recharge_record:
                //跳到充子曰币纪录Activity
                navigateTo(RechargeRecordActivity.class);
                break;

            case R.id.tv_give_record:
                //跳到赠送纪录Activity
                navigateTo(GiveRecordActivity.class);
                break;

            case R.id.ib_more:
                //选择可赠送的对象
                if (children != null) {

                    // The popup and its adapter are built on the first tap and then reused, so
                    // they keep the children list present at that time.
                    if (childrenPopup == null) {
                        initChildrenPopup();
                    }

                    childrenPopup.showAsDropDown(mLlChild);
                }
                break;

            case R.id.bt_give:
                //赠送子曰币
                if (selectedChild == null) {
                    showToast("你还没有可赠送对象");
                    return;
                }

                // giveAmount is reset to 0 after each successful gift, so a new amount must be
                // chosen before giving again.
                if (giveAmount <= 0) {
                    showToast("请选择赠送的数量");
                    return;
                }

                ((GivePresenter) presenter).giveCoins(AppUtils.getPersonId(), selectedChild.childPersonId, giveAmount);
                break;
        }
    }


    /**
     * The popup's content is a bare ListView bound to children, and tapping a row goes to
     * onChildSelected through GiveFragmentItemClickListener.
     */
    private void initChildrenPopup() {

        // The cast requires popwindow_give_children to have a ListView as its root element.
        ListView listView = (ListView) View.inflate(AppUtils.getAppContext(), R.layout.popwindow_give_children, null);
        childrenAdapter = new GiveChildrenAdapter(children);

        listView.setAdapter(childrenAdapter);
        listView.setOnItemClickListener(GiveFragmentItemClickListener.create(this));

        //弹窗设置
        childrenPopup = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        //使窗口主动获取焦点
        childrenPopup.setFocusable(true);
        //使窗口可以点击外部取消
        childrenPopup.setOutsideTouchable(true);
        // A non-null background, here a transparent ColorDrawable, is what makes outside taps
        // dismiss the popup on older Android releases.
        childrenPopup.setBackgroundDrawable(new ColorDrawable(0));
    }


    /**
     * position indexes the same children list the adapter shows, so the tapped row and
     * selectedChild always match.
     */
    final void onChildSelected(AdapterView<?> parent, View view, int position, long id) {

        //记录好选择状态
        selectedChild = children.get(position);
        // All flags are cleared before one is set, so exactly one row stays highlighted after
        // notifyDataSetChanged.
        for (Child child : children) {
            child.isSelected = false;
        }
        selectedChild.isSelected = true;
        childrenAdapter.notifyDataSetChanged();

        // The chosen amount survives a change of child. For example, with giveAmount 20, picking a
        // child shows "赠送：" followed by the name and "  20子曰币".
        if (giveAmount == 0) {
            mTvChild.setText("赠送：" + selectedChild.childName);
        } else {
            mTvChild.setText("赠送：" + selectedChild.childName + "  " + giveAmount
                    + "子曰币");
        }

        //弹窗消失
        childrenPopup.dismiss();
    }


    @Override
    public void onGiveSuccess(Object o) {
        showToast("赠送成功");

        ((Integral) data).value = ((Integral) data).value - giveAmount;
        giveAmount = 0;
        mTvZiyueBean.setText("子曰币：" + ((Integral) data).value);

        mEtMoney.setText("");
        // clearCheck notifies onRadioChecked with -1, which only moves focus and hides the
        // keyboard.
        mRgMoney.clearCheck();
        /// 切换焦点能使输入框失焦
        mRgMoney.requestFocus();
        mRgMoney.setFocusableInTouchMode(true);

        // selectedChild is non-null here because bt_give would not have sent the request without
        // it.
        mTvChild.setText("赠送：" + selectedChild.childName);
    }


    /**
     * 广播接收者类，收到充值成功的广播后重新获取资产信息
     */
    class GiveSuccessReceiver extends BroadcastReceiver {

        // The owning fragment, refreshed by GiveIntegralSubscriber.
        final GiveFragment fragment = GiveFragment.this;

        /**
         * A new fetchIntegral request goes out for every recharge-success broadcast received
         * between the first showIntegral and onDestroyView.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            //再次请求服务器数据并设置显示
            PersonService.getInstance().fetchIntegral(new GiveIntegralSubscriber(this),
                    AppUtils.getPersonId());
        }
    }
}
