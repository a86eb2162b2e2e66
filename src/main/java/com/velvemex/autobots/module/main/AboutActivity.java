/*
 * Fills the about screen: it shows the version name, opens the privacy and user-agreement pages in
 * WebViewActivity with OPEN_TYPE_PALY, and finishes when the navigation bar's back image is
 * tapped. Its data and tracking hooks do nothing. initView reads the binding that
 * createContentView sets, so createContentView has to run first.
 */
package com.velvemex.autobots.module.main;

import android.view.View;

import app.device.DeviceIds;
import app.ui.binding.AboutBinding;

import com.velvemex.autobots.utils.SafeClickListener;
import com.velvemex.retrospeed.R;

public class AboutActivity extends BaseActivity {
    public AboutBinding binding;

    @Override
    public void initData() {
    }

    @Override
    public void initTracking() {
    }

    @Override
    public View createContentView() {
        binding = AboutBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.versionName.setText(DeviceIds.getVersionName());
        binding.privacyRl.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Both page URLs come from string resources.
                WebViewActivity.start(AboutActivity.this, getString(R.string.privacy_policy_url), WebViewActivity.OPEN_TYPE_PALY);
            }
        });
        binding.userAgreementRl.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                WebViewActivity.start(AboutActivity.this, getString(R.string.user_agreement_url), WebViewActivity.OPEN_TYPE_PALY);
            }
        });
        binding.navigationBar.setOnLeftClickListener(v -> finish());
    }
}
