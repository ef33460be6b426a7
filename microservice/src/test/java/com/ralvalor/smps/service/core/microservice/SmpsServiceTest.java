/*
 * Checks the mail and mail-server jobs end to end. start() boots the service once and keeps its
 * own JdbcTemplate, and clearTables() empties the three tables before every test. Each test then
 * seeds rows with SQL, calls one job through call(), and checks the answer or reads the rows back.
 * Because the tests share one database and static state, they rely on running one at a time.
 */
package com.ralvalor.smps.service.core.microservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralvalor.platform.common.lite.kit.prop.Prop;
import com.ralvalor.platform.common.lite.kit.prop.PropKit;
import com.ralvalor.smps.config.service.IServerConfigService;
import com.ralvalor.smps.manager.service.IManagerService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;

/**
 * Each job called over the RPC port of the service as Starter starts it, on MariaDB.
 */
class SmpsServiceTest {
    /**
     * call() sends the interface's getName(), which is the key the server looks the service up by.
     */
    private static final Class<?> MAIL = IManagerService.class;
    private static final Class<?> CONFIG = IServerConfigService.class;
    private static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * Both port and db are set once in start() and read by every test.
     */
    private static int port;
    private static JdbcTemplate db;

    @BeforeAll
    static void start() {
        // start() goes on only after this returns, so the first test's connection relies on the
        // port being bound by then.
        Starter.main(new String[0]);
        Prop prop = PropKit.use("system.properties");
        // A null from getInt would fail on unboxing into the int field, so system.properties must
        // set this key.
        port = prop.getInt("rpc.smps.port", null);
        // Opens separate connections from the jdbc.* keys, so tests can seed and inspect tables
        // directly around the RPC calls.
        db = new JdbcTemplate(new DriverManagerDataSource(prop.get("jdbc.url", null),
                prop.get("jdbc.username", null), prop.get("jdbc.password", null)));
    }

    @BeforeEach
    void clearTables() {
        // DELETE keeps MariaDB's AUTO_INCREMENT counters, so ids keep growing across tests. This
        // is why tests read n_id back instead of assuming 1.
        db.update("DELETE FROM t_mail");
        db.update("DELETE FROM t_invalid_mail");
        db.update("DELETE FROM t_mail_server");
    }

    /** Calls method of service with args, a JSON array written with single quotes. */
    private static JsonNode call(Class<?> service, String method, String args) throws Exception {
        // Uses a fresh socket per call, closed by try-with-resources after the single answer line
        // is read.
        try (Socket socket = new Socket("127.0.0.1", port)) {
            String line = "{\"service\":\"" + service.getName() + "\",\"method\":\"" + method + "\",\"args\":"
                    + args.replace('\'', '"') + "}\n";
            socket.getOutputStream().write(line.getBytes(StandardCharsets.UTF_8));
            JsonNode answer = MAPPER.readTree(new BufferedReader(
                    new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine());
            // The whole answer is the failure message, so a server error text shows up in the test
            // report.
            assertFalse(answer.has("error"), answer.toString());
            // A Java null result arrives as a JSON null node, not as a missing node, which is what
            // isNull() checks.
            return answer.get("result");
        }
    }

    /**
     * JdbcTemplate throws unless the query gives exactly one row. With one row in a table, SELECT
     * n_id therefore reads that row's id.
     */
    private static long count(String sql) {
        return db.queryForObject(sql, Long.class);
    }

    /** The field of each item of the page, in order, joined by spaces. */
    private static String list(JsonNode page, String field) {
        StringBuilder values = new StringBuilder();
        for (JsonNode item : page.get("list")) {
            values.append(item.get(field).asText()).append(' ');
        }
        return values.toString().trim();
    }

    @Test
    void checkMailIsTrueOnlyWhileNoRowHoldsExactlyTheAddress() throws Exception {
        assertTrue(call(MAIL, "checkMail", "['a@qq.com']").asBoolean());
        call(MAIL, "addMail", "[{'mail':'a@qq.com'}]");
        assertFalse(call(MAIL, "checkMail", "['a@qq.com']").asBoolean());
        assertTrue(call(MAIL, "checkMail", "['qq.com']").asBoolean());
    }

    @Test
    void addMailStoresTheAccountWithTheServerOfItsDomain() throws Exception {
        db.update("INSERT INTO t_mail_server (c_name, c_status) VALUES ('qq.com', '1')");
        long before = System.currentTimeMillis();
        call(MAIL, "addMail", "[{'mail':'a@qq.com','pwd':'secret','account':'alice'}]");
        call(MAIL, "addMail", "[{'mail':'b@none.com','roll':'1'}]");
        Map<String, Object> a = db.queryForMap("SELECT * FROM t_mail WHERE c_mail = 'a@qq.com'");
        assertEquals("secret", a.get("c_password"));
        assertEquals("alice", a.get("c_user_account"));
        // There is one server row, so this count query yields its id.
        assertEquals(count("SELECT n_id FROM t_mail_server"), ((Number) a.get("n_mail_server_id")).longValue());
        assertEquals("2", a.get("c_roll"));
        long time = ((Number) a.get("n_time")).longValue();
        // n_time is set by the service during the call, so it must fall between the two clock
        // readings.
        assertTrue(time >= before && time <= System.currentTimeMillis());
        assertEquals("1", db.queryForMap("SELECT c_roll FROM t_mail WHERE c_mail = 'b@none.com'").get("c_roll"));
    }

    @Test
    void queryMailsPagesNewestFirst() throws Exception {
        // Ids and n_time both rise in insert order, so this test can't tell which of them orders
        // the page.
        db.update("INSERT INTO t_mail (c_mail, c_user_account, n_mail_server_id, n_time)"
                + " VALUES ('a@qq.com', 'alice', 7, 1), ('b@qq.com', 'bob', 7, 2), ('c@163.com', 'carol', 8, 3)");
        JsonNode first = call(MAIL, "queryMails", "[{}, 1, 2, null, null, null]");
        assertEquals(1, first.get("pageNo").asInt());
        assertEquals(2, first.get("pageSize").asInt());
        assertEquals(3, first.get("totalCount").asInt());
        assertEquals(2, first.get("totalPage").asInt());
        assertEquals("c@163.com b@qq.com", list(first, "mail"));
        JsonNode c = first.get("list").get(0);
        assertEquals(count("SELECT MAX(n_id) FROM t_mail"), c.get("id").asLong());
        assertEquals("carol", c.get("account").asText());
        assertEquals(8, c.get("serverId").asLong());
        assertEquals(3, c.get("time").asLong());
        assertEquals("a@qq.com", list(call(MAIL, "queryMails", "[{}, 2, 2, null, null, null]"), "mail"));
    }

    @Test
    void queryMailsFiltersAsSubstringsAndSortsOnlyByAColumnAndDirection() throws Exception {
        db.update("INSERT INTO t_mail (c_mail, c_user_account)"
                + " VALUES ('a@qq.com', 'alice'), ('b@qq.com', 'bob'), ('c@163.com', 'carol')");
        // 'qq' matches a and b as a substring of the address. Likewise, 'aro' below matches inside
        // carol.
        assertEquals("b@qq.com a@qq.com",
                list(call(MAIL, "queryMails", "[{'mail':'qq'}, 1, 10, null, null, null]"), "mail"));
        assertEquals("c@163.com",
                list(call(MAIL, "queryMails", "[{'account':'aro'}, 1, 10, null, null, null]"), "mail"));
        // Blank and empty filters are ignored, so every row comes back.
        assertEquals("c@163.com b@qq.com a@qq.com",
                list(call(MAIL, "queryMails", "[{'mail':' ','account':''}, 1, 10, null, null, null]"), "mail"));
        assertEquals("a@qq.com b@qq.com c@163.com",
                list(call(MAIL, "queryMails", "[{}, 1, 10, 'c_user_account', 'asc', null]"), "mail"));
        // 'n_id;x' is not accepted as a column, so the default order is used even though ASC is
        // given.
        assertEquals("c@163.com b@qq.com a@qq.com",
                list(call(MAIL, "queryMails", "[{}, 1, 10, 'n_id;x', 'ASC', null]"), "mail"));
        // 'UP' is no direction. The expected c, b, a is the default order, which here is also
        // c_mail descending.
        assertEquals("c@163.com b@qq.com a@qq.com",
                list(call(MAIL, "queryMails", "[{}, 1, 10, 'c_mail', 'UP', null]"), "mail"));
    }

    @Test
    void updateMailMovesTheRowToInvalidMailAndIgnoresAnUnknownId() throws Exception {
        db.update("INSERT INTO t_mail (c_mail, c_password, c_user_account, n_mail_server_id, c_roll, n_time)"
                + " VALUES ('a@qq.com', 'secret', 'alice', 7, '1', 1)");
        long id = count("SELECT n_id FROM t_mail");
        // An id one past the only row matches nothing, so both tables must stay as they were.
        call(MAIL, "updateMail", "[" + (id + 1) + "]");
        assertEquals(1, count("SELECT COUNT(*) FROM t_mail"));
        assertEquals(0, count("SELECT COUNT(*) FROM t_invalid_mail"));

        long before = System.currentTimeMillis();
        call(MAIL, "updateMail", "[" + id + "]");
        assertEquals(0, count("SELECT COUNT(*) FROM t_mail"));
        Map<String, Object> moved = db.queryForMap("SELECT * FROM t_invalid_mail");
        assertEquals("a@qq.com", moved.get("c_mail"));
        assertEquals("secret", moved.get("c_password"));
        assertEquals("alice", moved.get("c_user_account"));
        assertEquals(7L, ((Number) moved.get("n_mail_server_id")).longValue());
        assertEquals("1", moved.get("c_roll"));
        // The moved row keeps every field but n_time, which is reset to the move time (it was 1).
        assertTrue(((Number) moved.get("n_time")).longValue() >= before);
    }

    @Test
    void addMailConfigStoresAValidConfigWithDefaults() throws Exception {
        long before = System.currentTimeMillis();
        // The answer 1 counts the inserted row. shortName comes from name, roll " " becomes "2",
        // status becomes "1" and n_time is set to now.
        assertEquals(1, call(CONFIG, "addMailConfig",
                "[{'name':'QQ','url':'qq.com','sort':3,'smtpPort':'465','sl':'1','roll':' '}]").asInt());
        Map<String, Object> config = db.queryForMap("SELECT * FROM t_mail_server");
        assertEquals("QQ", config.get("c_short_name"));
        assertEquals("qq.com", config.get("c_url"));
        assertEquals(3, ((Number) config.get("n_sort")).intValue());
        assertEquals("465", config.get("c_smtp_port"));
        assertEquals("1", config.get("c_ssl"));
        assertEquals("2", config.get("c_roll"));
        assertEquals("1", config.get("c_status"));
        assertTrue(((Number) config.get("n_time")).longValue() >= before);
    }

    @Test
    void queryMailConfigExistIsFalseOnlyForTheUrlOfAValidConfig() throws Exception {
        // True means the url is free: here the table is empty, and below, 163.com exists only with
        // status "2".
        assertTrue(call(CONFIG, "queryMailConfigExist", "[{'url':'qq.com'}]").asBoolean());
        db.update("INSERT INTO t_mail_server (c_url, c_status) VALUES ('qq.com', '1'), ('163.com', '2')");
        assertFalse(call(CONFIG, "queryMailConfigExist", "[{'url':'qq.com'}]").asBoolean());
        assertTrue(call(CONFIG, "queryMailConfigExist", "[{'url':'163.com'}]").asBoolean());
    }

    @Test
    void queryServerConfigsListsValidConfigsFilteredByNameAndSorted() throws Exception {
        db.update("INSERT INTO t_mail_server (c_name, n_sort, c_status) VALUES ('qq', 2, '1'),"
                + " ('163', 1, '1'), ('qq-old', 0, '2'), ('qq-b', 2, '1')");
        JsonNode page = call(CONFIG, "queryServerConfigs", "[{}, 1, 10, null, null, null]");
        // qq-old has status "2", so only 3 of the 4 rows count. By default they are listed by
        // n_sort, with qq expected ahead of qq-b on their tie at 2.
        assertEquals(3, page.get("totalCount").asInt());
        assertEquals("163 qq qq-b", list(page, "name"));
        assertEquals("qq qq-b",
                list(call(CONFIG, "queryServerConfigs", "[{'name':'q'}, 1, 10, null, null, null]"), "name"));
        assertEquals("qq-b qq 163",
                list(call(CONFIG, "queryServerConfigs", "[{}, 1, 10, 'c_name', 'DESC', null]"), "name"));
        // 'c_name desc' as the column is rejected, so the default n_sort order comes back despite
        // DESC.
        assertEquals("163 qq qq-b",
                list(call(CONFIG, "queryServerConfigs", "[{}, 1, 10, 'c_name desc', 'DESC', null]"), "name"));
    }

    @Test
    void queryServerConfigByIdReadsAConfigOfAnyStatus() throws Exception {
        db.update("INSERT INTO t_mail_server (c_name, n_sort, c_roll, c_status) VALUES ('qq', 4, '1', '2')");
        long id = count("SELECT n_id FROM t_mail_server");
        JsonNode config = call(CONFIG, "queryServerConfigById", "[" + id + "]");
        assertEquals("qq", config.get("name").asText());
        assertEquals(4, config.get("sort").asInt());
        assertEquals("1", config.get("roll").asText());
        assertEquals("2", config.get("status").asText());
        // A missing id returns null rather than an error.
        assertTrue(call(CONFIG, "queryServerConfigById", "[" + (id + 1) + "]").isNull());
    }

    @Test
    void updateMailConfigReplacesTheFieldsWithDefaultsAndKeepsStatusAndTime() throws Exception {
        db.update("INSERT INTO t_mail_server (c_name, c_url, c_ssl, c_roll, c_status, n_time, n_safe_mark)"
                + " VALUES ('old', 'old.com', '1', '1', '2', 5, 1)");
        long id = count("SELECT n_id FROM t_mail_server");
        assertEquals(1, call(CONFIG, "updateMailConfig",
                "[{'id':" + id + ",'name':'QQ','url':'qq.com','imapPort':'993','sl':'','roll':null}]").asInt());
        Map<String, Object> config = db.queryForMap("SELECT * FROM t_mail_server");
        assertEquals("QQ", config.get("c_name"));
        assertEquals("QQ", config.get("c_short_name"));
        assertEquals("993", config.get("c_imap_port"));
        assertEquals("2", config.get("c_ssl"));
        assertEquals("2", config.get("c_roll"));
        assertEquals(2, ((Number) config.get("n_safe_mark")).intValue());
        assertEquals("2", config.get("c_status"));
        assertEquals(5L, ((Number) config.get("n_time")).longValue());
    }

    @Test
    void delMailConfigDeletesTheRow() throws Exception {
        db.update("INSERT INTO t_mail_server (c_name, c_status) VALUES ('qq', '1')");
        // The answer 1 counts the deleted row.
        assertEquals(1, call(CONFIG, "delMailConfig", "[" + count("SELECT n_id FROM t_mail_server") + "]").asInt());
        assertEquals(0, count("SELECT COUNT(*) FROM t_mail_server"));
    }
}
