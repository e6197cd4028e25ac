/*
 * Keeps the running Application in a static so getContext() can reach it from anywhere, then sets
 * up LitePal and passes the app to HttpInitializer.
 */
package tai.nuclearbomb.simulator;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

import tai.nuclearbomb.simulator.permission.HttpInitializer;

public class App extends Application {
    private static App context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
        HttpInitializer.init(this);
    }
}
