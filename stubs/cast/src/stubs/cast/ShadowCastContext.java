// Stands in for the cast framework's CastContext (play-services-cast-framework), which needs Google Play services: it reads the app's cast options, brings in the phone's cast service (the route provider) and keeps the session manager.
package stubs.cast;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

import java.util.concurrent.Executor;

/**
 * The shared cast context, made the first time it is asked for with a context: the options come from the provider
 * that the manifest names (OPTIONS_PROVIDER_CLASS_NAME), the merged route selector is the cast category of their
 * receiver id, the receiver "Stue" is published to the media router, and the session manager hears the router.
 */
@Implements(CastContext.class)
public class ShadowCastContext {

    private static CastContext shared;

    private CastOptions options;
    private MediaRouteSelector selector;
    private SessionManager sessionManager;

    @Resetter
    public static void reset() {
        shared = null;
    }

    @Implementation
    protected static Task<CastContext> getSharedInstance(Context context, Executor executor) {
        return Tasks.forResult(getSharedInstance(context));
    }

    @Implementation
    protected static CastContext getSharedInstance(Context context) {
        if (shared == null) shared = create(context.getApplicationContext());
        return shared;
    }

    @Implementation
    protected static CastContext getSharedInstance() {
        return shared;
    }

    @Implementation
    protected CastOptions getCastOptions() {
        return options;
    }

    @Implementation
    protected MediaRouteSelector getMergedSelector() {
        return selector;
    }

    @Implementation
    protected SessionManager getSessionManager() {
        return sessionManager;
    }

    @Implementation
    protected void addCastStateListener(CastStateListener listener) {
        ((ShadowSessionManager) Shadow.extract(sessionManager)).castStateListeners.add(listener);
    }

    @Implementation
    protected void removeCastStateListener(CastStateListener listener) {
        ((ShadowSessionManager) Shadow.extract(sessionManager)).castStateListeners.remove(listener);
    }

    private static CastContext create(Context context) {
        CastOptions options;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String provider = info.metaData.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY);
            options = ((OptionsProvider) Class.forName(provider).getDeclaredConstructor().newInstance()).getCastOptions(context);
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException | NullPointerException e) {
            throw new IllegalStateException("the manifest names no cast options provider", e);
        }
        String category = CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId());
        CastReceiver receiver = new CastReceiver();
        MediaRouter router = MediaRouter.getInstance(context);
        // one receiver on the network, however often the application is made in this process
        for (MediaRouter.ProviderInfo old : router.getProviders()) {
            if (old.getProviderInstance() instanceof CastRouteProvider) router.removeProvider(old.getProviderInstance());
        }
        router.addProvider(new CastRouteProvider(context, category, receiver));

        CastContext castContext = Shadow.newInstanceOf(CastContext.class);
        ShadowCastContext state = Shadow.extract(castContext);
        state.options = options;
        state.selector = new MediaRouteSelector.Builder().addControlCategory(category).build();
        state.sessionManager = Shadow.newInstanceOf(SessionManager.class);
        ShadowSessionManager sessions = Shadow.extract(state.sessionManager);
        sessions.attach(router, receiver);
        router.addCallback(state.selector, sessions.routes);
        return castContext;
    }
}
