/*
 * A single public string field, topc, with no behaviour of its own.
 */
package com.ixvafen.openpage.beans;

public class CityBean {

    public String topc;
}
