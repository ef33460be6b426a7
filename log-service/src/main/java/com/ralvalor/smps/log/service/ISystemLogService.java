/*
 * Declares the contract for reading system log records as a page, using a sample log, paging,
 * sorting and date-range arguments, and for saving one log record.
 */
package com.ralvalor.smps.log.service;

import com.ralvalor.platform.rpc.proxy.page.LitePaging;
import com.ralvalor.smps.log.entity.SystemLog;
import com.ralvalor.smps.core.util.DateQueryBean;

public interface ISystemLogService {

	LitePaging<SystemLog> querySystemLogs(SystemLog systemLog, Integer pageNo,
			Integer pageSize, String sortField, String sortOrder, DateQueryBean dateQuery);
	void saveSystemLog(SystemLog systemlog);
}
