/*
 * Repository for the t_mail table, built on BaseJpaDao's named-parameter SQL helpers. The listing
 * builds its SELECT from optional filters and a checked sort, and the check looks for an exact
 * address match. Adding looks up the server row from the address's domain before inserting, and
 * retiring reads a row, deletes it from t_mail and inserts a copy into t_invalid_mail.
 */
package com.ralvalor.smps.manager.dao;

import com.ralvalor.platform.datacenter.jpa.dao.BaseJpaDao;
import com.ralvalor.platform.datacenter.jpa.page.Pagination;
import com.ralvalor.smps.core.util.DateQueryBean;
import com.ralvalor.smps.manager.entity.Mail;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.stereotype.Repository;

@Repository
public class ManagerDao extends BaseJpaDao<Mail, Serializable> {
    /**
     * 分页查询所有邮箱信息
     * @return Pagination<Mail>
     */
    public Pagination<Mail> queryMails(Mail condition, Integer pageNo,
            Integer pageSize, String sortName, String sortType,DateQueryBean queryBean) {
        StringBuffer sql = new StringBuffer();
        sql.append(" SELECT n_id AS id,c_mail AS mail,c_user_account AS account,");
        sql.append(" n_mail_server_id AS serverId , n_time AS time");
        // WHERE 1=1 lets each optional filter below begin with AND, whether or not an earlier
        // filter was added.
        sql.append(" FROM t_mail WHERE 1=1 ");
        MapSqlParameterSource sqlParam = new MapSqlParameterSource();
        // condition must not be null, because its getters are called unconditionally; a blank
        // value (null, empty or whitespace) adds no filter.
        if (StringUtils.isNotBlank(condition.getMail())) {
            sql.append(" AND c_mail LIKE :mail ");
            // Wrapping the value in % makes this a substring match: "abc" becomes "%abc%".
            sqlParam.addValue("mail", new StringBuilder("%").append(
                    condition.getMail()).append("%").toString());
        }
        if (StringUtils.isNotBlank(condition.getAccount())) {
            sql.append(" AND c_user_account LIKE :account ");
            sqlParam.addValue("account", new StringBuilder("%").append(
                    condition.getAccount()).append("%").toString());
        }
        // 排序字段直接拼入SQL，只接受列名形式的字段和ASC/DESC
        if (StringUtils.isNotEmpty(sortName) && StringUtils.isNotEmpty(sortType)
                && sortName.matches("[A-Za-z_][A-Za-z0-9_.]*")
                && ("ASC".equalsIgnoreCase(sortType) || "DESC".equalsIgnoreCase(sortType))) {
            // No leading space is added here, so this relies on every earlier fragment ending with
            // a space; sortName c_mail with sortType asc appends "ORDER BY c_mail asc".
            sql.append(
                    new StringBuilder("ORDER BY ").append(sortName).append(" ")
                            .append(sortType).toString());
        }else{
            // A missing or rejected sort falls back to the highest id first.
            sql.append(" ORDER BY n_id DESC");
        }
        // Note that pageSize comes before pageNo in this helper's arguments; BeanPropertyRowMapper
        // fills Mail through the aliases id, mail, account, serverId and time.
        return queryForPage(sql.toString(), pageSize,
                pageNo, sqlParam, BeanPropertyRowMapper.newInstance(Mail.class));
    }

    /**
     * 检测数据库中是否有此邮箱记录，没有时返回true
     * @return boolean
     */
    public boolean checkMail(String mail) {
        String sql = "SELECT c_mail,c_password FROM t_mail WHERE c_mail =:mail";
        if ((queryForList(sql, new MapSqlParameterSource().addValue("mail",mail)).size()) >0 ) {
            return false;
        }else{
            return true;
        }
    }

    /**
     * 添加一中邮件信息
     */
    public void addMail(Mail mail) {
        String serverSql = "SELECT n_id FROM t_mail_server WHERE c_name=:serverName" ;
        String email = mail.getMail();
        Map<String, Object> serverId = queryForMap(serverSql,new MapSqlParameterSource().addValue("serverName", email.subSequence(email.indexOf("@")+1, email.length()))); 
        StringBuffer sql = new StringBuffer("INSERT INTO t_mail (");
        sql.append(" c_mail,c_password,c_user_account,");
        sql.append(" n_mail_server_id,c_roll,n_time)");
        sql.append(" VALUES(:c_mail,:c_password,:c_user_account,");
        sql.append(" :n_mail_server_id,:c_roll,:n_time)");
        MapSqlParameterSource sqlParam = new MapSqlParameterSource();
        sqlParam.addValue("c_mail", mail.getMail());
        sqlParam.addValue("c_password", mail.getPwd());
        sqlParam.addValue("c_user_account", mail.getAccount());
        // A null lookup result is stored as an empty string for the server id.
        sqlParam.addValue("n_mail_server_id", serverId == null ? "" : serverId.get("n_id"));
        // A roll that is not set is stored as 2.
        sqlParam.addValue("c_roll", null == mail.getRoll() ? 2 : mail.getRoll());
        sqlParam.addValue("n_time", System.currentTimeMillis());
        executeSql(sql.toString(), sqlParam);
    }

    /**
     * 将邮件信息从t_mail移入t_invalid_mail
     */
    public void updateMail(Long id) {
        StringBuffer sql = new StringBuffer("SELECT n_id,c_mail,c_password,c_user_account,");
        sql.append(" n_mail_server_id,c_roll,n_time ");
        sql.append(" FROM t_mail WHERE n_id=:id");
        MapSqlParameterSource sqlParam = new MapSqlParameterSource();
        sqlParam.addValue("id", id);
        Map<String, Object> data = new HashMap<String, Object>();
        // Only the first row is used; when nothing matches, no row is deleted or inserted.
        List<Map<String, Object>> dataList = queryForList(sql.toString(),sqlParam);
        if(dataList != null && dataList.size() > 0){
            data = dataList.get(0);
            String del_sql = "DELETE FROM t_mail WHERE  n_id = :id";
            // The delete reuses the id parameters; the row's values are already held in data, so
            // the insert loses nothing.
            executeSql(del_sql,sqlParam);
            StringBuffer insert_sql = new StringBuffer("INSERT INTO t_invalid_mail (");
            insert_sql.append(" c_mail,c_password,c_user_account,");
            insert_sql.append(" n_mail_server_id,c_roll,n_time)");
            insert_sql.append(" VALUES(:c_mail,:c_password,:c_user_account,");
            insert_sql.append(" :n_mail_server_id,:c_roll,:n_time)");
            sqlParam = new MapSqlParameterSource();
            sqlParam.addValue("c_mail", data.get("c_mail"));
            sqlParam.addValue("c_password", data.get("c_password"));
            sqlParam.addValue("c_user_account", data.get("c_user_account"));
            sqlParam.addValue("n_mail_server_id", data.get("n_mail_server_id"));
            sqlParam.addValue("c_roll", data.get("c_roll"));
            // n_id is not copied, and n_time is set to the moment of retirement instead of the
            // original insert time.
            sqlParam.addValue("n_time", System.currentTimeMillis());
            executeSql(insert_sql.toString(),sqlParam);
        }
    }
   
}
