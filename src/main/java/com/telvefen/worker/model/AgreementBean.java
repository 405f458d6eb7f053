package com.telvefen.worker.model;

/**
 * 协议 (agreements and the about page): name is the title, content is HTML.
 */
public class AgreementBean {

    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
