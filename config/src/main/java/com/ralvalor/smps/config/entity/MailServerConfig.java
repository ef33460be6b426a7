/*
 * Carries one row of t_mail_server as a plain bean with no logic of its own. The service tests
 * send and receive it as JSON objects keyed by these property names, and the config service reads
 * and writes the matching c_ and n_ columns.
 */
package com.ralvalor.smps.config.entity;

/**
 * 邮箱服务器配置，对应t_mail_server
 */
public class MailServerConfig {
    /**
     * Row key n_id; updateMailConfig picks the row to replace by it.
     */
    private Long id;
    /**
     * Column c_name; the tests expect c_short_name to take this value when shortName is left out.
     */
    private String name;
    private String shortName;
    /**
     * Column n_sort; queryServerConfigs lists by it ascending unless a sort column is given.
     */
    private Integer sort;
    private String url;
    private String pop3Url;
    /**
     * Ports are kept as text, e.g. "465" or "993", not as numbers.
     */
    private String pop3Port;
    private String smtpUrl;
    private String smtpPort;
    private String imapUrl;
    private String imapPort;
    /**
     * Stored in c_ssl; the update test expects an empty value to be saved as "2".
     */
    private String sl;
    private String roll;
    /**
     * Column c_status: "1" marks a valid config, the only kind the list and url-existence checks
     * count. Adding sets it to "1" and updating keeps it.
     */
    private String status;
    private String note;
    private Integer safeMark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPop3Url() {
        return pop3Url;
    }

    public void setPop3Url(String pop3Url) {
        this.pop3Url = pop3Url;
    }

    public String getPop3Port() {
        return pop3Port;
    }

    public void setPop3Port(String pop3Port) {
        this.pop3Port = pop3Port;
    }

    public String getSmtpUrl() {
        return smtpUrl;
    }

    public void setSmtpUrl(String smtpUrl) {
        this.smtpUrl = smtpUrl;
    }

    public String getSmtpPort() {
        return smtpPort;
    }

    public void setSmtpPort(String smtpPort) {
        this.smtpPort = smtpPort;
    }

    public String getImapUrl() {
        return imapUrl;
    }

    public void setImapUrl(String imapUrl) {
        this.imapUrl = imapUrl;
    }

    public String getImapPort() {
        return imapPort;
    }

    public void setImapPort(String imapPort) {
        this.imapPort = imapPort;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }

    public String getRoll() {
        return roll;
    }

    public void setRoll(String roll) {
        this.roll = roll;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getSafeMark() {
        return safeMark;
    }

    public void setSafeMark(Integer safeMark) {
        this.safeMark = safeMark;
    }
}
