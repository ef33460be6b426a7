// Stand-in for the maker's platform: the DAO base class, here plain SQL with named parameters
// through Spring's NamedParameterJdbcTemplate over the context's DataSource.
package com.ralvalor.platform.datacenter.jpa.dao;

import com.ralvalor.platform.datacenter.jpa.page.Pagination;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

public abstract class BaseJpaDao<T, ID extends Serializable> {
    private NamedParameterJdbcTemplate jdbc;

    @Autowired
    public void setDataSource(DataSource dataSource) {
        jdbc = new NamedParameterJdbcTemplate(dataSource);
    }

    /** Page pageNo (from 1) of pageSize rows of sql, with the total counted over the same sql. */
    protected Pagination<T> queryForPage(String sql, Integer pageSize, Integer pageNo,
            MapSqlParameterSource params, RowMapper<T> rowMapper) {
        Long total = jdbc.queryForObject("SELECT COUNT(*) FROM (" + sql + ") counted", params, Long.class);
        MapSqlParameterSource pageParams = new MapSqlParameterSource(params.getValues())
                .addValue("pageOffset", (pageNo - 1) * pageSize).addValue("pageSize", pageSize);
        List<T> list = jdbc.query(sql + " LIMIT :pageOffset, :pageSize", pageParams, rowMapper);
        return new Pagination<T>(pageNo, pageSize, total, list);
    }

    /** Every row, as a map keyed by column name. */
    protected List<Map<String, Object>> queryForList(String sql, MapSqlParameterSource params) {
        return jdbc.queryForList(sql, params);
    }

    /** The first row, or null when there is none. */
    protected Map<String, Object> queryForMap(String sql, MapSqlParameterSource params) {
        List<Map<String, Object>> rows = queryForList(sql, params);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The first row mapped, or null when there is none. */
    protected T queryForObject(String sql, MapSqlParameterSource params, RowMapper<T> rowMapper) {
        List<T> rows = jdbc.query(sql, params, rowMapper);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The count of rows changed. */
    protected int executeSql(String sql, MapSqlParameterSource params) {
        return jdbc.update(sql, params);
    }
}
