/*
 * Gives every screen one fixed startup order: onCreate registers the activity with ActivityStack,
 * styles the status bar, installs the view from createContentView, then runs initData,
 * initTracking and initView in that order. Because of this order, a subclass's binding exists
 * before initView, and state set in initData is ready in initTracking. onDestroy unregisters the
 * activity before the platform teardown.
 */
package com.velvemex.autobots.module.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import com.velvemex.autobots.core.activity.ActivityStack;
import com.velvemex.retrospeed.R;

public abstract class BaseActivity extends AppCompatActivity {
    public void setupStatusBar() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarColor(R.color.status_bar_color);
        statusBar.statusBarDarkFont(false);
        statusBar.init();
    }

    public abstract void initData();
    public abstract void initTracking();
    public abstract View createContentView();
    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);

        setupStatusBar();
        setContentView(createContentView());

        initData();
        initTracking();
        initView();
    }



    @Override
    public void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
