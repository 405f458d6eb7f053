package com.telvefen.worker.ui.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 自建的聚合服务
 */
public class MyPushService extends JCommonService {

}
