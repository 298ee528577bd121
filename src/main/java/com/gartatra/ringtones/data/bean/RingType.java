package com.gartatra.ringtones.data.bean;

import java.io.Serializable;

/** A ring category; its id is the type filter of the ring list. */
public class RingType implements Serializable {
    private String id;
    private String name;

    public RingType() {
    }

    public RingType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "RingType{id=" + id + ", name=" + name + "}";
    }
}
