/*
 * Empty class with no fields; its constructor does nothing.
 */
package com.jason.allpeopleexchange.event;

public class MyGoodEvent {

    public MyGoodEvent() {
    }

}
