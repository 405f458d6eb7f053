/*
 * Checks how results from the app's HTTP layer reach a LoginModel callback. A refusal arrives as
 * "error: " plus the server's message. A success that has a respMsg but no data arrives as that
 * message alone. A server that cannot be reached arrives as the network error text. Each test
 * sends one call and waits until callback(result) has stored something.
 */
package com.telvefen.worker.http;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.telvefen.worker.AppTestCase;
import com.telvefen.worker.data.model.LoginModel;

import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

public class HttpRulesTest extends AppTestCase {

    @Test
    public void aRefusalReachesTheCallerWithTheServersMessage() {
        acceptAgreement();
        AtomicReference<Object> result = new AtomicReference<>();
        // The expected value shows that the server refuses this login and that the callback
        // receives its message with the "error: " prefix.
        LoginModel.mobilelogin("13900002301", "123456", callback(result));
        waitFor("login", () -> result.get() != null);
        assertEquals("error: 请先获取验证码", result.get());
    }

    @Test
    public void aStringWithoutDataIsTheMessageAndNoServerIsANetworkError() throws Exception {
        // a server that answers success without data, then goes away (its port is closed)
        HttpServer bare = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The handler answers every path with respCode 200 and a respMsg but no data field.
        bare.createContext("/", ex -> {
            byte[] out = "{\"respCode\":200,\"respMsg\":\"已退出登录\"}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        bare.start();
        // The logout calls below reach this server through the api.host property, so it is set
        // before they run.
        System.setProperty("api.host", "http://127.0.0.1:" + bare.getAddress().getPort() + "/api/");
        acceptAgreement();
        AtomicReference<Object> result = new AtomicReference<>();
        LoginModel.logout(callback(result));
        waitFor("logout", () -> result.get() != null);
        assertEquals("已退出登录", result.get());

        // Stopping closes the port, so the second logout cannot connect. Clearing result makes the
        // wait see only the new answer.
        bare.stop(0);
        result.set(null);
        LoginModel.logout(callback(result));
        waitFor("logout offline", () -> result.get() != null);
        assertEquals("error: 网络连接失败，请检查网络", result.get());
    }
}
