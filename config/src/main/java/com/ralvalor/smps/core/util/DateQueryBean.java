package com.ralvalor.smps.core.util;

/**
 * 日期查询条件；各查询只向下传递，不读取其内容
 */
public class DateQueryBean {
}
