/*
 * Empty class with no fields or methods, usable only as a type.
 */
package com.jason.allpeopleexchange.event;

public class ObtainRecordEvent {
}
