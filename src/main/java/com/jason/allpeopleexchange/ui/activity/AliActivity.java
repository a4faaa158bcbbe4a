/*
 * Edits the user's Alipay account and real name. The fields are prefilled from the intent extras
 * "alipay" and "trueName". Save posts both trimmed values with the cached token, then finishes,
 * and the toolbar back button finishes without saving.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.utils.UserCache;
import com.lzy.okgo.OkGo;

public class AliActivity extends YellowBarActivity {
    @BindView(R.id.iv_yellowTop_back)
    ImageView mIvYellowTopBack;
    @BindView(R.id.tv_yellowTop)
    TextView mTvYellowTop;
    @BindView(R.id.tv_ali_save)
    TextView mTvAliSave;
    @BindView(R.id.et_ali_acount)
    EditText mEtAliAcount;
    @BindView(R.id.et_ali_name)
    EditText mEtAliName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvYellowTop.setText("支付宝");
        mEtAliAcount.setText(getIntent().getStringExtra("alipay"));
        mEtAliName.setText(getIntent().getStringExtra("trueName"));
        // Puts the cursor after the prefilled text. A missing extra leaves the field empty, which
        // gives length 0.
        mEtAliAcount.setSelection(mEtAliAcount.getText().toString().length());
        mEtAliName.setSelection(mEtAliName.getText().toString().length());
    }

    @OnClick({R.id.iv_yellowTop_back, R.id.tv_ali_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_yellowTop_back:
                finish();
                break;
            case R.id.tv_ali_save:
                save();
                break;
        }
    }

    /**
     * Values are sent as typed after trim, so an empty field is posted as an empty string.
     */
    private void save() {
        OkGo.<String>post(API.BIND_ZFB)
                .params("token", UserCache.getToken())
                .params("true_name", mEtAliName.getText().toString().trim())
                .params("alipay", mEtAliAcount.getText().toString().trim())
                .execute(new DialogCallBack() {
                    // On success the screen closes. On failure it stays open with the entered
                    // values still in the fields.
                    @Override
                    public void mySuccess(String result) {
                        ToastUtils.show("保存成功");
                        finish();
                    }

                    @Override
                    public void myFailure(String error) {

                    }
                });
    }
}
