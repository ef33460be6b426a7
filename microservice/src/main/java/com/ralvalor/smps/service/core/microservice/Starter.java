/*
 * Entry point. It replaces logback's default setup with logback.xml from the classpath root, or
 * with conf/logback.xml when that is absent, then hands a new Config to MicroService to start.
 */
package com.ralvalor.smps.service.core.microservice;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;
import ch.qos.logback.core.joran.spi.JoranException;

import com.ralvalor.platform.microservice.core.MicroService;

import java.util.concurrent.TimeUnit;

import org.slf4j.LoggerFactory;

public class Starter {
	public static void main(String[] args) {
		// 先加载logback配置

		LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
		JoranConfigurator configurator = new JoranConfigurator();
		configurator.setContext(lc);
		// Resetting drops the automatic configuration, so only the appenders from the loaded file
		// stay active.
		lc.reset();
		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			
			
			if (cl.getResource("logback.xml") != null) {
				configurator.doConfigure(cl.getResourceAsStream("logback.xml"));
			}
			else {
				// 使用conf目录下的logback配置
				configurator.doConfigure(cl.getResourceAsStream("conf/logback.xml"));
			}
		} catch (JoranException e) {
			e.printStackTrace();
			try {
				// The pause keeps the printed stack trace visible for five seconds before the exit
				// with status 1.
				TimeUnit.SECONDS.sleep(5);
			} catch (InterruptedException e1) {
			}
			System.exit(1);
		}
	
		MicroService.me().init(new Config());
	}
}
