// Stand-in for nekocode's RxLifecycle (published on JitPack only, not served here): called members
// only. bind(activity) watches that activity's lifecycle; disposeObservableWhen(event) ends a chain
// when the activity reaches the event (DESTROY_VIEW: the activity is destroyed).
package cn.nekocode.rxlifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

public final class RxLifecycle {
    private final BehaviorSubject<LifecycleEvent> events = BehaviorSubject.create();

    private RxLifecycle(final Activity activity) {
        final Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    events.onNext(LifecycleEvent.DESTROY_VIEW);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    public static RxLifecycle bind(Activity activity) {
        return new RxLifecycle(activity);
    }

    public <T> ObservableTransformer<T, T> disposeObservableWhen(final LifecycleEvent event) {
        return upstream -> upstream.takeUntil(events.filter(e -> e == event));
    }
}
