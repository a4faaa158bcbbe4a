/*
 * Shows a user's header (avatar, name, ID) taken from intent extras, above two record pages in a
 * ViewPager that is kept in step with a CommonTabLayout. onCreate binds the views and sets the bar
 * title. initData then fills the header, and initTab builds the tab entries, one fragment per page
 * for the "uid" extra, and the pager adapter. The tab listener moves the pager and the pager
 * listener moves the tab, so either control drives the other.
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
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.TabEntity;
import com.jason.allpeopleexchange.ui.fragment.GetRecordFragment;
import com.jason.allpeopleexchange.ui.fragment.JoinRecordFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class HomepageActivity extends YellowBarActivity {

    @BindView(R.id.iv_yellow_back)
    ImageView mIvYellowBack;
    @BindView(R.id.tv_yellow_name)
    TextView mTvYellowName;
    @BindView(R.id.iv_yellow_search)
    ImageView mIvYellowSearch;
    @BindView(R.id.tab_homepage)
    CommonTabLayout mTabHomepage;
    @BindView(R.id.vp_homepage)
    ViewPager mVpHomepage;

    /**
     * 内容标识
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * 标题
     */
    private String[] mTitles = {"参与记录", "获得记录"};
    /**
     * 标签内容
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @BindView(R.id.iv_homepage_ico)
    CircleImageView mIvHomepageIco;
    @BindView(R.id.tv_homepage_name)
    TextView mTvHomepageName;
    @BindView(R.id.tv_homepage_id)
    TextView mTvHomepageId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        // The bound fields stay null until this runs, so it must come before the title is set and
        // before initData.
        ButterKnife.bind(this);
        mTvYellowName.setText("购买记录");
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The header comes only from the "ico", "name" and "uid" extras, which the starting intent
        // has to carry.
        MyPicasso.setImg(getIntent().getStringExtra("ico"), mIvHomepageIco);
        mTvHomepageName.setText(getIntent().getStringExtra("name"));
        // For a uid extra of 42 the label reads ID:42. With no extra, Java string concatenation
        // gives ID:null.
        mTvHomepageId.setText("ID:" + getIntent().getStringExtra("uid"));
        initTab();
    }

    /**
     * 初始化tab
     */
    private void initTab() {
        mTabEntities.add(new TabEntity("参与记录", 0, 0));
        mTabEntities.add(new TabEntity("获得记录", 0, 0));

        // Both fragments get the same uid, so each page lists records for the user shown in the
        // header.
        mFragments.add(JoinRecordFragment.newInstance(getIntent().getStringExtra("uid")));
        mFragments.add(GetRecordFragment.newInstance(getIntent().getStringExtra("uid")));
        mVpHomepage.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mTabHomepage.setTabData(mTabEntities);
        mTabHomepage.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVpHomepage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mVpHomepage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab indicator when the user swipes between pages instead of tapping a
                // tab.
                mTabHomepage.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the first page, the one built from JoinRecordFragment.
        mVpHomepage.setCurrentItem(0);
    }

    @OnClick({R.id.iv_yellow_back})
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_yellow_back:
                finish();
                break;
        }
    }

    /**
     * Serves the fragments held in mFragments by position. FragmentPagerAdapter keeps the pages it
     * creates in the given FragmentManager.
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
            return mFragments.get(position);
        }
    }
}
