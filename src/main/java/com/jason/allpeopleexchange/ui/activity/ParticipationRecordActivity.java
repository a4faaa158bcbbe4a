/*
 * Shows a two-page participation record screen whose pages are an OngoingFragment and a
 * BeforeAnnouncedFragment, switched with two header tabs. onCreate sets the layout, binds the
 * views with ButterKnife, and then calls initData, which fills the fragment list and gives it to a
 * ParticipationAdapter on the pager. mClick either finishes the activity or restyles both tabs and
 * moves the pager to the chosen page. The page index that mClick sets depends on the order in
 * which initData adds the fragments.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.adapter.ParticipationAdapter;
import com.jason.allpeopleexchange.base.NoScrollViewPager;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.ui.fragment.BeforeAnnouncedFragment;
import com.jason.allpeopleexchange.ui.fragment.OngoingFragment;

import java.util.ArrayList;
import java.util.List;

public class ParticipationRecordActivity extends YellowBarActivity {

    @BindView(R.id.iv_participationRecord_back)
    ImageView mIvParticipationRecordBack;
    @BindView(R.id.tv_participationRecord_ongoing)
    TextView mTvParticipationRecordOngoing;
    @BindView(R.id.tv_participationRecord_announced)
    TextView mTvParticipationRecordAnnounced;
    @BindView(R.id.vp_participationRecord)
    NoScrollViewPager mVpParticipationRecord;
    /**
     * List order sets the page indices used by mClick: 0 is ongoing and 1 is announced.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private ParticipationAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_participation_record);
        // Binding has to come before initData, because initData uses mVpParticipationRecord.
        ButterKnife.bind(this);

        initData();
    }

    /**
     * Makes new fragment instances on each call; it is called only from onCreate.
     */
    private void initData() {
        mFragments.add(new OngoingFragment());
        mFragments.add(new BeforeAnnouncedFragment());

        // The pages are managed by this activity's support fragment manager.
        mAdapter = new ParticipationAdapter(getSupportFragmentManager(),mFragments);
        mVpParticipationRecord.setAdapter(mAdapter);
    }

    /**
     * One handler for three ids; a tab click restyles both tabs so that exactly one looks selected
     * and the other looks unselected.
     */
    @OnClick({R.id.iv_participationRecord_back, R.id.tv_participationRecord_ongoing, R.id.tv_participationRecord_announced})
    public void mClick(View view) {
        switch (view.getId()) {
            case R.id.iv_participationRecord_back:
                finish();
                break;
            case R.id.tv_participationRecord_ongoing:
                // Tapping "ongoing" gives it a white background with bold, dark 16sp text and
                // gives "announced" a yellow background with normal gray 14sp text, then shows
                // page 0.
                mTvParticipationRecordOngoing.setBackgroundResource(R.drawable.shape_white_participa);
                mTvParticipationRecordOngoing.setTextColor(getResources().getColor(R.color.black_353));
                mTvParticipationRecordOngoing.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // setTextSize with a single number uses scaled-pixel units, so 16 and 14 follow
                // the user's font scale.
                mTvParticipationRecordOngoing.setTextSize(16);

                mTvParticipationRecordAnnounced.setBackgroundResource(R.drawable.shape_yellow_participa);
                mTvParticipationRecordAnnounced.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvParticipationRecordAnnounced.setTextSize(14);
                mTvParticipationRecordAnnounced.setTextColor(getResources().getColor(R.color.gray6));

                mVpParticipationRecord.setCurrentItem(0);
                break;
            case R.id.tv_participationRecord_announced:
                // The announced branch uses the _2 drawables for both tabs, which differ from the
                // drawables the ongoing branch uses.
                mTvParticipationRecordOngoing.setBackgroundResource(R.drawable.shape_yellow_participa_2);
                mTvParticipationRecordOngoing.setTextColor(getResources().getColor(R.color.gray6));
                mTvParticipationRecordOngoing.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mTvParticipationRecordOngoing.setTextSize(14);

                mTvParticipationRecordAnnounced.setBackgroundResource(R.drawable.shape_white_participa_2);
                mTvParticipationRecordAnnounced.setTextColor(getResources().getColor(R.color.black_353));
                mTvParticipationRecordAnnounced.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mTvParticipationRecordAnnounced.setTextSize(16);

                mVpParticipationRecord.setCurrentItem(1);
                break;
        }
    }
}
