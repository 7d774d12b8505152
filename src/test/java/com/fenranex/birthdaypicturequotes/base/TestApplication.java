package com.fenranex.birthdaypicturequotes.base;

import org.koin.core.context.GlobalContext;

/** The app's own start for every test; Koin's global context outlives one test in the sandbox, so it is stopped first. */
public class TestApplication extends BaseApplication {

    @Override
    public void onCreate() {
        GlobalContext.INSTANCE.stop();
        super.onCreate();
    }
}
