/*
 * Loads an image URL into an ImageView with Glide, tied to the view's own context, and shows the
 * same default drawable while loading and when loading fails.
 */
package com.jason.allpeopleexchange.base;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jason.allpeopleexchange.R;

/**
 * 加载网络图片，加载中和失败时显示默认图
 */
public class MyPicasso {

    public static void setImg(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.def_img).error(R.drawable.def_img))
                .into(imageView);
    }
}
