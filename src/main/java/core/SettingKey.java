/*
 * Remote settings; each constant stores the string its value is kept under in the remote config.
 */
package core;

/**
 * Remote settings read by the offerwall bridge, each with its key in the remote config.
 */
public enum SettingKey {
    CHECK_WAIT_TIME("check_wait_time"),
    CHECK_IMPRESSION_METHOD2("check_impression_method2");

    public final String key;

    SettingKey(String key) {
        this.key = key;
    }
}
