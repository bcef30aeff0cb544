/*
 * Lets the user pick a city and returns it to the caller. The screen has a header, holding the
 * located city and a hot-city grid, above an alphabetically sorted city list that a letter index
 * can scroll. Tapping a city row or a hot-city cell puts "cityCode" and "cityName" into a result
 * Intent with RESULT_OK and finishes. Because of the single header, ListView positions run one
 * ahead of cityList indexes, so row clicks and letter jumps both adjust by one.
 * CityLocationCallback fills selectedCity and the located-city text once a location arrives.
 */
package com.cyvaria.ziyue.position;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;
import com.cyvaria.ziyue.adapter.HotCityAdapter;
import com.cyvaria.ziyue.adapter.InnerChooseCityAdapter;
import com.cyvaria.ziyue.model.CityModel;
import com.cyvaria.ziyue.utils.CityComparator;
import com.cyvaria.ziyue.utils.LocationHelper;
import com.cyvaria.ziyue.view.MyLetterListView;
import com.cyvaria.ziyue.view.NoScrollGridView;

import java.util.Collections;
import java.util.List;

public class ChooseCityActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, MyLetterListView.LetterTouchListener {

    /**
     * These fields are package-private: ChooseCityActivity$$ViewBinder assigns the bound views,
     * and CityLocationCallback reads cityList and locatedCityView and writes selectedCity.
     */
    @Bind(R.id.list_view)
    ListView mListView;
    @Bind(R.id.tv_title)
    TextView mTv_title;
    /** 字母导航 */
    @Bind(R.id.letter_view)
    MyLetterListView myLetterListView;

    /** 所有城市 */
    List<CityModel> cityList;
    private List<CityModel> hotCityList;

    /** 定位城市 */
    TextView locatedCityView;

    /** 选中的城市 */
    CityModel selectedCity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);

        // Inflated without a parent, this becomes the ListView header at position 0 and holds the
        // located-city text and the hot-city grid.
        View headview = View.inflate(this, R.layout.headview_choose_city, null);

        locatedCityView = (TextView) headview.findViewById(R.id.tv_located);
        locatedCityView.setOnClickListener(this);

        NoScrollGridView gv_hot_city = (NoScrollGridView) headview.findViewById(R.id.gv_hot_city);
        // 设置热门城市
        hotCityList = LocationHelper.getHotCities();
        gv_hot_city.setAdapter(new HotCityAdapter(this, hotCityList));
        gv_hot_city.setOnItemClickListener(this);

        // The header is added before setAdapter, which older Android versions require.
        mListView.addHeaderView(headview);

        // 加载城市列表并排序
        cityList = LocationHelper.loadCityList();
        // Sorts in place; the adapter, the letter lookup and row clicks all index this same sorted
        // list, so sorting has to come before setAdapter.
        Collections.sort(cityList, new CityComparator());

        InnerChooseCityAdapter adapter = new InnerChooseCityAdapter(this, cityList);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleCityItemClick(parent, view, position, id);
            }
        });

        // Started after cityList is loaded, because the callback searches that list for the
        // located city.
        startLocating();
    }

    /**
     * Example: tapping ListView position 1 selects cityList[0], while position 0, the header,
     * returns without setting a result.
     */
    private void handleCityItemClick(AdapterView parent, View view, int position, long id) {
        if (position < mListView.getHeaderViewsCount()) {
            return;
        }
        // 列表有一个头部视图，所以位置减一
        selectedCity = cityList.get(position - 1);

        Intent data = new Intent();
        data.putExtra("cityCode", selectedCity.cityCode);
        data.putExtra("cityName", selectedCity.cityName);
        setResult(RESULT_OK, data);

        finish();
    }

    @Override
    protected void initData() {
        super.initData();

        mTv_title.setText("选择城市");
    }

    @Override
    protected void initListeners() {
        myLetterListView.setOnTouchingLetterChangedListener(this);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        int position = getPositionForLetter(s.charAt(0));
        if (position != -1) {
            // Adds one for the header: if 'B' first matches cityList[3], the list scrolls to
            // ListView position 4.
            mListView.setSelection(position + 1);
        }
    }

    /**
     * Linear scan that returns the index of the first city whose upper-cased first sort letter
     * equals letter, or -1 if none does. Only the city side is upper-cased, and the sorted order
     * puts the first match at the start of that letter's block.
     */
    public int getPositionForLetter(int letter) {
        for (int i = 0; i < cityList.size(); i++) {
            if (cityList.get(i).getSortLetters().toUpperCase().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    private void startLocating() {
        LocationHelper.requestLocation(new CityLocationCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_located:
                // Non-null here only after a location arrived and findCity's result was stored.
                // Otherwise the activity finishes without setResult, which leaves the default
                // RESULT_CANCELED.
                if (selectedCity != null) {
                    Intent data = new Intent();
                    data.putExtra("cityCode", selectedCity.cityCode);
                    data.putExtra("cityName", selectedCity.cityName);
                    setResult(RESULT_OK, data);
                }
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid has no header, so position indexes hotCityList directly.
        selectedCity = hotCityList.get(position);

        Intent data = new Intent();
        data.putExtra("cityCode", selectedCity.cityCode);
        data.putExtra("cityName", selectedCity.cityName);
        setResult(RESULT_OK, data);

        finish();
    }

}
