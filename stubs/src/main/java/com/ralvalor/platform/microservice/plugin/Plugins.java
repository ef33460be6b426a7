// Stand-in for the maker's platform: the plugins a service adds, started in that order.
package com.ralvalor.platform.microservice.plugin;

import java.util.ArrayList;
import java.util.List;

public class Plugins {
    public interface Plugin {
        void start();
    }

    private final List<Plugin> plugins = new ArrayList<Plugin>();

    public Plugins add(Plugin plugin) {
        plugins.add(plugin);
        return this;
    }

    public void start() {
        for (Plugin plugin : plugins) {
            plugin.start();
        }
    }
}
