package com.telvefen.worker.model;

/**
 * 抢单结果 of /lawyer/grab. Grabbing takes a pool order like /lawyer/accept does, so the reply has
 * the same user and order.
 */
public class GrabBean extends AcceptOrderResponse {
}
