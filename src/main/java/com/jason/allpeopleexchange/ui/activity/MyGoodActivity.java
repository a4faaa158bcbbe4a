/*
 * Shows four tabs of goods, each backed by a MyGoodFragment that receives a status string from "0"
 * to "3", inside a ViewPager. Tab titles, tab entities and fragments are kept in parallel lists
 * indexed by position. Two listeners keep the tab strip and the pager in step: choosing a tab
 * moves the pager, and swiping the pager selects the tab.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.TabEntity;
import com.jason.allpeopleexchange.ui.fragment.MyGoodFragment;

import java.util.ArrayList;
import java.util.List;

public class MyGoodActivity extends YellowBarActivity {

    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.cTab_myGood)
    CommonTabLayout mCTabMyGood;
    @BindView(R.id.vp_myGood)
    ViewPager mVpMyGood;

    /**
     * Index i here, in mTitles and in mFragments must describe the same page. getCount uses the
     * fragment count while getPageTitle indexes mTitles, so a fifth fragment without a fifth title
     * would throw an ArrayIndexOutOfBoundsException.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = new String[]{"全部", "待发货", "待收货", "已完成"};
    /**
     * Created once, up front; the pager adapter returns these instances rather than making new
     * ones.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mygood);
        ButterKnife.bind(this);
        mTvYellowTop.setText("我的商品");
        initData();
    }

    private void initData() {
        initTab();
    }

    private void initTab() {
        for (int i = 0, length = mTitles.length; i < length; ++i) {
            // One tab entity per title, in title order, so tab position i matches pager position
            // i.
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        // The status strings follow tab order: "0" goes with the first title, "3" with the last.
        mFragments.add(MyGoodFragment.getInstance("0"));
        mFragments.add(MyGoodFragment.getInstance("1"));
        mFragments.add(MyGoodFragment.getInstance("2"));
        mFragments.add(MyGoodFragment.getInstance("3"));
        // The adapter is set before the tab data so that page indices exist by the time a tab can
        // be selected.
        mVpMyGood.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mCTabMyGood.setTabData(mTabEntities);
        mCTabMyGood.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab to pager. The page change that follows calls onPageSelected, which sets the
                // same tab again.
                mVpMyGood.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mVpMyGood.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager to tab: swiping updates the highlighted tab.
                mCTabMyGood.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVpMyGood.setCurrentItem(0);
        // A limit of 4 covers the three pages away from any selected one, so all four fragments
        // stay alive once created and switching tabs does not rebuild them.
        mVpMyGood.setOffscreenPageLimit(4);
    }

    @OnClick(R.id.iv_yellowTop_back)
    public void mClick(View view) {
        // mClick receives the tapped view; the back icon is the only id handled.
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
        }
    }

    /**
     * Non-static so it can read the activity's mFragments and mTitles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for the position; FragmentPagerAdapter asks for it
            // only when the fragment manager does not already hold one.
            return mFragments.get(position);
        }
    }
}
