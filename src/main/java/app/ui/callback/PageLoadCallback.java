package app.ui.callback;

/**
 * 页面进入加载的回调。
 */
public interface PageLoadCallback {

    /**
     * 页面进入加载开始
     */
    void onLoadStart();

    /**
     * 页面进入加载完毕
     */
    void onLoadFinish();

    /**
     * 页面进入加载错误
     */
    void onLoadError();

}
