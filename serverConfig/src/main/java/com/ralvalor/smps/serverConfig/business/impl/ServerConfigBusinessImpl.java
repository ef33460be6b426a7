/*
 * Exposes mail server configuration operations as a Spring service by passing each call straight
 * to the injected ServerConfigDao. The paged listing is the only method that transforms its
 * result. Every other method returns the DAO's value unchanged, so the DAO's defaults and filters
 * decide the behaviour callers see.
 */
package com.ralvalor.smps.serverConfig.business.impl;

import com.ralvalor.platform.rpc.proxy.PagingConverter;
import com.ralvalor.platform.rpc.proxy.page.LitePaging;
import com.ralvalor.smps.config.entity.MailServerConfig;
import com.ralvalor.smps.core.util.DateQueryBean;
import com.ralvalor.smps.serverConfig.business.ServerConfigBusiness;
import com.ralvalor.smps.serverConfig.dao.ServerConfigDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ServerConfigBusinessImpl implements ServerConfigBusiness {
	@Autowired
	private ServerConfigDao dao;

	@Override
	public LitePaging<MailServerConfig> queryServerConfigs(
			MailServerConfig condition, Integer pageNo, Integer pageSize,
			String sortName, String sortType, DateQueryBean queryBean) {
		// The DAO returns a Pagination, and PagingConverter turns it into the LitePaging type the
		// interface promises.
		return PagingConverter.convert(dao.queryServerConfigs(condition, pageNo, pageSize, sortName, sortType, queryBean));
	}
	
	/**
     * <b>功能描述：</b>根据域名查询 ，是否已经存在
	 * @param mailServer 待添加的配置
	 * @return true：不存在，false：存在
	 */
	@Override
	public boolean queryMailConfigExist(MailServerConfig mailServer) {
		// True means no row with the valid status has the same url, so callers branch on "not
		// present" when it is true.
		return dao.queryMailConfigExist(mailServer);
	}
	
    /**
     * <b>功能描述：</b>增加配置
	 * @param mailServer 邮箱配置
	 * @return int
	 */
	@Override
	public int addMailConfig(MailServerConfig mailServer) {
		return dao.addMailConfig(mailServer);
	}


    /**
     * <b>功能描述：</b>修改配置
	 * @param mailServer 邮箱配置
	 * @return int
	 */
	@Override
	public int updateMailConfig(MailServerConfig mailServer) {
		return dao.updateMailConfig(mailServer);
	}

	
	/**
	 * <b>功能描述：</b>删除邮箱配置
	 * @param id 配置id
	 * @return int
	 */
	@Override
	public int delMailConfig(Long id) {
		return dao.delMailConfig(id);
	}
	
	/**
	 * <b>功能描述：</b>根据id查询服务详细
	 * @param id 配置id
	 * @return 邮箱服务配置
	 */
	@Override
	public MailServerConfig queryServerConfigById(Long id){
		return dao.queryServerConfigById(id);
	}	
}
