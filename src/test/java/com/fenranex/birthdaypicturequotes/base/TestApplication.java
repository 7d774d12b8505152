package com.fenranex.birthdaypicturequotes.base;

import app.playcore.SingletonProvider;

import org.koin.core.context.GlobalContext;

/**
 * The app's own start for every test; Koin's global context outlives one test in the sandbox, so it is stopped first.
 * The GraphQL client (built once per sandbox) is pointed at the loopback stand-in server.
 */
public class TestApplication extends BaseApplication {

    @Override
    public void onCreate() {
        GlobalContext.INSTANCE.stop();
        SingletonProvider.graphqlServerUrl = GraphqlStandIn.server().graphqlUrl();
        super.onCreate();
    }
}
