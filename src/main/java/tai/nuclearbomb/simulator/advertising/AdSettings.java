package tai.nuclearbomb.simulator.advertising;

import android.text.TextUtils;

import tai.nuclearbomb.simulator.App;
import tai.nuclearbomb.simulator.R;

/**
 * Ad switches and ids: set by LauncherActivity from the config server and read by the ad code.
 * The per-store codes arrive from the channel config; the code id is the one of this build's
 * channel. The app ships no Umeng key or ad SDK app id, so both stay empty.
 */
public class AdSettings {
    public static boolean adDisabled;
    public static int vacationMode;
    public static int adMode = 1;
    public static String appKey = "";
    public static String appId = "";

    /**
     * Returned by getConfigKey and has no setter.
     */
    private static final String configKey = "nuclearbomb";
    static String appName;
    static String huaweiCode;
    static String vivoCode;
    static String xiaomiCode;
    static String oppoCode;
    static String threeCode;

    public static String getConfigKey() {
        return configKey;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppName(String appName) {
        AdSettings.appName = appName;
    }

    public static void setHuaweiCode(String huaweiCode) {
        AdSettings.huaweiCode = huaweiCode;
    }

    public static void setVivoCode(String vivoCode) {
        AdSettings.vivoCode = vivoCode;
    }

    public static void setXiaomiCode(String xiaomiCode) {
        AdSettings.xiaomiCode = xiaomiCode;
    }

    public static void setOppoCode(String oppoCode) {
        AdSettings.oppoCode = oppoCode;
    }

    public static void setThreeCode(String threeCode) {
        AdSettings.threeCode = threeCode;
    }

    /**
     * The code of this build's channel (R.string.channel); other channels use the third-party
     * code. Empty until the channel config has set it.
     */
    public static String getCodeId() {
        String code;
        // Throws while getContext() is still null, that is, before App.onCreate.
        switch (App.getContext().getString(R.string.channel)) {
            case "huawei":
                code = huaweiCode;
                break;
            case "vivo":
                code = vivoCode;
                break;
            case "xiaomi":
                code = xiaomiCode;
                break;
            case "oppo":
                code = oppoCode;
                break;
            // Any other channel name, including an unknown one, uses threeCode.
            default:
                code = threeCode;
        }
        // Never null: a code that has not been set yet gives an empty string.
        return TextUtils.isEmpty(code) ? "" : code;
    }
}
