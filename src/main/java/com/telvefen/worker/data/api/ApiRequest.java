/*
 * Holds the base API address as a constant on an interface.
 */
package com.telvefen.worker.data.api;

public interface ApiRequest {

    public static final String HOST = "https://www.service.example/api/";

}
