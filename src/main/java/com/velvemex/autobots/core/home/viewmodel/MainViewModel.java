/*
 * Exposes the link config as LiveData. fetchLinks reads it from RemoteConfig and posts it, so
 * observers get it on the main thread whichever thread made the call.
 */
package com.velvemex.autobots.core.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config.remote.RemoteConfig;

import com.velvemex.autobots.module.main.data.HtmlLinkBean;

public class MainViewModel extends ViewModel {
    private final MutableLiveData<HtmlLinkBean> links = new MutableLiveData<>();

    public LiveData<HtmlLinkBean> getLinks() {
        return links;
    }

    /**
     * Posts the link config of remote key html_link, when it parses.
     */
    public void fetchLinks() {
        HtmlLinkBean bean = RemoteConfig.getInstance().getValue("html_link", HtmlLinkBean.class).second;
        // When the pair's second value is null nothing is posted, and observers keep any earlier
        // value.
        if (bean != null) {
            links.postValue(bean);
        }
    }
}
