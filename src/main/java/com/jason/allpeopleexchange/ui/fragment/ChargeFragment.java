/*
 * Shows a fixed layout with no logic of its own, through one shared instance.
 */
package com.jason.allpeopleexchange.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.base.BaseFragment;

public class ChargeFragment extends BaseFragment {
    private static ChargeFragment mInstance;

    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static ChargeFragment getInstance(){
        if(mInstance==null){
            mInstance=new ChargeFragment();
        }
        return mInstance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No views are bound here, so onDestroyView has nothing to release.
        return inflater.inflate(R.layout.fragment_charge, null);
    }
}
