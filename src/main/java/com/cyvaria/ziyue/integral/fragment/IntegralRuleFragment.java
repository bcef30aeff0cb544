/*
 * Shows the points rules as HTML. IntegralRulePresenterImpl loads an IntegralRule for the person's
 * roles. When it arrives, the rule's content is rendered in the bound WebView with JavaScript
 * enabled, and link requests go to RuleWebViewClient.
 */
package com.cyvaria.ziyue.integral.fragment;

import android.webkit.WebView;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.integral.contract.IntegralRuleContract;
import com.cyvaria.ziyue.integral.contract.IntegralRulePresenterImpl;
import com.cyvaria.ziyue.model.IntegralRule;

public class IntegralRuleFragment extends LoadPagerFragment<IntegralRulePresenterImpl, IntegralRule> implements IntegralRuleContract.IntegralRuleView {

    @Bind(R.id.wv_rule)
    WebView mWvRule;

    @Override
    protected void onDataLoaded(IntegralRule data) {
        showRule((IntegralRule) data);
    }

    @Override
    protected IntegralRulePresenterImpl createPresenter() {
        return createRulePresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_integral_rule;
    }

    protected void showRule(IntegralRule rule) {
        // A null base URL gives the page no base for relative links; the content is passed as
        // text/html in UTF-8.
        mWvRule.loadDataWithBaseURL(null, ((IntegralRule) this.data).content,
                "text/html", "utf-8", null);
        mWvRule.getSettings().setJavaScriptEnabled(true);
        // A new client is set on every showRule call and replaces any earlier one.
        mWvRule.setWebViewClient(new RuleWebViewClient(this));
    }

    protected IntegralRulePresenterImpl createRulePresenter() {
        return new IntegralRulePresenterImpl();
    }
}
