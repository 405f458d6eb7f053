package com.telvefen.worker.model;

/**
 * 地区 (a row of /common/areapick and /common/areapick2). pid is the id of the parent row, 0 for
 * a province; shortname is what the picker shows.
 */
public class CommonAreaPickBean {

    private int id;
    private int pid;
    private String shortname;
    private String name;

    public int getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public String getShortname() {
        return shortname;
    }

    public String getName() {
        return name;
    }
}
