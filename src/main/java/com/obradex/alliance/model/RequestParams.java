/*
 * Lets a request supply parameters as JSON text, string pairs and files.
 */
package com.obradex.alliance.model;

import java.io.File;
import java.util.Map;

public interface RequestParams {
    String getJsonParams();

    Map<String, String> getStringParams();

    Map<String, File> getFileParams();
}
