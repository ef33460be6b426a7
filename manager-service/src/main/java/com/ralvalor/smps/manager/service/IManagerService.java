package com.ralvalor.smps.manager.service;

import com.ralvalor.platform.rpc.RemoteService;
import com.ralvalor.platform.rpc.proxy.page.LitePaging;
import com.ralvalor.smps.core.util.DateQueryBean;
import com.ralvalor.smps.manager.entity.Mail;

/**
 * The service code "smps" and these method signatures are exposed to remote callers through this
 * annotation, so any change here must be made together with those callers.
 */
@RemoteService(serviceCode = "smps")
public interface IManagerService {

    /**
     * 查询邮箱
     *
     * @param mail       参数
     * @param pageNo    当前页
     * @param pageSize  每页条数
     * @param sortField 排序字段
     * @param sortOrder 排序方式
     * @param dateQueryBean 日期查询条件
     * @return 返回的列表
     */
    LitePaging<Mail> queryMails(Mail mail, Integer pageNo, Integer pageSize,
                                   String sortField, String sortOrder,
                                   DateQueryBean dateQueryBean);

    /**
     * 新增邮箱
     *
     * @param mail 邮箱
     */
    void addMail(Mail mail);

    /**
     * 邮箱取消预警
     *
     * @param id 邮箱id
     */
    void updateMail(Long id);


    /**
     * 判断邮箱存不存在
     * @param address 邮箱地址
     * @return 是否存在
     */
    boolean checkMail(String address);
}
