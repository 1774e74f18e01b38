/*
 * Application subclass that keeps a static handle on itself for app-wide Context access and, at
 * startup, configures the global Universal Image Loader with a disk cache, three worker threads
 * and network timeouts before any image request runs.
 */
package com.app.unitconverter.files;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class UnitApplication extends Application {
    /**
     * Set in attachBaseContext; getContext throws a NullPointerException if called before that has
     * run.
     */
    private static UnitApplication application;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        application = this;
    }

    public void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        // Connect timeout of 5,000 ms and read timeout of 20,000 ms.
        config.imageDownloader(new BaseImageDownloader(getApplicationContext(), 5 *
                1000, 20 * 1000));
        config.threadPoolSize(3);
        config.diskCache(new UnlimitedDiskCache(getCacheDir()));
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(100 * 1024 * 1024);
        // The singleton must be initialised once before any display call; onCreate does this at
        // startup.
        ImageLoader.getInstance().init(config.build());

    }
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void onCreate() {
        super.onCreate();
        initImageLoader(getApplicationContext());
    }

    public static Context getContext() {
        return application.getApplicationContext();
    }

}
