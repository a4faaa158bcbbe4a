/*
 * Shows the user's obtain records as four swipeable pages under a tab strip. onCreate binds the
 * views, sets the header title and calls initTab, which builds one tab entity and one
 * ObtainRecordFragment per title, hands the fragments to MyPagerAdapter, and wires the tab layout
 * and ViewPager so each follows the other's selection. mTitles, mTabEntities and mFragments must
 * stay the same length and in the same order, because a single position indexes all three.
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
import com.jason.allpeopleexchange.ui.fragment.ObtainRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class ObtainRecordActivity extends YellowBarActivity {
    private ArrayList<CustomTabEntity> mTabEntities =new ArrayList<>();
    /**
     * Tab labels, "all" first; index i is tab i, page title i and fragment i, so reordering here
     * without reordering the fragments below mislabels pages.
     */
    private String[]mTitles={"全部","待领取","已转赠","已完成"};
    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.cTab_obtainRecord)
    CommonTabLayout mCTabObtainRecord;
    @BindView(R.id.vp_obtainRecord)
    ViewPager mVpObtainRecord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obtain_record);
        // Must run before the views are touched; the bound fields stay null until ButterKnife.bind
        // fills them.
        ButterKnife.bind(this);
        mTvYellowTop.setText("获得记录");
        initData();
    }

    private void initData() {
        initTab();
    }

    private void initTab() {
        // One entity per title, giving four tabs that line up with the four fragments added next.
        for (int i=0;i<mTitles.length;i++){
            mTabEntities.add(new TabEntity(mTitles[i],0,0));
        }
        // Page order differs from the status codes: "3" is the transferred tab, "2" the completed one
        mFragments.add(ObtainRecordFragment.getInstance("0"));
        mFragments.add(ObtainRecordFragment.getInstance("1"));
        mFragments.add(ObtainRecordFragment.getInstance("3"));
        mFragments.add(ObtainRecordFragment.getInstance("2"));
        // The adapter is set before the listeners so the pages exist when the tab strip or the
        // initial setCurrentItem selects one.
        mVpObtainRecord.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mCTabObtainRecord.setTabData(mTabEntities);
        mCTabObtainRecord.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tapping a tab moves the pager; onPageSelected below does the reverse for swipes,
                // keeping both on the same index.
                mVpObtainRecord.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mVpObtainRecord.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCTabObtainRecord.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the first page, the "all" records.
        mVpObtainRecord.setCurrentItem(0);
        // A limit of 4 covers the three pages beside any selected one, so all four fragments keep
        // their views while the user switches tabs.
        mVpObtainRecord.setOffscreenPageLimit(4);
    }

    @OnClick({R.id.iv_yellowTop_back})
    public void mClick(View view){
        switch (view.getId()){
            case R.id.iv_yellowTop_back:
                finish();
                break;
        }
    }

    /**
     * Serves the prebuilt fragments and titles from the outer lists by position instead of
     * creating new fragments.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public int getCount() {

            // Four, matching mTitles.length, so getPageTitle never indexes past the title array.
            return mFragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {

            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter asks for an item only when its FragmentManager holds no
            // fragment for that position yet.
            return mFragments.get(position);
        }
    }
}
