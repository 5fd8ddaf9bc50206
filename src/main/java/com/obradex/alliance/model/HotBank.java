/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.obradex.alliance.model;

import java.io.Serializable;

public class HotBank implements Serializable {

}
