/*
 * Spring service that implements the business interface by passing each call unchanged to the
 * injected ManagerDao. It adds no checks or conversions of its own, apart from the page type.
 */
package com.ralvalor.smps.manager.business.impl;

import com.ralvalor.platform.rpc.proxy.PagingConverter;
import com.ralvalor.platform.rpc.proxy.page.LitePaging;
import com.ralvalor.smps.core.util.DateQueryBean;
import com.ralvalor.smps.manager.business.ManagerBusiness;
import com.ralvalor.smps.manager.dao.ManagerDao;
import com.ralvalor.smps.manager.entity.Mail;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ManagerBusinessImpl implements ManagerBusiness {

    @Autowired
    private ManagerDao dao;

    @Override
    public LitePaging<Mail> queryMails(Mail condition, Integer pageNo,
            Integer pageSize, String sortName, String sortType,DateQueryBean queryBean) {
        // The DAO returns a Pagination, and PagingConverter turns it into the LitePaging type the
        // interface promises, so callers never handle the persistence-layer page class.
        return PagingConverter.convert(dao.queryMails(condition, pageNo,
                pageSize, sortName, sortType,queryBean));
    }

    @Override
    public void addMail(Mail mail) {
        dao.addMail(mail);
    }

    @Override
    public void updateMail(Long id) {
       dao.updateMail(id);       
    }

    @Override
    public boolean checkMail(String mail) {
      return dao.checkMail(mail);
    }

}
