/*
 * Declares the mail-account operations: a filtered, sorted, paged listing, a check that an address
 * is not yet stored, adding an account, and retiring one by id.
 */
package com.ralvalor.smps.manager.business;

import com.ralvalor.platform.rpc.proxy.page.LitePaging;
import com.ralvalor.smps.core.util.DateQueryBean;
import com.ralvalor.smps.manager.entity.Mail;

public interface ManagerBusiness {
    LitePaging<Mail> queryMails(Mail condition,
            Integer pageNo,
            Integer pageSize,
            String sortName,
            String sortType,
            DateQueryBean queryBean);
    
    boolean checkMail(String mail);
    
    void addMail(Mail mail);
    
    void updateMail(Long id);
}
