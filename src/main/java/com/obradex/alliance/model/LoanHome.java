/*
 * Declares an empty, non-serializable type with no fields or methods.
 */
package com.obradex.alliance.model;

public class LoanHome {
}
