/*
 * Read-only bean pairing an area id with its name.
 */
package com.videogo.openapi.bean;

public class EZAreaInfo {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
