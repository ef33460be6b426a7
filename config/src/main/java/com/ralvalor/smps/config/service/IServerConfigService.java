package com.ralvalor.smps.config.service;

import com.ralvalor.platform.rpc.RemoteService;
import com.ralvalor.platform.rpc.proxy.page.LitePaging;
import com.ralvalor.smps.config.entity.MailServerConfig;
import com.ralvalor.smps.core.util.DateQueryBean;

/**
 * 邮箱配置服务接口
 */
@RemoteService(serviceCode = "smps")
public interface IServerConfigService {
    /**
     * 邮箱配置列表
     *
     * @param mailServerConfig mailServerConfig
     * @param pageNo           pageNo
     * @param pageSize         pageSize
     * @param sortField        sortField
     * @param sortOrder        sortOrder
     * @param dateQueryBean    dateQueryBean
     * @return 分页
     */
    LitePaging<MailServerConfig> queryServerConfigs(MailServerConfig mailServerConfig, Integer pageNo,
                                                    Integer pageSize, String sortField, String sortOrder, DateQueryBean dateQueryBean);


    /**
     * 查询邮箱配置是否存在
     * @param mailServerConfig mailServerConfig
     * @return 是否存在
     */
    boolean queryMailConfigExist(MailServerConfig mailServerConfig);

    /**
     * 新增邮箱配置
     *
     * @param mailServerConfig mailServerConfig
     * @return int
     */
    int addMailConfig(MailServerConfig mailServerConfig);

    /**
     * 更新邮箱配置命令服务
     *
     * @param mailServerConfig mailServerConfig
     */
    int updateMailConfig(MailServerConfig mailServerConfig);


    /**
     * 删除邮箱配置
     * @param id id
     * @return int
     */
    int delMailConfig(Long id);


    /**
     * 根据id查询配置详情
     * @param id id
     * @return 配置详情
     */
    MailServerConfig queryServerConfigById(Long id);

}
