/*
 * Wraps a list of GoodsMode. setList keeps the caller's list itself, so later edits to that list
 * show through getList.
 */
package com.obradex.alliance.model;

import java.io.Serializable;
import java.util.List;

public class GoodsModeList implements Serializable {

    private List<GoodsMode> list;

    public List<GoodsMode> getList() {
        return list;
    }

    public void setList(List<GoodsMode> list) {
        this.list = list;
    }
}
