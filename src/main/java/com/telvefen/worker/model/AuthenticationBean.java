package com.telvefen.worker.model;

/**
 * 审核数据
 */

public class AuthenticationBean {
}
