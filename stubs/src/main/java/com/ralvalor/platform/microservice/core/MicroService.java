// Stand-in for the maker's platform: brings a service up from its config.
package com.ralvalor.platform.microservice.core;

import com.ralvalor.platform.microservice.config.MicroServiceConfig;
import com.ralvalor.platform.microservice.plugin.Plugins;

public class MicroService {
    private static final MicroService ME = new MicroService();

    public static MicroService me() {
        return ME;
    }

    public void init(MicroServiceConfig config) {
        Plugins plugins = new Plugins();
        config.configPlugin(plugins);
        plugins.start();
        config.afterStart();
    }
}
