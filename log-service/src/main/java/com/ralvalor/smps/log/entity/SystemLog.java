package com.ralvalor.smps.log.entity;

/**
 * 系统日志
 */
public class SystemLog {
}
