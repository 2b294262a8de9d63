/*
 * Response wrapper carrying one object in data; hasData only checks that it is present.
 */
package cn.brimetec.amms.entity;

/**
 * 返回单个对象的结构, 对象在 data 中。
 */
public class JsonObjModel<T> extends JsonBaseModel {
    private T data;

    public T getData() {
        return data;
    }

    public boolean hasData() {
        return data != null;
    }
}
