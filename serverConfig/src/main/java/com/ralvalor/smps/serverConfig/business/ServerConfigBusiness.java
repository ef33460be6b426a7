package com.ralvalor.smps.serverConfig.business;

import com.ralvalor.platform.rpc.proxy.page.LitePaging;
import com.ralvalor.smps.config.entity.MailServerConfig;
import com.ralvalor.smps.core.util.DateQueryBean;

/**
 * Contract for mail server configs. queryMailConfigExist answers the opposite of its name: true
 * means no valid config has the same url, false means one already exists. Read its result that
 * way.
 */
public interface ServerConfigBusiness {
	
	/**
	 * <b>功能描述：</b>查询 ServerConfigs分页
	 * @param condition 条件对象
	 * @param pageNo 当前页
	 * @param pageSize 页大小
	 * @param sortName 排序字段
	 * @param sortType 排序类型	
	 * @param queryBean 日期对象
	 * @return ServerConfig分页对象
	 */
	LitePaging<MailServerConfig> queryServerConfigs(MailServerConfig condition, Integer pageNo,
			Integer pageSize, String sortName, String sortType, DateQueryBean queryBean);

	/**
     * <b>功能描述：</b>根据域名查询 ，是否已经存在
	 * @param mailServer 待添加的配置
	 * @return true：不存在，false：存在
	 */
	public boolean queryMailConfigExist(MailServerConfig mailServer);
	
	/**
     * <b>功能描述：</b>增加配置
	 * @param mailServer 邮箱配置
	 * @return int
	 */
	public int addMailConfig(MailServerConfig mailServer);

	/**
     * <b>功能描述：</b>修改配置
	 * @param mailServer 邮箱配置
	 * @return int
	 */
	public int updateMailConfig(MailServerConfig mailServer);
	
	/**
	 * <b>功能描述：</b>删除邮箱配置
	 * @param id 配置id
	 * @return int
	 */
	public int delMailConfig(Long id);
	
	
	/**
	 * <b>功能描述：</b>根据id查询服务详细
	 * @param id 配置id
	 * @return 邮箱服务配置
	 */
	public MailServerConfig queryServerConfigById(Long id);
	
}
