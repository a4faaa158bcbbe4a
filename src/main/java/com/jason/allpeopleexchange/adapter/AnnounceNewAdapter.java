/*
 * Shows announcement entries in a plain RecyclerView adapter, with the row logic in a nested
 * holder that switches between a live countdown and the drawn-winner panel. Context and click
 * listener sit in static fields so the static holder's image getter can reach the context, and
 * each new adapter replaces both for every instance. Countdowns are restarted from each item's
 * stored end time when a row is attached and stopped when it is detached. Row taps report the
 * bound position, and any finished countdown calls CountdownOver without a position.
 */
package com.jason.allpeopleexchange.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.MyPicasso;
import com.jason.allpeopleexchange.entity.AnnounceBean;

import java.util.List;

/**
 * 公告适配器
 */

public class AnnounceNewAdapter extends RecyclerView.Adapter<AnnounceNewAdapter.MyViewHolder> {

    /**
     * Backing list, stored by reference and replaced wholesale by setNewData.
     */
    private List<AnnounceBean.ListBean> mDatas;
    /**
     * Static so the static holder's image getter can load drawables; each constructor call
     * overwrites it.
     */
    private static Context mContext;
    /**
     * Static and possibly null; both bound handlers check it before calling.
     */
    private static MyClickListener mListener;

    public AnnounceNewAdapter(Context context, List<AnnounceBean.ListBean> datas, MyClickListener listener) {
        mContext = context;
        mDatas = datas;
        mListener = listener;
    }


    /**
     * Swaps the list and redraws all rows with no diff, so every visible row is rebound.
     */
    public void setNewData(List<AnnounceBean.ListBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_announce, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bindData(mDatas.get(position));
        // The handler reports the position captured when this row was bound.
        holder.linParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.myClickListener(position);
                }
            }
        });


        // Set on every bind; whichever row's countdown runs out, the host gets the same callback
        // with no item identity.
        holder.mCvCountdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                if (mListener != null) {
                    mListener.CountdownOver();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /*保持刷新时间*/
    @Override
    public void onViewAttachedToWindow(MyViewHolder holder) {
        int position = holder.getAdapterPosition();
        // The remaining time is recomputed from the wall clock instead of being kept in the
        // holder, so a row scrolled back in resumes correctly: an end of 100000 at a now of 70000
        // gives 30000.
        long time = mDatas.get(position).getEndTime() - System.currentTimeMillis();
        holder.refreshTime(time);
    }

    /*暂停*/
    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        // Stops off-screen rows from ticking; onViewAttachedToWindow restarts them from the stored
        // end time.
        holder.getCvCountdownView().stop();
    }


    /**
     * Static, so it reaches the adapter only through the static context and listener fields.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The item last bound; refreshTime reads its winner code, so bindData must run before
         * refreshTime.
         */
        private AnnounceBean.ListBean mItemInfo;
        private ImageView iv_ico;
        private TextView mTvTitle;
        private TextView mTvLuckName;
        private TextView mTvLuckNum;
        private TextView mTvLuckCount;
        private TextView mTvLuckTime;
        private TextView mTvShow;
        private CountdownView mCvCountdownView;
        private RelativeLayout relative_already;
        private RelativeLayout relative_now;
        private LinearLayout linParent;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_announce_name_item);
            mTvLuckName = (TextView) itemView.findViewById(R.id.tv_announce_luckName_item);
            mTvLuckNum = (TextView) itemView.findViewById(R.id.tv_announce_luckNum_item);
            mTvLuckCount = (TextView) itemView.findViewById(R.id.tv_announce_luckCount_item);
            mTvLuckTime = (TextView) itemView.findViewById(R.id.tv_announce_luckTime_item);
            // Status text that replaces the countdown when time runs out before the draw.
            mTvShow = (TextView) itemView.findViewById(R.id.tv_announce_show_item);
            iv_ico = (ImageView) itemView.findViewById(R.id.iv_announce_icon_item);
            relative_now = (RelativeLayout) itemView.findViewById(R.id.relative_now);
            relative_already = (RelativeLayout) itemView.findViewById(R.id.relative_already);
            mCvCountdownView = (CountdownView) itemView.findViewById(R.id.time_announce_item);
            linParent = (LinearLayout) itemView.findViewById(R.id.linear_announce_parent);
        }

        /**
         * Sets the title with an inline icon for the draw state, then either starts the countdown
         * or fills the winner panel.
         */
        public void bindData(AnnounceBean.ListBean data) {
            this.mItemInfo = data;
            MyPicasso.setImg(mItemInfo.getThumb(), iv_ico);
            if (this.mItemInfo.getG_user_code().equals("0")) {
                // img src 为 drawable 资源 id，由 imageGetter 解析
                mTvTitle.setText(Html.fromHtml("<img src='" + R.drawable.announce_before + "'/>" + mItemInfo.getTitle(), imageGetter, null));

                //开奖前
                relative_now.setVisibility(View.VISIBLE);
                relative_already.setVisibility(View.GONE);

                /*时间为动态倒计时*/
                long time = this.mItemInfo.getEndTime() - System.currentTimeMillis();
                refreshTime(time);

            } else {
                mTvTitle.setText(Html.fromHtml("<img src='" + R.drawable.announce_after + "'/>" + mItemInfo.getTitle(), imageGetter, null));

                //开奖后
                relative_now.setVisibility(View.GONE);
                relative_already.setVisibility(View.VISIBLE);

                mTvLuckName.setText(mItemInfo.getUsername());
                mTvLuckNum.setText(mItemInfo.getG_user_code());
                // The count gets the 人次 suffix here, e.g. 12 shows 12人次.
                mTvLuckCount.setText(mItemInfo.getJoin_number() + "人次");
                mTvLuckTime.setText(mItemInfo.getJxTime());
            }
        }

        /**
         * 刷新时间
         *
         * @param surTime 剩余时间
         */
        public void refreshTime(long surTime) {
            // A positive time starts the countdown. Zero or a negative time stops it and shows all
            // zeros, and for an undrawn item it also swaps the countdown for the status text. For
            // a drawn item the countdown keeps its visibility, but bindData has already hidden its
            // panel.
            if (surTime > 0) {
                mTvShow.setVisibility(View.GONE);
                mCvCountdownView.setVisibility(View.VISIBLE);
                /*大于0，开始计时器*/
                mCvCountdownView.start(surTime);
            } else {
                /*开奖结束*/
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
                if (mItemInfo.getG_user_code().equals("0")) {
                    //开奖前
                    mTvShow.setVisibility(View.VISIBLE);
                    mCvCountdownView.setVisibility(View.GONE);
                }

            }

        }

        public AnnounceBean.ListBean getBean() {
            return mItemInfo;
        }

        public CountdownView getCvCountdownView() {
            return mCvCountdownView;
        }


        /**
         * Turns the src of the inline img tag, a drawable id written in decimal by bindData, back
         * into a drawable. Its bounds are set to the intrinsic size because Html.fromHtml draws
         * nothing for a drawable without bounds.
         */
        private Html.ImageGetter imageGetter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                // Only the ids that bindData embeds are expected; any other src text makes
                // parseInt throw.
                int id = Integer.parseInt(source);
                Drawable drawable = ContextCompat.getDrawable(mContext.getApplicationContext(), id);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                return drawable;
            }
        };
    }

    //添加接口
    public interface MyClickListener {
        /**
         * Receives the adapter position of the tapped row.
         */
        void myClickListener(int position);

        void CountdownOver();//倒计时结束
    }
}
