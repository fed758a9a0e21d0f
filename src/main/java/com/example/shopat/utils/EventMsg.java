/*
 * Pairs an event flag with a payload of any type, both fixed in the constructor since there are no
 * setters; receivers match the flag and cast o themselves.
 */
package com.example.shopat.utils;

/**
 * 描述：EventBus 消息，flag 为 Constant 中的事件名，o 为所带对象
 */
public class EventMsg {

    private String flag;
    private Object o;

    public EventMsg(String flag, Object o) {
        this.flag = flag;
        this.o = o;
    }

    public String getFlag() {
        return flag;
    }

    public Object getO() {
        return o;
    }
}
