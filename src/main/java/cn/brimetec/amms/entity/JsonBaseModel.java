package cn.brimetec.amms.entity;

/**
 * 服务器返回的基础结构: success 表示调用成功, msg 为提示信息, code 为 1 时表示成功但带有提示,
 * BillID 为新增单据的标识。
 */
public class JsonBaseModel {
    private boolean success;
    private String msg;
    private int code;
    private String BillID;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public String getBillID() {
        return BillID;
    }
}
