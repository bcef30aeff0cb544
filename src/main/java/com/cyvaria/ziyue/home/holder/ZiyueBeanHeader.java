/*
 * Header row showing a person's avatar and ziyueBean balance, plus an optional empty-state block.
 * createView loads the Person whose id AppUtils.getPersonId returns from PersonDao before
 * inflating. bindData therefore uses data read once per created view, not once per bind.
 */
package com.cyvaria.ziyue.home.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.db.PersonDao;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.Person;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class ZiyueBeanHeader extends BaseHolder {
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;

    @Bind(R.id.tv_name)
    TextView mTvName;

    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;

    private Person person;
    private final boolean showEmpty;

    public ZiyueBeanHeader(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    @Override
    protected View createView() {
        PersonDao dao = new PersonDao(AppUtils.getAppContext());
        // Because the person is read only here, a later balance change shows up only after the
        // view is created again. A null result leaves the avatar and name as the layout defines
        // them.
        person = dao.getById(AppUtils.getPersonId());
        return View.inflate(AppUtils.getAppContext(), R.layout.item_ziyue_bean_header, null);
    }

    @Override
    protected void bindData(List list, int position, BaseHolderAdapter adapter) {
        if (person != null) {
            ImageLoader.displayCircleImage(person.headPic, mIvAvatar, R.mipmap.icon_circle_default);
            mTvName.setText("子曰币：" + person.ziyueBean);
        }

        // showEmpty is final and set in the constructor, so every bind of this header shows or
        // hides the block the same way.
        mLlEmpty.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
    }
}
