/*
 * String codes for mail server settings: one pair marks whether SSL is needed, another set marks a
 * config's status.
 */
package com.ralvalor.smps.config.util;

public class Constants {


    /**
     * 邮箱配置是否需要SSL
     */
    public static String MAIL_SERVER_SSL_NEED = "1"; //    1 需要

    public static String MAIL_SERVER_SSL_NOT_NEED = "2"; //  2 不需要


    /**
     * 邮箱配置状态
     */

    public static String MAIL_SERVER_STATUS_VALID = "1"; //    1 有效

    public static String MAIL_SERVER_STATUS_INVALID = "2"; //    2 无效

    public static String MAIL_SERVER_STATUS_WAIT_AUDIT = "3"; //    3 待审核

}
