/*
 * Reads and writes rows of t_mail_server with named-parameter SQL. Columns map onto
 * MailServerConfig properties through the AS aliases, which BeanPropertyRowMapper matches to
 * property names, so c_ssl maps to sl. The paged list shows only rows with c_status 1, while
 * lookup by id and delete by id ignore status. Insert fills defaults and always stores the valid
 * status. Update rewrites the editable columns but leaves c_status and n_time alone.
 */
package com.ralvalor.smps.serverConfig.dao;

import com.ralvalor.platform.datacenter.jpa.dao.BaseJpaDao;
import com.ralvalor.platform.datacenter.jpa.page.Pagination;
import com.ralvalor.smps.config.entity.MailServerConfig;
import com.ralvalor.smps.config.util.Constants;
import com.ralvalor.smps.core.util.DateQueryBean;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.stereotype.Repository;

@Repository
public class ServerConfigDao extends BaseJpaDao<MailServerConfig, Serializable>{

	public Pagination<MailServerConfig> queryServerConfigs(MailServerConfig condition, Integer pageNo,
			Integer pageSize, String sortName, String sortType, DateQueryBean queryBean) {
	    // The select list omits n_sort and c_roll, so list items come back with those properties
	    // unset; queryServerConfigById selects both.
	    StringBuffer sql = new StringBuffer();
	    sql.append(" SELECT n_id AS id , c_name AS name , c_short_name AS shortName ,");
		sql.append(" c_url AS url, c_pop3_url AS pop3Url, c_pop3_port AS pop3Port, c_smtp_url AS smtpUrl,");
		sql.append(" c_smtp_port AS smtpPort, c_imap_url AS imapUrl, c_imap_port AS imapPort, c_ssl AS sl, ");
		sql.append(" c_status AS status, c_note AS note,n_safe_mark AS safeMark");
	    sql.append(" FROM t_mail_server");
	    sql.append(" WHERE c_status = 1 ");
	    MapSqlParameterSource sqlParam = new MapSqlParameterSource();
	    
	    // condition must not be null because getName is called on it; a blank name adds no filter
	    // and lists every row with c_status 1.
	    if(StringUtils.isNotBlank(condition.getName())){
	        sql.append("AND c_name LIKE :name ");
	        // Wraps the name for a substring match, e.g. name "mail" binds "%mail%", and it is
	        // bound as a parameter rather than spliced into the SQL.
	        sqlParam.addValue("name", new StringBuilder("%").append(condition.getName()).append("%").toString());
	    }
	       
	    // 排序字段和方向直接拼入SQL，只接受列名字符和ASC/DESC
	    if(StringUtils.isNotEmpty(sortName) && StringUtils.isNotEmpty(sortType)
	            && sortName.matches("[A-Za-z0-9_.]+")
	            && ("ASC".equalsIgnoreCase(sortType) || "DESC".equalsIgnoreCase(sortType))){
            // Both parts are checked above, so sortName "c_name" with sortType "desc" gives ORDER
            // BY c_name desc, while a sortName with a space or quote, or a sortType such as "up",
            // falls to the default order.
            sql.append(new StringBuilder("ORDER BY ").append(sortName).append(" ").append(sortType).toString());
        }else{
            // Default order is n_sort, with n_id breaking ties between rows that share a sort
            // value.
            sql.append(" ORDER BY n_sort,n_id ASC");
        }    
	    // Arguments go to queryForPage as pageSize then pageNo, the reverse of this method's own
	    // parameter order.
	    return queryForPage(sql.toString(), pageSize, pageNo, sqlParam, BeanPropertyRowMapper.newInstance(MailServerConfig.class));
	}

	/**
	 * <b>功能描述：</b>根据id查询服务详细
	 * @param id 配置id
	 * @return 邮箱服务配置
	 */
	public MailServerConfig queryServerConfigById(Long id){
		 StringBuffer sql = new StringBuffer();
		    sql.append(" SELECT n_id AS id , c_name AS name , c_short_name AS shortName ,n_sort AS sort,");
			sql.append(" c_url AS url, c_pop3_url AS pop3Url, c_pop3_port AS pop3Port, c_smtp_url AS smtpUrl,");
			sql.append(" c_smtp_port AS smtpPort, c_imap_url AS imapUrl, c_imap_port AS imapPort, c_ssl AS sl, ");
			sql.append(" c_roll AS roll,c_status AS status, c_note AS note,n_safe_mark AS safeMark");
		    sql.append(" FROM t_mail_server");
		    // No status filter here, so a row with any c_status is returned for its id; unlike the
		    // list query this one also selects sort and roll.
		    sql.append(" WHERE n_id=:id ");
		    return queryForObject(sql.toString(), new MapSqlParameterSource().addValue("id", id), BeanPropertyRowMapper.newInstance(MailServerConfig.class));
	}
	
	/**
     * <b>功能描述：</b>根据域名查询 ，是否已经存在
	 * @param mailServer 待添加的配置
	 * @return true：不存在，false：存在
	 */
	public boolean queryMailConfigExist(MailServerConfig mailServer){
		StringBuffer sql = new StringBuffer("SELECT n_id, c_name, c_short_name, ");
		sql.append(" c_url, c_pop3_url, c_pop3_port, c_smtp_url,");
		sql.append(" c_smtp_port, c_imap_url, c_imap_port, c_ssl, c_status, c_note ");
		sql.append(" FROM t_mail_server");
	    sql.append(" WHERE c_status = :status  AND c_url=:url ");
	    sql.append(" ORDER BY n_sort DESC");
		MapSqlParameterSource params = new MapSqlParameterSource();
		params.addValue("status", Constants.MAIL_SERVER_STATUS_VALID);
		params.addValue("url", mailServer.getUrl());
		// Only the row count is used, so the selected columns and ORDER BY do not change the
		// result: zero matching valid rows returns true, one or more returns false.
		if(queryForList(sql.toString(), params).size() <= 0 ){
			return true;
		}
		return false;
	}
	
	/**
	 * <b>功能描述：</b>增加邮箱配置
	 * @param mailServer 邮箱配置模型
	 * @return int
	 */
	public int addMailConfig(MailServerConfig mailServer){
	    StringBuffer sql = new StringBuffer("INSERT INTO t_mail_server(c_name,c_short_name,");
	    sql.append("n_sort,c_url,c_pop3_url,c_pop3_port, c_smtp_url,c_smtp_port,c_ssl,c_roll,");
	    sql.append("c_status,c_note,n_time,c_imap_url,c_imap_port,n_safe_mark)");
	    sql.append("VALUES(:c_name,:c_short_name,:n_sort,:c_url,:c_pop3_url,");
	    sql.append(" :c_pop3_port,:c_smtp_url,:c_smtp_port,:c_ssl,:c_roll,:c_status,");
	    sql.append(" :c_note,:n_time,:c_imap_url,:c_imap_port,:n_safe_mark)");
	    MapSqlParameterSource param = new MapSqlParameterSource();
        param.addValue("c_name",mailServer.getName());
        // c_short_name is filled from the name, not from a separate short-name property.
        param.addValue("c_short_name",mailServer.getName());
        param.addValue("n_sort",mailServer.getSort());
        param.addValue("c_url",mailServer.getUrl());
        param.addValue("c_pop3_url",mailServer.getPop3Url());
        param.addValue("c_pop3_port",mailServer.getPop3Port());
        param.addValue("c_smtp_url",mailServer.getSmtpUrl());
        param.addValue("c_smtp_port",mailServer.getSmtpPort());
        // A blank ssl value falls back to Constants.MAIL_SERVER_SSL_NOT_NEED and a blank roll to
        // 2, e.g. roll "" stores 2 while roll "1" stores "1".
        param.addValue("c_ssl",StringUtils.isBlank(mailServer.getSl()) ? Constants.MAIL_SERVER_SSL_NOT_NEED : mailServer.getSl());
        param.addValue("c_roll",StringUtils.isBlank(mailServer.getRoll()) ? 2 : mailServer.getRoll());
        // Every new row starts with the valid status, the same constant the duplicate check
        // filters on; n_time records creation in epoch milliseconds.
        param.addValue("c_status",Constants.MAIL_SERVER_STATUS_VALID);
        param.addValue("c_note",mailServer.getNote());
        param.addValue("n_time",System.currentTimeMillis());
        param.addValue("c_imap_url",mailServer.getImapUrl());
        param.addValue("c_imap_port",mailServer.getImapPort());
        param.addValue("n_safe_mark",mailServer.getSafeMark());
        return executeSql(sql.toString(), param);
	}
	

	/**
	 * <b>功能描述：</b>修改邮箱配置
	 * @param mailServer 邮箱配置模型
	 * @return int
	 */
	public int updateMailConfig(MailServerConfig mailServer){
		StringBuffer sql = new StringBuffer();
		sql.append("UPDATE t_mail_server SET c_name=:c_name,c_short_name=:c_short_name,n_sort=:n_sort,c_url=:c_url,");
		sql.append(" c_pop3_url=:c_pop3_url,c_pop3_port=:c_pop3_port,c_smtp_url=:c_smtp_url,");
		sql.append(" c_smtp_port=:c_smtp_port,c_ssl=:c_ssl,c_roll=:c_roll,");
		sql.append(" c_note=:c_note,c_imap_url=:c_imap_url,c_imap_port=:c_imap_port,");
		// c_status and n_time are not in the SET list, so an update keeps the row's status and
		// creation time; the row is chosen by the id property.
		sql.append(" n_safe_mark=:n_safe_mark WHERE n_id =:n_id");
		MapSqlParameterSource param = new MapSqlParameterSource();
        param.addValue("c_name",mailServer.getName());
        param.addValue("n_sort",mailServer.getSort());
        param.addValue("c_short_name", mailServer.getName());
        param.addValue("c_pop3_url",mailServer.getPop3Url());
        param.addValue("c_pop3_port",mailServer.getPop3Port());
        param.addValue("c_smtp_url",mailServer.getSmtpUrl());
        param.addValue("c_smtp_port",mailServer.getSmtpPort());
        param.addValue("c_ssl",StringUtils.isBlank(mailServer.getSl()) ? Constants.MAIL_SERVER_SSL_NOT_NEED : mailServer.getSl());
        param.addValue("c_roll",StringUtils.isBlank(mailServer.getRoll()) ? 2 : mailServer.getRoll());
        param.addValue("c_note",mailServer.getNote());
        param.addValue("c_imap_url",mailServer.getImapUrl());
        param.addValue("c_imap_port",mailServer.getImapPort());
        param.addValue("c_url",mailServer.getUrl()); 
        // Unlike insert, a null safe mark is replaced by 2 here; blank ssl and roll get the same
        // defaults as on insert.
        param.addValue("n_safe_mark",mailServer.getSafeMark()==null? 2:mailServer.getSafeMark());
        param.addValue("n_id",mailServer.getId());
		
		return executeSql(sql.toString(), param);
	}
	
	/**
	 * <b>功能描述：</b>删除邮箱配置
	 * @param id 配置id
	 * @return int
	 */
	public int delMailConfig(Long id){
		// Removes the row outright whatever its status, and the return value is passed on from
		// executeSql.
		String sql = "DELETE FROM t_mail_server WHERE n_id=:n_id";
		MapSqlParameterSource parameterSource = new MapSqlParameterSource();
		parameterSource.addValue("n_id", id);
		return executeSql(sql, parameterSource);
	}
	
	
	
}
