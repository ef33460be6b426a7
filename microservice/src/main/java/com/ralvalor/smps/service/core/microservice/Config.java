/*
 * Wires an SMPS microservice into the platform. configPlugin builds a Spring context from the
 * matching applicationContext XML files on the classpath and registers it as a plugin. afterStart
 * sets the paging getter names on PagingConverter, then starts a Netty RPC provider. The
 * provider's address, port and thread ceiling come from system.properties, falling back to the
 * constants below.
 */
package com.ralvalor.smps.service.core.microservice;

import com.ralvalor.platform.common.lite.kit.prop.Prop;
import com.ralvalor.platform.common.lite.kit.prop.PropKit;
import com.ralvalor.platform.microservice.config.MicroServiceConfig;
import com.ralvalor.platform.microservice.plugin.Plugins;
import com.ralvalor.platform.microservice.spring.SpringPlugin;
import com.ralvalor.platform.rpc.provider.ProviderStarter;
import com.ralvalor.platform.rpc.proxy.PagingConverter;

import java.net.BindException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;

@SuppressWarnings("deprecation")
public class Config extends MicroServiceConfig {
	private Logger logger = LoggerFactory.getLogger(Config.class);

	/** 默认IP */
	public static final String IP = "127.0.0.1";

	/** 默认端口 */
	public static final int PORT = 6666;

	/** 最大工作线程 */
	public static final int MAXWORKTHREAD = 5000;

	@Override
	public void configPlugin(Plugins me) {
		// 使用SpringPlugin进行Spring托管

		String[] configLocations = new String[] { "classpath*:/META-INF/spring/applicationContext-*.xml","classpath*:/applicationContext.xml" };
		// Built with config locations, the context refreshes at once, so bean creation errors are
		// thrown here, before the plugin is registered.
		ClassPathXmlApplicationContext ac	 = new ClassPathXmlApplicationContext(configLocations);
		
		// 注册SpringPlugin
		me.add(new SpringPlugin(ac));
	}

	@Override
	public void afterStart() {
		//对PagingConverter的相关分页字段参数进行赋值
		PagingConverter.pageNoMethodName = "getPageNo";
		// These names are set before start() so they are already in place when the provider begins
		// taking calls.
		PagingConverter.pageSizeMethodName = "getPageSize";
		PagingConverter.totalCountMethodName = "getTotalCount";
		PagingConverter.totalPageMethodName = "getTotalPage";
		PagingConverter.dataListMethodName = "getList";
		// 读取RPC服务配置
		Prop prop = PropKit.use("system.properties");
		
		String ip = prop.get("rpc.smps.ip",IP);
		int port = prop.getInt("rpc.smps.port",PORT);
		int maxWorkThread = prop.getInt("rpc.smps.maxWorkThread",MAXWORKTHREAD);
				
		// A bind failure ends the process with status 1; an interrupt is only logged.
		try {
			ProviderStarter.
			NETTY.
			setMaxWorkThread(maxWorkThread)
					.start(ip, port);
			
			// This line is logged at debug level, so it stays hidden unless debug output is
			// enabled.
			logger.debug("=================>SMPS服务启动成功！服务地址:{}:{},最大工作线程数{}", 
					new Object []{ip,port,maxWorkThread});		
		} catch (BindException e) {
			logger.error("服务绑定异常",e);
			System.exit(1);
		} catch (InterruptedException e) {
			logger.error("线程异常",e);
		}
	}
}
