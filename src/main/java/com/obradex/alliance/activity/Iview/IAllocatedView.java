/*
 * Callback pair: a list of string-keyed maps, or a failure message string.
 */
package com.obradex.alliance.activity.Iview;

import java.util.List;
import java.util.Map;

public interface IAllocatedView {

    void success(List<Map<String, Object>> list);
    void failed(String mess);
}
