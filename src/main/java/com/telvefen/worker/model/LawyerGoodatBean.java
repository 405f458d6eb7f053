package com.telvefen.worker.model;

/**
 * 擅长领域 (/common/goodat). Selection lists compare by identity, so no equals is defined.
 */
public class LawyerGoodatBean {

    private int id;
    private String name;
    private String image;
    private String info;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getInfo() {
        return info;
    }
}
