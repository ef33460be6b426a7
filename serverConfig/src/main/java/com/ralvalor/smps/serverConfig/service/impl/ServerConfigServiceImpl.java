package com.ralvalor.smps.serverConfig.service.impl;

import com.ralvalor.platform.rpc.proxy.page.LitePaging;
import com.ralvalor.smps.config.entity.MailServerConfig;
import com.ralvalor.smps.config.service.IServerConfigService;
import com.ralvalor.smps.core.util.DateQueryBean;
import com.ralvalor.smps.serverConfig.business.ServerConfigBusiness;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * <b>功能描述：</b>服务配置实现类
 */
@Component
public class ServerConfigServiceImpl implements IServerConfigService {
	@Resource
    private ServerConfigBusiness business;

	/**
	 * <b>功能描述：</b>分页查询服务配置列表
	 * @param condition 查询条件
	 * @param pageNo 当前页
	 * @param pageSize 页大小
	 * @param sortName 排序字段
	 * @param sortType 排序类型
	 * @param queryBean 日期查询对象
	 */
	@Override
	public LitePaging<MailServerConfig> queryServerConfigs(
			MailServerConfig condition, Integer pageNo, Integer pageSize,
			String sortName, String sortType, DateQueryBean queryBean) {
		return business.queryServerConfigs(condition, pageNo, pageSize, sortName, sortType, queryBean);
	}
	
	/**
	 * <b>功能描述：</b>门户查询 域名是否存在
	 * @param mailServer 邮箱配置
	 */
	@Override
	public boolean queryMailConfigExist(MailServerConfig mailServer) {
		// Returns true when no config with valid status has this domain, and false when one does.
		return business.queryMailConfigExist(mailServer);
	}


	/**
	 * <b>功能描述：</b>增加配置
	 * @param mailServer 邮箱配置
	 */
	@Override
	public int addMailConfig(MailServerConfig mailServer) {
		return business.addMailConfig(mailServer);
	}
	
    /**
	 * <b>功能描述：</b>修改邮箱
	 * @param mailServer 邮箱配置
	 */
	@Override
	public int updateMailConfig(MailServerConfig mailServer) {
		return business.updateMailConfig(mailServer);
	}

	/**
	 * <b>功能描述：</b>删除邮箱
	 * @param id 配置id
	 */
	@Override
	public int delMailConfig(Long id) {
		return business.delMailConfig(id);
	}
	
	
	/**
	 * <b>功能描述：</b>查询服务器配置详细
	 * @param id 配置id
	 * @return 邮箱服务配置
	 */
	@Override
	public MailServerConfig queryServerConfigById(Long id){
		// Reads by id without a status filter, so rows of any status are returned.
		return business.queryServerConfigById(id);
	}

}
