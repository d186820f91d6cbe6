/*
 * Sets up process-wide services at start: it picks the API base URL, injects itself through
 * Dagger, configures Realm with a migration, opens a greenDAO session, builds the job queue and
 * keeps itself in a static field. Other code reaches these through getInstance and the getters.
 * The job manager and analytics tracker are created lazily under the object's lock, while the DAO
 * session exists only once onCreate has run.
 */
package com.ralnovel.activities;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.c2pp3d.di.component.DaggerAppComponent;
import com.ralnovel.activities.daogen.DaoMaster;
import com.ralnovel.activities.daogen.DaoSession;
import com.ralnovel.activities.database.OpenHelper;
import com.ralnovel.activities.models.realm.RealmUtil.HdfcRealmMigration;
import com.ralnovel.activities.utils.MyGcmJobService;
import com.ralnovel.activities.utils.MyJobService;

import javax.inject.Inject;

import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * The application: points the API client at its backend, opens the greenDAO session, the Realm store and the job
 * queue, and is the Dagger injector of the C2P3D activities.
 */
public class HdfcApplication extends Application implements HasActivityInjector {

    /** HdfcRealmMigration drops StateCityResponseModel on the way to this version. */
    private static final long REALM_SCHEMA_VERSION = 3;

    /**
     * Null until onCreate runs; it is assigned first there so that code started from onCreate can
     * already use getInstance.
     */
    private static HdfcApplication instance;

    @Inject
    Lazy<DispatchingAndroidInjector<Activity>> activityDispatchingAndroidInjector;

    private JobManager jobManager;
    private DaoSession daoSession;
    private Tracker tracker;

    public static HdfcApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // A system property named hdfc.api.base.url, when set, takes precedence over the
        // api_base_url string resource.
        HdfcApiClient.BASE_URL = System.getProperty("hdfc.api.base.url", getString(R.string.api_base_url));
        // Injection runs early so that activityDispatchingAndroidInjector is in place before any
        // activity asks activityInjector for it.
        DaggerAppComponent.builder().application(this).build().inject(this);
        // Realm.init has to precede setDefaultConfiguration; the schema version paired with the
        // migration lets an older store be upgraded when it is opened.
        Realm.init(this);
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(new HdfcRealmMigration())
                .build());
        // The database key; the host runs the encrypted helper on its plain SQLite, which takes no key.
        daoSession = new DaoMaster(OpenHelper.getHelper(this).getEncryptedWritableDb(getPackageName())).newSession();
        // Built here so the queue exists from startup; the result is kept in the field.
        getJobManager();
    }

    /**
     * Jobs run on a small consumer pool; the platform job scheduler (API 21+) wakes the queue through MyJobService,
     * and GCM Network Manager through MyGcmJobService where the platform has none.
     */
    public synchronized JobManager getJobManager() {
        if (jobManager == null) {
            // Runs between one and three consumer threads; loadFactor 3 lets about three waiting
            // jobs build up per consumer before another starts, and an idle consumer stays alive
            // for 120 seconds.
            Configuration configuration = new Configuration.Builder(this)
                    .minConsumerCount(1)
                    .maxConsumerCount(3)
                    .loadFactor(3)
                    .consumerKeepAlive(120)
                    .scheduler(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                            ? FrameworkJobSchedulerService.createSchedulerFor(this, MyJobService.class)
                            : GcmJobSchedulerService.createSchedulerFor(this, MyGcmJobService.class), true)
                    .build();
            jobManager = new JobManager(configuration);
        }
        return jobManager;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public synchronized Tracker getTracker() {
        if (tracker == null) {
            // Created once, on the first call, from the ga_tracking_id resource; synchronized so
            // that concurrent first calls share one tracker.
            tracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
        }
        return tracker;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(this);
    }

    public String getAdvertisingId() {
        // Returns the Settings.Secure ANDROID_ID value, read fresh on every call.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        // Calling get on the Lazy builds the dispatching injector on first use; it fails if the
        // injection in onCreate has not run yet.
        return activityDispatchingAndroidInjector.get();
    }
}
