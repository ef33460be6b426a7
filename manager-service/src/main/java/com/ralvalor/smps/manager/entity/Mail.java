/*
 * Carries one row of t_mail as a plain bean: an address with its password (c_password), user
 * account (c_user_account), server id (n_mail_server_id) and roll (c_roll). The tests expect
 * addMail to fill serverId from the t_mail_server row named after the address's domain, and to
 * default roll to "2".
 */
package com.ralvalor.smps.manager.entity;

/**
 * 邮箱账号，对应t_mail；time为毫秒时间戳
 */
public class Mail {
    private Long id;
    private String mail;
    private String pwd;
    private String account;
    private Long serverId;
    private String roll;
    private Long time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public String getRoll() {
        return roll;
    }

    public void setRoll(String roll) {
        this.roll = roll;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
