/*
 * Response wrapper whose data is a list; hasData is false both for a missing list and for an empty
 * one.
 */
package cn.brimetec.amms.entity;

import java.util.List;

/**
 * 返回列表的结构, 列表在 data 中。
 */
public class JsonArrayModel<T> extends JsonBaseModel {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public boolean hasData() {
        return data != null && data.size() > 0;
    }
}
