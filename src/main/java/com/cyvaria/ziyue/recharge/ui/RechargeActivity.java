/*
 * Lets the logged-in person buy 子曰币 for themselves or for one of the children passed in the
 * launching intent. initViews puts the person at the head of the children list as the default
 * target and preselects the first fixed amount. Checking an amount runs CheckedListener and
 * selectAmount, which set selectedAmount; picking from the lazily built popup runs
 * onChildSelected, which sets selectedChild. The buy button checks both before asking
 * PersonService to place the order.
 */
package com.cyvaria.ziyue.recharge.ui;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.give.adapter.GiveChildrenAdapter;
import com.cyvaria.ziyue.http.PersonService;
import com.cyvaria.ziyue.integral.ui.IntegralRuleActivity;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.MoneyUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类的描述：充值
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_code)
    TextView mTvCode;
    @Bind(R.id.ll_more)
    LinearLayout mLlMore;
    @Bind(R.id.rg_recharge_money)
    RadioGroup mRgMoney;
    @Bind(R.id.et_money)
    EditText mEtMoney;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.bt_buy)
    Button mBtBuy;
    @Bind(R.id.rb_recharge_first)
    RadioButton mRbRechargeFirst;
    @Bind(R.id.rb_recharge_second)
    RadioButton mRbRechargeSecond;
    @Bind(R.id.rb_recharge_third)
    RadioButton mRbRechargeThird;
    @Bind(R.id.rb_recharge_four)
    RadioButton mRbRechargeFour;
    @Bind(R.id.rb_recharge_five)
    RadioButton mRbRechargeFive;
    @Bind(R.id.rb_recharge_six)
    RadioButton mRbRechargeSix;
    @Bind(R.id.rl_person)
    RelativeLayout mRlPerson;
    @Bind(R.id.sv_recharge)
    ScrollView mSvRecharge;
    @Bind(R.id.tv_help)
    TextView mTvHelp;
    private Person person;//当前登录人
    /**
     * Adapter over the same children list, so selection flag changes made here show in the popup.
     */
    private GiveChildrenAdapter childAdapter;
    private PopupWindow popupWindow;
    private List<Child> children;//孩子列表

    /**
     * Last fixed-amount button checked, or null after the amount field is touched.
     */
    private CompoundButton checkedButton;
    /**
     * Must be positive to order; the fixed choices set it to 30, 50, 100, 150, 200 or 300.
     */
    long selectedAmount;//当前选择的金额
    /**
     * Stays null only if no logged-in person was found and nothing was picked from the popup;
     * buying then stops with a prompt.
     */
    Child selectedChild;//当前选中的孩子

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        if (getIntent() != null) {
            // Null when the extra is missing; the cast assumes a list of Child.
            children = (List<Child>) getIntent().getSerializableExtra("children");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initViews() {
        initTitleBar("子曰币充值");
        PersonDao dao = new PersonDao(AppUtils.getAppContext());
        //获取登陆人信息
        person = dao.getById(AppUtils.getPersonId());
        // If the person is missing from the local database, nothing is added and no target is
        // preselected.
        if (person != null) {
            Child child = new Child();
            child.childName = person.name;
            child.childPersonId = person.id;
            child.headPic = person.headPic;
            child.ziyueId = person.ziyueId;
            child.isSelected = true;

            //添加到数据首位
            if(children == null){
                children = new ArrayList<>();
            }else{
                // Clearing the passed children's flags leaves the person as the only selected
                // entry.
                for(Child child1 : children){
                    child1.isSelected = false;
                }
            }
            // Index 0 makes the person the first popup row and the default target, ahead of the
            // passed children.
            children.add(0, child);

            selectedChild = children.get(0);

            if (!TextUtils.isEmpty(person.headPic)) {
                ImageLoader.displayImage(person.headPic, mIvAvatar, R.mipmap.icon_circle_default);
            }
            mTvName.setText(person.name);
            mTvCode.setText("子曰号：" + person.ziyueId);
        }

        mRbRechargeFirst.setOnCheckedChangeListener(new CheckedListener());
        mRbRechargeSecond.setOnCheckedChangeListener(new CheckedListener());
        mRbRechargeThird.setOnCheckedChangeListener(new CheckedListener());
        mRbRechargeFour.setOnCheckedChangeListener(new CheckedListener());
        mRbRechargeFive.setOnCheckedChangeListener(new CheckedListener());
        mRbRechargeSix.setOnCheckedChangeListener(new CheckedListener());

        mTvHelp.setOnClickListener(this);
        mBtBuy.setOnClickListener(this);
        mLlMore.setOnClickListener(this);
        mEtMoney.setOnTouchListener(this::onEditTextTouch);
        mEtMoney.addTextChangedListener(new RechargeTextWatcher(this));
        // Runs after the listeners are attached, so selectAmount fires and sets selectedAmount to
        // 30.
        mRbRechargeFirst.setChecked(true);

    }

    /**
     * Unchecking fires CheckedListener with false, which it ignores; returning false lets the
     * touch still reach the EditText so it gains focus.
     */
    boolean onEditTextTouch(View view, MotionEvent motionEvent) {
        //edittext点击时，取消所有rb选择
        if (checkedButton != null) {
            checkedButton.setChecked(false);
            checkedButton = null;
        }
        return false;
    }

    /**
     * Runs only for a newly checked button: emptying and unfocusing the amount field, then hiding
     * the keyboard, makes the fixed choice replace any typed amount.
     */
    private void selectAmount(CompoundButton button) {
        if (!TextUtils.isEmpty(mEtMoney.getText().toString())) {//不为空
            mEtMoney.setText("");//置空
        }
        mEtMoney.clearFocus();//清空焦点
        mRgMoney.setFocusableInTouchMode(true);
        mRgMoney.requestFocus();
        AppUtils.hideKeyboard(this);
        // Checks the given button and unchecks the other five; re-checking an already checked
        // button fires no callback and unchecks arrive as false, so this does not loop.
        mRbRechargeFirst.setChecked(mRbRechargeFirst == button);
        mRbRechargeSecond.setChecked(mRbRechargeSecond == button);
        mRbRechargeThird.setChecked(mRbRechargeThird == button);
        mRbRechargeFour.setChecked(mRbRechargeFour == button);
        mRbRechargeFive.setChecked(mRbRechargeFive == button);
        mRbRechargeSix.setChecked(mRbRechargeSix == button);

        // Price and amount share one number: the fourth button sets selectedAmount to 150 and
        // shows ￥ plus centsToYuan(150).
        if (button == mRbRechargeFirst) {
            mTvPrice.setText("￥" + MoneyUtils.centsToYuan(30));
            selectedAmount = 30;
        } else if (button == mRbRechargeSecond) {
            mTvPrice.setText("￥" + MoneyUtils.centsToYuan(50));
            selectedAmount = 50;
        } else if (button == mRbRechargeThird) {
            mTvPrice.setText("￥" + MoneyUtils.centsToYuan(100));
            selectedAmount = 100;
        } else if (button == mRbRechargeFour) {
            mTvPrice.setText("￥" + MoneyUtils.centsToYuan(150));
            selectedAmount = 150;
        } else if (button == mRbRechargeFive) {
            mTvPrice.setText("￥" + MoneyUtils.centsToYuan(200));
            selectedAmount = 200;
        } else if (button == mRbRechargeSix) {
            mTvPrice.setText("￥" + MoneyUtils.centsToYuan(300));
            selectedAmount = 300;
        }
    }

    public static Intent newIntent(Context context, List<Child> children) {
        Intent intent = new Intent(context, RechargeActivity.class);
        // The cast throws ClassCastException if the given list type is not Serializable.
        intent.putExtra("children", (Serializable) children); //孩子列表
        return intent;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_more:
                if (children != null && !children.isEmpty()) {
                    // initStatusBar builds the popup on the first tap; later taps reuse it.
                    if (popupWindow == null) {
                        initStatusBar();
                    }
                    popupWindow.showAsDropDown(mRlPerson);
                }
                break;
            case R.id.bt_buy:
                // Amount is checked first, so with neither chosen only the amount prompt shows.
                if (selectedAmount <= 0) {
                    showToast("请选择充值数量");
                    return;
                }
                if (selectedChild == null) {
                    showToast("请选择充值对象");
                    return;
                }
                // The order is placed by the logged-in person for the selected entry's person id;
                // selectedChild is set at this point.
                PersonService.getInstance().buyIntegral(new RechargeOrderSubscriber(this, this, false), AppUtils.getPersonId(), selectedChild.childPersonId, selectedAmount);
                break;
            case R.id.tv_help:
                navigateTo(IntegralRuleActivity.class);
                break;
        }

    }

    /**
     * The popup is full width, as tall as its rows, focusable and outside-touchable over a
     * transparent background, so a tap outside closes it.
     */
    private void initStatusBar() {
        ListView view = (ListView) View.inflate(AppUtils.getAppContext(), R.layout.popwindow_give_children, null);
        childAdapter = new GiveChildrenAdapter(children);
        view.setAdapter(childAdapter);
        view.setOnItemClickListener(this::onChildSelected);
        popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Index i maps straight into children because the adapter uses that same list; afterwards
     * exactly one entry is flagged, the adapter redraws, the popup closes and the header updates.
     */
    void onChildSelected(AdapterView<?> adapterView, View view, int i, long l) {
        //点击监听
        selectedChild = children.get(i);
        for (Child child : children) {
            child.isSelected = false;
        }
        selectedChild.isSelected = true;

        childAdapter.notifyDataSetChanged();
        popupWindow.dismiss();
        initWindow();
    }

    /**
     * Loads the picture with the default placeholder whatever headPic holds.
     */
    private void initWindow() {
        mTvName.setText(selectedChild.childName);
        mTvCode.setText("子曰号：" + selectedChild.ziyueId);
        ImageLoader.displayImage(selectedChild.headPic, mIvAvatar, R.mipmap.icon_circle_default);
    }

    class CheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean b) {
            // Uncheck events are ignored; only the newly checked button applies its amount and is
            // remembered for onEditTextTouch.
            if (b) {
                selectAmount(button);
                checkedButton = button;
            }
        }
    }

}
