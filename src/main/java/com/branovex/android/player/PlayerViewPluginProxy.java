/*
 * Builds the set of view components that PlayerView attaches, by asking every plugin registered
 * with PlayerSDK to create one. A component whose id class matches one already collected is
 * skipped. A plugin whose create call throws is logged and left out, so one failing plugin does
 * not stop the rest. The result is a HashMap with no defined order, which is why PlayerView.init
 * sorts the components by elevation before attaching them.
 */
package com.branovex.android.player;

import com.branovex.android.PlayerSDK;
import com.branovex.logutils.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerViewPluginProxy {

    public final Map<Class<?>, PlayerViewPlugin.PlayerViewComponent> plugins;

    public PlayerViewPluginProxy(Map<Class<?>, PlayerViewPlugin.PlayerViewComponent> plugins) {
        this.plugins = plugins;
    }

    public Map<Class<?>, PlayerViewPlugin.PlayerViewComponent> getPlugins() {
        return plugins;
    }

    public static PlayerViewPluginProxy create() {
        Map<Class<?>, PlayerViewPlugin.PlayerViewComponent> plugins = new HashMap<>();
        for (PlayerViewPlugin pvcp : (List<PlayerViewPlugin>) PlayerSDK.getPlayerViewPlugins()) {
            try {
                PlayerViewPlugin.PlayerViewComponent pvc = pvcp.create();
                if (pvc != null) {
                    Class clazz = pvc.id();
                    // A null id bypasses the duplicate check, so such a component is always kept.
                    if (clazz != null) {
                        boolean skip = false;
                        for (PlayerViewPlugin.PlayerViewComponent v : plugins.values()) {
                            Class existingClazz = v.id();
                            if (existingClazz != null && clazz.equals(existingClazz)) {
                                Log.d("PlayerViewPluginProxy", "View Component with id " + clazz.getSimpleName() + " already registered, skipping " + pvcp.toString());
                                skip = true;
                                break;
                            }
                        }
                        if (skip) {
                            continue;
                        }
                    }
                    Log.d("PlayerViewPluginProxy", "Created Player View plugin " + pvcp);
                    // Entries are keyed by the plugin's class, not by the component id, so a later
                    // plugin of the same class replaces the earlier entry.
                    plugins.put(pvcp.getClass(), pvc);
                }
            } catch (Exception e) {
                Log.e("PlayerViewPluginProxy", "Error while creating PlayerViewComponent from PlayerViewPlugin " + pvcp, e);
            }
        }
        return new PlayerViewPluginProxy(plugins);
    }
}
