package com.obradex.alliance.model;

import java.io.Serializable;

/** Serializable holder handed to an alliance tab page in its arguments. */
public class ListModel<T> implements Serializable {
}
