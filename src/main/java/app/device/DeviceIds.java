/*
 * Supplies device identifiers, each cached in a static field. The advertising id and the random
 * UUID are also persisted in SharedPrefs under "gadid" and "uuid". getGadid falls back from memory
 * to preferences and then to the advertising id client. A failure of that client falls back to
 * getUuid, so the stored gadid can be the app's own UUID. Package name, version code and version
 * name are fixed literals.
 */
package app.device;

import android.provider.Settings;
import android.text.TextUtils;

import app.storage.SharedPrefs;

import base.context.AppContext;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.UUID;

/**
 * @Description: 获取手机唯一标识信息
 */
public final class DeviceIds {

    public static String gadidCache;
    public static String uuidCache;
    public static String androidIdCache;


    public static String getAndroidId() {
        if (TextUtils.isEmpty(androidIdCache)) {
            // Queried once per process unless the result is null or empty, in which case the next
            // call queries again.
            androidIdCache = Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return androidIdCache;
    }

    public static String getGadid() {
        if (TextUtils.isEmpty(gadidCache)) {
            // 内存缓存，不存在则取文件缓存。
            gadidCache = SharedPrefs.getString("gadid", "");
        }
        // 文件缓存也不存在，进行写文件缓存
        if (TextUtils.isEmpty(gadidCache)) {
            gadidCache = fetchAdvertisingId();
            // An empty result is not persisted, so the next call tries the advertising id client
            // again.
            if (!TextUtils.isEmpty(gadidCache)) {
                SharedPrefs.putString("gadid", gadidCache);
            }

        }
        return gadidCache;
    }

    public static String fetchAdvertisingId() {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(AppContext.getContext()).getId();
        } catch (Exception e) {
            // Any exception from the lookup returns the persistent UUID instead, which getGadid
            // then also stores under "gadid".
            return getUuid();
        }
    }


    public static String getUuid() {
        if (TextUtils.isEmpty(uuidCache)) {
            uuidCache = SharedPrefs.getString("uuid", "");
        }
        // 文件缓存也不存在，进行写文件缓存
        if (TextUtils.isEmpty(uuidCache)) {
            uuidCache = UUID.randomUUID().toString();
            SharedPrefs.putString("uuid", uuidCache);
        }
        return uuidCache;
    }


    public static String getPackageName() {
        return "com.velvemex.retrospeed";
    }

    public static int getVersionCode() {
        return 1000020;
    }

    public static String getVersionName() {
        return "V1.0.20";
    }

}
