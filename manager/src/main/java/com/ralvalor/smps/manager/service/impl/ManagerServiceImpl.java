/*
 * Spring component that implements IManagerService by forwarding each call, with its arguments
 * unchanged, to the injected ManagerBusiness, which in turn calls ManagerDao. Results and
 * exceptions pass back the same way.
 */
package com.ralvalor.smps.manager.service.impl;

import com.ralvalor.platform.rpc.proxy.page.LitePaging;
import com.ralvalor.smps.core.util.DateQueryBean;
import com.ralvalor.smps.manager.business.ManagerBusiness;
import com.ralvalor.smps.manager.entity.Mail;
import com.ralvalor.smps.manager.service.IManagerService;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class ManagerServiceImpl implements IManagerService {
    @Resource
    private ManagerBusiness business;

    @Override
    public LitePaging<Mail> queryMails(Mail condition, Integer pageNo,
            Integer pageSize, String sortName, String sortType,DateQueryBean queryBean) {
        return business.queryMails(condition, pageNo, pageSize, sortName, sortType,queryBean);
    }

    @Override
    public void addMail(Mail mail) {
        business.addMail(mail);
    }

    @Override
    public void updateMail(Long id) {
        business.updateMail(id);
    }

    @Override
    public boolean checkMail(String mail) {
        return business.checkMail(mail);
    }
}
