// Stand-in for the maker's platform: hands each bean of the Spring context that implements an
// interface annotated @RemoteService to the RPC provider, under that interface.
package com.ralvalor.platform.microservice.spring;

import com.ralvalor.platform.microservice.plugin.Plugins;
import com.ralvalor.platform.rpc.RemoteService;
import com.ralvalor.platform.rpc.provider.ProviderStarter;

import org.springframework.context.ApplicationContext;
import org.springframework.util.ClassUtils;

public class SpringPlugin implements Plugins.Plugin {
    private final ApplicationContext context;

    public SpringPlugin(ApplicationContext context) {
        this.context = context;
    }

    @Override
    public void start() {
        for (Object bean : context.getBeansOfType(Object.class).values()) {
            for (Class<?> type : ClassUtils.getAllInterfaces(bean)) {
                if (type.isAnnotationPresent(RemoteService.class)) {
                    ProviderStarter.NETTY.register(type, bean);
                }
            }
        }
    }
}
