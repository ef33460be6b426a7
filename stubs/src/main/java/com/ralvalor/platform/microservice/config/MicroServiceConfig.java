// Stand-in for the maker's platform: what a service configures; MicroService.init calls it.
package com.ralvalor.platform.microservice.config;

import com.ralvalor.platform.microservice.plugin.Plugins;

public abstract class MicroServiceConfig {
    /** Adds the plugins that MicroService starts. */
    public abstract void configPlugin(Plugins me);

    /** Runs once every plugin has started. */
    public abstract void afterStart();
}
