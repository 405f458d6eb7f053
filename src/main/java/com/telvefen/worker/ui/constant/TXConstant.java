/*
 * Holds one public static int constant, SDKAPPID, for shared read access.
 */
package com.telvefen.worker.ui.constant;

/**
 * 常量
 *
 */
public class TXConstant {
     public static final int SDKAPPID = 0;

}
