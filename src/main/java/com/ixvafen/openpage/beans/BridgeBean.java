package com.ixvafen.openpage.beans;

/**
 * A message of the page's JS bridge, read by Gson.
 */
public class BridgeBean {
}
