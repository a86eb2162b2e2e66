/*
 * A settings screen. The close icon finishes it, the rate row opens this app's store page, the
 * about row starts AboutActivity, and a switch mirrors a stored flag. The switch reads the flag
 * when the view is built and writes it on every change, which keeps the stored value and the
 * switch in step.
 */
package com.velvemex.autobots.module.main.setting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.storage.SharedPrefs;
import app.ui.binding.SettingBinding;

import com.velvemex.autobots.module.main.AboutActivity;
import com.velvemex.autobots.module.main.BaseActivity;
import com.velvemex.autobots.utils.SafeClickListener;

public class SettingActivity extends BaseActivity {
    /**
     * Stored as a long: 1 for on, 0 for off.
     */
    private static final String KEY_INSTANT_VIEW = "instant_view";
    public SettingBinding binding;

    @Override
    public void initData() {
    }

    @Override
    public void initTracking() {
    }

    @Override
    public View createContentView() {
        binding = SettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        binding.closeIcon.setOnClickListener(v -> finish());
        binding.rateUsRl.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                openStorePage();
            }
        });
        // The stored state is set before the listener is attached, so loading it does not write it
        // straight back.
        binding.instantViewSwitch.setChecked(SharedPrefs.getLong(KEY_INSTANT_VIEW, 0) == 1);
        binding.instantViewSwitch.setOnCheckedChangeListener((button, checked) -> SharedPrefs.putLong(KEY_INSTANT_VIEW, checked ? 1 : 0));
        binding.aboutUsRl.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
            }
        });
    }

    /**
     * The store app's page of this package, or the web store page when no store app is there.
     */
    private void openStorePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        // resolveActivity gives null when nothing handles the market scheme; the same intent is
        // then pointed at the web store page.
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
        }
        startActivity(intent);
    }
}
